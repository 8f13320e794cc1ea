// Stand-in for Open Terrain Generator's BiomeGenerator: only the members FendaLin uses.
package com.pg85.otg.generator.biome;

import com.pg85.otg.common.LocalWorld;

public class BiomeGenerator {
    protected final LocalWorld world;

    public BiomeGenerator(LocalWorld world) {
        this.world = world;
    }

    public boolean canGenerateUnZoomed() {
        return true;
    }

    /**
     * Writes no biome ids into the array, unlike Open Terrain Generator's generators, which fill
     * it.
     */
    public int[] getBiomesUnZoomed(int[] biomeArray, int x, int z, int xSize, int zSize, OutputType outputType) {
        if (biomeArray == null || biomeArray.length < xSize * zSize) {
            biomeArray = new int[xSize * zSize];
        }
        return biomeArray;
    }

    public BiomeGenerator unwrap() {
        return this;
    }
}
