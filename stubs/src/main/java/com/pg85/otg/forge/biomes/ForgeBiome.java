// Stand-in for Open Terrain Generator's ForgeBiome: only the members FendaLin uses.
package com.pg85.otg.forge.biomes;

import com.pg85.otg.util.BiomeIds;

public class ForgeBiome {
    private final BiomeIds ids;

    public ForgeBiome(BiomeIds ids) {
        this.ids = ids;
    }

    public BiomeIds getIds() {
        return ids;
    }
}
