/*
 * Checks that the nether thorium ore block is registered as fendalin:nether_thorium_ore and that
 * the registered NetherThoriumGenerator follows its config. Each run fills one chunk with
 * netherrack from y 30 to 60, calls the generator with a seeded Random and counts the ore it finds
 * around that chunk. Any ore outside y 40 to 50 fails the run. The config fields are shared static
 * state, so they are saved first and restored in finally.
 */
package fendalin.world;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.NetherThoriumConfig;
import fendalin.init.ModBlocks;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetherThoriumGeneratorTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** Fills chunk (cx, cz) with netherrack from y 30 to 60, runs the registered generator and counts the ore placed. */
    private static int generate(int dimension, int cx, int cz, Random random)
    {
        World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(dimension);
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 30; y <= 60; y++)
            world.func_175656_a(new BlockPos(cx * 16 + x, y, cz * 16 + z), Blocks.field_150424_aL.func_176223_P());
        // findFirst().get() throws if no NetherThoriumGenerator is registered, which fails the
        // test.
        IWorldGenerator generator = GameRegistry.worldGenerators.stream().filter(g -> g instanceof NetherThoriumGenerator).findFirst().get();
        // The chunk generator and provider are passed as null, so the generator must work without
        // them.
        generator.generate(random, cx, cz, world, null, null);
        int ores = 0;
        // The scan reaches 8 blocks before the chunk and 16 past it, up to y 79, so ore placed
        // next to the chunk is counted too.
        for (int x = -8; x < 32; x++) for (int z = -8; z < 32; z++) for (int y = 0; y < 80; y++)
            if (world.func_180495_p(new BlockPos(cx * 16 + x, y, cz * 16 + z)).func_177230_c() == ModBlocks.NETHER_THORIUM_ORE)
            {
                assertTrue(y >= 40 && y <= 50, "y " + y);
                ores++;
            }
        return ores;
    }

    @Test
    void netherThoriumOreExistsWithNuclearCraftAndVeinsFollowTheConfig()
    {
        assertSame(ModBlocks.NETHER_THORIUM_ORE, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fendalin", "nether_thorium_ore")));
        NetherThoriumConfig config = ForgeConfigHandler.netherthorium;
        int min = config.minHeight, max = config.maxHeight, size = config.veinSize, veins = config.veinsPerChunk;
        try
        {
            // With minHeight above maxHeight, generation must still place ore, and only within y
            // 40 to 50.
            config.minHeight = 45;
            config.maxHeight = 44;
            config.veinSize = 8;
            config.veinsPerChunk = 3;
            int ores = generate(-1, 40, 40, new Random(1));
            // Three veins of at most eight blocks bound the count: 3 × 8 = 24.
            assertTrue(ores > 0 && ores <= 24, "ores: " + ores);
            // Not in a dimension outside the list, nothing when disabled, nothing with no veins
            assertEquals(0, generate(0, 41, 40, new Random(1)));
            config.enabled = false;
            assertEquals(0, generate(-1, 42, 40, new Random(1)));
            config.enabled = true;
            config.veinsPerChunk = 0;
            assertEquals(0, generate(-1, 43, 40, new Random(1)));
        }
        finally
        {
            config.enabled = true;
            config.minHeight = min;
            config.maxHeight = max;
            config.veinSize = size;
            config.veinsPerChunk = veins;
        }
    }
}
