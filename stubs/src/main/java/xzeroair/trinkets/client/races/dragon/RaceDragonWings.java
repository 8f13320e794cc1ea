// Stand-in for Trinkets and Baubles's RaceDragonWings: only the members FendaLin uses.
package xzeroair.trinkets.client.races.dragon;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class RaceDragonWings {
    public static final RaceDragonWings INSTANCE = new RaceDragonWings();

    /**
     * Empty in this stub, so no wings are drawn.
     */
    public void render(EntityLivingBase entity, RenderLivingBase<?> renderer, boolean isBlocked, boolean isSlim, float partialTicks, float scale, int style, int primaryColor, int secondaryColor, float alpha) {
    }
}
