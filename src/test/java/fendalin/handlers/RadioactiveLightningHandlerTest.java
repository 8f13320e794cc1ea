/*
 * Drives the radioactive lightning handler one posted world tick at a time and checks that a chunk
 * with enough radiation is struck using the chance configured for the current weather. The strikes
 * helper sets rain and thunder on the world info and sets the three chances. It then posts one
 * end-phase world tick and collects the bolts that fall inside the chunk. The test registers a
 * radiation source for the chunk directly in RadiationHelper.CHUNK_SOURCES. The finally block
 * removes that source, clears the weather and puts the chances back.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.capability.ChunkRadiationSource;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LightningConfig;

import java.util.List;
import java.util.stream.Collectors;

import nc.radiation.RadiationHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RadioactiveLightningHandlerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** Strikes in the chunk after one world tick with the given weather and chances. */
    private static List<EntityLightningBolt> strikes(WorldServer world, Chunk chunk, boolean rain, boolean thunder, int thunderChance, int rainChance, int clearChance)
    {
        LightningConfig config = ForgeConfigHandler.lightning;
        world.func_72912_H().func_76084_b(rain);
        world.func_72912_H().func_76069_a(thunder);
        config.thunderChance = thunderChance;
        config.rainChance = rainChance;
        config.clearChance = clearChance;
        // Posting the event runs the subscribed handlers without ticking the world itself. Any
        // bolt found afterwards therefore comes from the handler.
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        // A bolt belongs to the chunk when its block x and z, shifted right by 4, equal the chunk
        // coordinates. For example, x 64007.5 becomes 64007, and 64007 >> 4 = 4000.
        List<EntityLightningBolt> bolts = world.field_73007_j.stream().filter(e -> e instanceof EntityLightningBolt && (((int) e.field_70165_t) >> 4) == chunk.field_76635_g
                && (((int) e.field_70161_v) >> 4) == chunk.field_76647_h).map(e -> (EntityLightningBolt) e).collect(Collectors.toList());
        // The counted bolts are taken out of the world's list so the next call to strikes does not
        // count them again.
        world.field_73007_j.removeAll(bolts);
        return bolts;
    }

    @Test
    void highRadiationChunksAreStruckByTheWeathersChance()
    {
        WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        LightningConfig config = ForgeConfigHandler.lightning;
        int thunderChance = config.thunderChance, rainChance = config.rainChance, clearChance = config.clearChance;
        // Chunk 4000,4000 covers blocks 64000 to 64015 on both x and z. The netherrack floor is
        // laid across that square at y 70.
        Chunk chunk = world.func_72964_e(4000, 4000);
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) world.func_175656_a(new BlockPos(64000 + x, 70, 64000 + z), Blocks.field_150424_aL.func_176223_P());
        ChunkRadiationSource source = new ChunkRadiationSource();
        // The floor at y 70 lies in subchunk 70 >> 4 = 4, and that subchunk is given 0.5.
        source.setSubchunkRadiationLevel(4, 0.5);
        RadiationHelper.CHUNK_SOURCES.put(chunk, source);
        try
        {
            List<EntityLightningBolt> bolts = strikes(world, chunk, true, true, 1, 0, 0);
            assertEquals(1, bolts.size());
            Entity bolt = bolts.get(0);
            // The bolt lands on top of the floor block at y 70, so its y is 71.
            assertEquals(71.0, bolt.field_70163_u);
            assertTrue(bolt.field_70165_t >= 64000 && bolt.field_70165_t < 64016 && bolt.field_70161_v >= 64000 && bolt.field_70161_v < 64016);

            // Rain without thunder uses rainChance and clear weather uses clearChance. A chance of
            // 1 is expected to strike on this tick and a chance of 0 is expected never to strike.
            assertEquals(1, strikes(world, chunk, true, false, 0, 1, 0).size());
            assertEquals(1, strikes(world, chunk, false, false, 0, 0, 1).size());
            // Thunder with thunderChance 0 gives no strike even though rainChance and clearChance
            // are 1. Only the chance for the current weather counts, and thunder takes precedence
            // over rain.
            assertEquals(0, strikes(world, chunk, true, true, 0, 1, 1).size());
            assertEquals(0, strikes(world, chunk, false, false, 1, 1, 0).size());

            // Once subchunk 4, which holds the floor, drops to 0.1, a much higher 5.0 in subchunk
            // 5 above it must not cause a strike.
            source.setSubchunkRadiationLevel(4, 0.1);
            source.setSubchunkRadiationLevel(5, 5.0);
            assertEquals(0, strikes(world, chunk, true, true, 1, 0, 0).size());
        }
        finally
        {
            RadiationHelper.CHUNK_SOURCES.remove(chunk);
            world.func_72912_H().func_76084_b(false);
            world.func_72912_H().func_76069_a(false);
            config.thunderChance = thunderChance;
            config.rainChance = rainChance;
            config.clearChance = clearChance;
        }
    }
}
