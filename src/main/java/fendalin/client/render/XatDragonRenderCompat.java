/*
 * Bridges the boss renderer to the trinkets mod's dragon race renderers. It passes the caller's
 * entity, renderer, slim flag, timing and colours, and supplies the remaining arguments as fixed
 * values.
 */
package fendalin.client.render;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import xzeroair.trinkets.client.races.dragon.RaceDragonHorns;
import xzeroair.trinkets.client.races.dragon.RaceDragonWings;
import xzeroair.trinkets.client.races.generic.RaceHorns;
import xzeroair.trinkets.client.races.generic.RaceHornsInverted;

@SideOnly(Side.CLIENT)
public final class XatDragonRenderCompat {
    /**
     * The wings render passes false and 0 for its fixed arguments, and takes the two colours as
     * given.
     */
    public static void renderWings(EntityLivingBase entity, RenderLivingBase<?> renderer, boolean slim,
                                   float partialTicks, float scale, int primary, int secondary) {
        RaceDragonWings.INSTANCE.render(entity, renderer, false, slim, partialTicks, scale, 0, primary, secondary, 0);
    }

    public static void renderHorns(EntityLivingBase entity, RenderLivingBase<?> renderer, boolean slim,
                                   float partialTicks, float scale, String style, int color) {
        // Each horn style passes its own index (0, 1 or 2) in the same argument position. Any
        // other style string draws nothing, and a null style would throw a NullPointerException
        // from the string switch.
        switch (style) {
            case "INVERTED":
                RaceHornsInverted.INSTANCE.render(entity, renderer, false, slim, partialTicks, scale, 0, color);
                break;
            case "HORNS":
                RaceHorns.INSTANCE.render(entity, renderer, false, slim, partialTicks, scale, 1, color);
                break;
            case "DRAGON":
                RaceDragonHorns.INSTANCE.render(entity, renderer, false, slim, partialTicks, scale, 2, color);
                break;
        }
    }
}
