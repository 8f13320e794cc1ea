/*
 * Reads the Random Teleports config on each call: one check of a teleport method name, and one
 * application of the debuffs.
 */
package fendalin.handlers;

import fendalin.FendaLin;
import fendalin.config.ForgeConfigHandler;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Random teleports in the Abyssal Rift: which teleport methods are followed by the cooldown
 * debuffs, and the debuffs themselves.
 */
public class RandomTpCancelHandler {

    public static boolean isTpMethodEnabled(String method) {
        // Exact, case-sensitive match against the configured names.
        return Arrays.asList(ForgeConfigHandler.randomtp.tpMethods).contains(method);
    }

    public static void applyTpCooldownDebuffs(EntityPlayer player) {
        for (String id : ForgeConfigHandler.randomtp.cooldownDebuffs) {
            // Ids are trimmed, so " minecraft:weakness" still resolves; an unknown id is warned
            // about on every call and skipped.
            Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(id.trim()));
            if (potion == null) {
                FendaLin.LOGGER.warn("[Random Teleports] Unknown potion {}", id);
                continue;
            }
            // Amplifier 0 is level I; the default 200 ticks last 10 seconds.
            player.func_70690_d(new PotionEffect(potion, ForgeConfigHandler.randomtp.cooldownTicks, 0));
        }
    }
}
