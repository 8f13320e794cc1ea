package fendalin.world;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.NetherThoriumConfig;
import fendalin.init.ModBlocks;

import java.util.Random;

import net.minecraft.block.state.pattern.BlockMatcher;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Nether thorium ore vein generation.<br>
 *
 * Veins replace netherrack; dimensions, chunk chance, height range, vein size
 * and vein count come from the config.<br>
 *
 * Hooks in to {@link IWorldGenerator} to add generation.
 */
public class NetherThoriumGenerator implements IWorldGenerator {

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
			IChunkProvider chunkProvider) {
		NetherThoriumConfig thorConfig = ForgeConfigHandler.netherthorium;
		// A vein count of zero or less skips the chunk before any random number is drawn.
		if (!thorConfig.enabled || thorConfig.veinsPerChunk <= 0) {
			return;
		}

		// Only generate in the configured dimensions
		if (!isDimensionEnabled(world.field_73011_w.getDimension(), thorConfig.dimensions)) {
			return;
		}

		// Chance to generate at all (0.0~1.0), rolled once per chunk
		if (random.nextDouble() >= thorConfig.chunkChance) {
			return;
		}

		// The configured height range orders itself, so min > max still works
		int minHeight = Math.min(thorConfig.minHeight, thorConfig.maxHeight);
		int maxHeight = Math.max(thorConfig.minHeight, thorConfig.maxHeight);

		WorldGenMinable oreGen = new WorldGenMinable(ModBlocks.NETHER_THORIUM_ORE.func_176223_P(), thorConfig.veinSize,
				BlockMatcher.func_177642_a(Blocks.field_150424_aL));
		// Chunk coordinates times 16 give the block origin, and offsets 0 to 15 keep each vein
		// start inside this chunk.
		int x = chunkX * 16;
		int z = chunkZ * 16;
		for (int i = 0; i < thorConfig.veinsPerChunk; i++) {
			// Both height bounds are inclusive: min 10 and max 40 give nextInt(31), so y runs from
			// 10 to 40. Equal bounds give nextInt(1), which is always min.
			BlockPos blockPos = new BlockPos(x + random.nextInt(16), minHeight + random.nextInt(maxHeight - minHeight + 1), z + random.nextInt(16));
			oreGen.func_180709_b(world, random, blockPos);
		}
	}

	private static boolean isDimensionEnabled(int dimension, int[] enabledDimensions) {
		// An empty dimension list turns generation off in every dimension.
		for (int enabledDimension : enabledDimensions) {
			if (enabledDimension == dimension) return true;
		}
		return false;
	}

}
