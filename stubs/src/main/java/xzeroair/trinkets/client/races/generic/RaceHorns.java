// Stand-in for Trinkets and Baubles's RaceHorns: only the members FendaLin uses.
package xzeroair.trinkets.client.races.generic;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class RaceHorns {
    public static final RaceHorns INSTANCE = new RaceHorns();

    /**
     * Empty in this stub, so no horns are drawn.
     */
    public void render(EntityLivingBase entity, RenderLivingBase<?> renderer, boolean isBlocked, boolean isSlim, float partialTicks, float scale, int style, int color) {
    }
}
