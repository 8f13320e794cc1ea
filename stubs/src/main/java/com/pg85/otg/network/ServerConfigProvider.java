// Stand-in for Open Terrain Generator's ServerConfigProvider: only the members FendaLin uses.
package com.pg85.otg.network;

import com.pg85.otg.worldsave.BiomeIdData;
import java.io.File;
import java.util.ArrayList;

public class ServerConfigProvider {
    private final File worldSaveFolder;
    private ArrayList<BiomeIdData> biomeIdData;

    public ServerConfigProvider(File worldSaveFolder) {
        this.worldSaveFolder = worldSaveFolder;
        indexSettings();
    }

    /**
     * Loads only the biome id list; Open Terrain Generator also indexes the world and biome
     * configs.
     */
    private void indexSettings() {
        biomeIdData = BiomeIdData.loadBiomeIdData(worldSaveFolder);
    }
}
