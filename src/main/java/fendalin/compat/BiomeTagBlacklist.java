/*
 * Tests whether a chunk's biome has any BiomeDictionary type named in a blacklist.
 */
package fendalin.compat;

import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

public class BiomeTagBlacklist {

    public static boolean isChunkBiomeBlacklisted(World world, int chunkX, int chunkZ, Set<String> blacklistedTags) {
        if (blacklistedTags == null || blacklistedTags.isEmpty()) {
            return false;
        }

        // Shifting chunk coordinates by 4 and adding 8 picks the chunk's middle block, e.g. chunk
        // (2, -1) samples x 40, z -8, at y 0.
        Biome biome = world.func_180494_b(new BlockPos((chunkX << 4) + 8, 0, (chunkZ << 4) + 8));
        if (biome == null) {
            return false;
        }
        return blacklistedTags.stream().anyMatch(tag ->
                BiomeDictionary.hasType(biome, BiomeDictionary.Type.getType(tag)));
    }
}
