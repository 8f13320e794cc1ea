/*
 * Slows block breaking for a player who has PotionRadiationFatigue by dividing the BreakSpeed
 * event's new speed by twice the effect's level.
 */
package fendalin.handlers;

import fendalin.potion.PotionRadiationFatigue;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockBreakSlowHandler  {
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        EntityPlayer player = event.getEntityPlayer();

        if (player == null) {
            return;
        }

        PotionEffect effect = player.func_70660_b(PotionRadiationFatigue.INSTANCE);
        if (effect != null) {
            // A func_76458_c value of 0 gives level 1, so the speed is halved; a value of 1 gives
            // level 2, so it drops to a quarter.
            int level = effect.func_76458_c() + 1;
            float originalSpeed = event.getNewSpeed();

            event.setNewSpeed(originalSpeed / (2 * level));
        }
    }
}
