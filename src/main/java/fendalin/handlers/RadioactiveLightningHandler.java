package fendalin.handlers;

import fendalin.capability.ChunkRadiationSource;
import fendalin.config.ForgeConfigHandler;

import java.util.Iterator;

import nc.capability.radiation.source.IRadiationSource;
import nc.radiation.RadiationHelper;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Spawns extra lightning strikes in player-watched chunks, with a per-chunk
 * chance that depends on the weather. A strike is only spawned where the
 * radiation of the subchunk exceeds the configured threshold.
 */
public class RadioactiveLightningHandler {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) return;
        if (!ForgeConfigHandler.lightning.radioactiveStorms) return;

        WorldServer world = (WorldServer) event.world;
        // Thunder takes precedence over rain, rain over clear weather; the
        // chances replace each other, they do not add
        int chance = world.func_72911_I()
                ? ForgeConfigHandler.lightning.thunderChance
                : world.func_72896_J()
                        ? ForgeConfigHandler.lightning.rainChance
                        : ForgeConfigHandler.lightning.clearChance;
        // A chance of N means a 1-in-N roll per chunk per tick, and nextInt needs N above zero.
        // With N = 1000, each watched chunk is struck at most about once per 1000 ticks.
        if (chance <= 0) return;

        // Only chunks watched by players are considered.
        Iterator<Chunk> iterator = world.func_184164_w().func_187300_b();
        while (iterator.hasNext()) {
            Chunk chunk = iterator.next();
            if (world.field_73012_v.nextInt(chance) == 0 && world.field_73011_w.canDoLightning(chunk)) {
                // Picks a random column in the chunk: chunk x * 16 plus 0 to 15.
                int x = (chunk.field_76635_g << 4) + world.field_73012_v.nextInt(16);
                int z = (chunk.field_76647_h << 4) + world.field_73012_v.nextInt(16);
                BlockPos pos = world.func_175725_q(new BlockPos(x, 0, z));
                // A low-radiation spot skips this chunk for this tick instead of re-rolling, so
                // the configured chance is only an upper bound.
                if (!isHighRadiation(world, pos)) continue;

                world.func_72942_c(
                        new EntityLightningBolt(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false));
            }
        }
    }

    /**
     * Whether the radiation level of the subchunk at the given position
     * exceeds the particle threshold.
     */
    public static boolean isHighRadiation(World world, BlockPos pos) {
        IRadiationSource source = RadiationHelper.getRadiationSource(world.func_175726_f(pos));
        // Other radiation sources have no per-subchunk levels and never count.
        if (!(source instanceof ChunkRadiationSource)) return false;
        // Heights outside 0..255 map to the bottom or top subchunk. For example, y 70 falls in
        // subchunk 4.
        int subchunk = MathHelper.func_76125_a(pos.func_177956_o() >> 4, 0, 15);
        return ((ChunkRadiationSource) source).getSubchunkRadiationLevel(subchunk) > ForgeConfigHandler.nuclear.rad_particle_threshold;
    }
}
