/*
 * Plays three low-pitched impact sounds at a slain mob and sends PacketMaulSlam, carrying the
 * configured radius, to clients near it. This happens only when a player kills the mob with a
 * direct hit while holding a configured slam weapon in the main hand. Each player may trigger it
 * at most once per cooldown of world ticks. The handler runs at LOWEST priority.
 */
package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SRParasiteConfig;
import fendalin.network.PacketHandler;
import fendalin.network.PacketMaulSlam;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * When a player kills a mob in melee with a configured slam weapon, plays impact sounds at the
 * victim and sends {@link PacketMaulSlam} to nearby clients, limited by a per-player cooldown.
 */
public class MaulSlamHandler {

    /**
     * Keyed by player UUID, holding the world time of that player's last slam; kept in memory
     * only.
     */
    private static final Map<UUID, Long> lastSlam = new HashMap<>();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        SRParasiteConfig.MaulSlamConfig config = ForgeConfigHandler.srparasites.maulSlam;
        if (!config.enabled) return;

        EntityLivingBase victim = event.getEntityLiving();
        World world = victim.field_70170_p;
        if (world.field_72995_K) return;

        // Only direct hits by a player count.
        Entity source = event.getSource().func_76346_g();
        // The true source and the immediate source must be the same player, so a kill by a
        // projectile does not count.
        if (!(source instanceof EntityPlayer) || event.getSource().func_76364_f() != source) return;
        EntityPlayer player = (EntityPlayer) source;

        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b() || !config.isSlamWeapon(held.func_77973_b().getRegistryName())) return;

        // per-player cooldown in world ticks
        long now = world.func_82737_E();
        Long last = lastSlam.get(player.func_110124_au());
        // With cooldown 40 and last slam at 100, a kill at 130 is skipped and one at 140 plays. A
        // negative difference, from world time now being below the stored time, never blocks.
        if (last != null && now - last >= 0 && now - last < config.cooldown) return;
        lastSlam.put(player.func_110124_au(), now);

        double x = victim.field_70165_t, y = victim.field_70163_u, z = victim.field_70161_v;

        // Impact sounds at the victim's position.
        world.func_184148_a(null, x, y, z, SoundEvents.field_187539_bB,
                SoundCategory.PLAYERS, 0.9F, 0.55F);
        world.func_184148_a(null, x, y, z, SoundEvents.field_187689_f,
                SoundCategory.PLAYERS, 0.45F, 0.5F);
        world.func_184148_a(null, x, y, z, SoundEvents.field_187596_cD,
                SoundCategory.PLAYERS, 1.0F, 0.6F);

        // Sent to clients within 96 blocks in the victim's dimension. The radius value in the
        // packet is separate from this range.
        PacketHandler.sendToAllAround(new PacketMaulSlam(x, y, z, config.radius),
                world.field_73011_w.getDimension(), x, y, z, 96.0D);
    }

}
