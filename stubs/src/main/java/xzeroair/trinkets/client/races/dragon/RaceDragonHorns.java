// Stand-in for Trinkets and Baubles's RaceDragonHorns: only the members FendaLin uses.
package xzeroair.trinkets.client.races.dragon;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class RaceDragonHorns {
    public static final RaceDragonHorns INSTANCE = new RaceDragonHorns();

    /**
     * Empty in this stub, so no horns are drawn.
     */
    public void render(EntityLivingBase entity, RenderLivingBase<?> renderer, boolean isBlocked, boolean isSlim, float partialTicks, float scale, int style, int color) {
    }
}
