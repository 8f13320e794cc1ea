// Stand-in for Open Terrain Generator's OTG: only the members FendaLin uses.
package com.pg85.otg;

import com.pg85.otg.common.LocalWorld;
import com.pg85.otg.forge.ForgeEngine;
import com.pg85.otg.util.ChunkCoordinate;
import java.util.Random;

/**
 * Does nothing here, unlike Open Terrain Generator, which notifies its registered event handlers.
 */
public class OTG {
    private static final ForgeEngine ENGINE = new ForgeEngine();

    public static ForgeEngine getEngine() {
        return ENGINE;
    }

    /**
     * Has an empty body in this stub, so no listener ever hears of the end of population.
     */
    public static void firePopulationEndEvent(LocalWorld world, Random random, boolean villageInChunk, ChunkCoordinate chunkCoord) {
    }
}
