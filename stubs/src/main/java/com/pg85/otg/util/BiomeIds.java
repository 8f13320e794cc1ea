// Stand-in for Open Terrain Generator's BiomeIds: only the members FendaLin uses.
package com.pg85.otg.util;

public class BiomeIds {
    private final int otgBiomeId;

    public BiomeIds(int otgBiomeId) {
        this.otgBiomeId = otgBiomeId;
    }

    public int getOTGBiomeId() {
        return otgBiomeId;
    }
}
