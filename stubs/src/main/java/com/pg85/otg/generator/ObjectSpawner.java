// Stand-in for Open Terrain Generator's ObjectSpawner: only the members FendaLin uses.
package com.pg85.otg.generator;

import com.pg85.otg.OTG;
import com.pg85.otg.common.LocalWorld;
import com.pg85.otg.util.ChunkCoordinate;
import java.util.Random;

public class ObjectSpawner {
    private final LocalWorld world;
    private final Random rand = new Random();

    public ObjectSpawner(LocalWorld world) {
        this.world = world;
    }

    /**
     * Generates nothing and only fires the end event, unlike Open Terrain Generator, which
     * populates the chunk first.
     */
    public void doPopulate(ChunkCoordinate chunkCoord) {
        OTG.firePopulationEndEvent(world, rand, false, chunkCoord);
    }
}
