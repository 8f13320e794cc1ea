// Stand-in for Open Terrain Generator's BiomeIdData: only the members FendaLin uses.
package com.pg85.otg.worldsave;

import java.io.File;
import java.util.ArrayList;

public class BiomeIdData {
    public String biomeName;
    public int savedBiomeId;
    public int otgBiomeId;

    public BiomeIdData(String biomeName, int savedBiomeId, int otgBiomeId) {
        this.biomeName = biomeName;
        this.savedBiomeId = savedBiomeId;
        this.otgBiomeId = otgBiomeId;
    }

    public static ArrayList<BiomeIdData> loadBiomeIdData(File worldSaveDir) {
        return new ArrayList<>();
    }
}
