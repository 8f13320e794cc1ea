package fendalin.handlers;

import fendalin.config.folders.PlayerBossConfig;
import fendalin.entity.EntityPlayerBoss;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Caps the damage players deal to a player boss at the boss entry's playerDamageCap. Damage from
 * any other attacker is left unchanged.
 */
public class PlayerBossDamageHandler {

    // LOWEST ensures this runs after the other @SubscribeEvent handlers
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        // Only care about EntityPlayerBoss targets
        if (!(event.getEntityLiving() instanceof EntityPlayerBoss)) return;

        // Only care about real players dealing damage
        Entity source = event.getSource().func_76346_g();
        // Uses the true source, so projectiles fired by a player are capped too.
        if (!(source instanceof EntityPlayer)) return;

        // Ensure the boss has a config entry with a cap worth enforcing
        PlayerBossConfig.BossEntry entry = ((EntityPlayerBoss) event.getEntityLiving()).getEntry();
        if (entry == null || entry.playerDamageCap <= 0) return;

        // Clamp only player damage
        if (event.getAmount() > entry.playerDamageCap) {
            event.setAmount((float) entry.playerDamageCap);
        }
    }
}
