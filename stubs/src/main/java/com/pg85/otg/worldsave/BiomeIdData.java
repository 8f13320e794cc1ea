// Stand-in for Open Terrain Generator's BiomeIdData: only the members FendaLin uses.
package com.pg85.otg.worldsave;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        ArrayList<BiomeIdData> biomeIdDatas = new ArrayList<>();
        File biomeIdDataFile = new File(worldSaveDir, "OpenTerrainGenerator" + File.separator + "BiomeIds.txt");
        if (!biomeIdDataFile.exists()) {
            return biomeIdDatas;
        }
        try {
            String[] values = new String(Files.readAllBytes(biomeIdDataFile.toPath()), StandardCharsets.UTF_8).trim().split(",");
            for (int i = 0; i + 2 < values.length; i += 3) {
                biomeIdDatas.add(new BiomeIdData(values[i], Integer.parseInt(values[i + 1].trim()), Integer.parseInt(values[i + 2].trim())));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return biomeIdDatas;
    }
}
