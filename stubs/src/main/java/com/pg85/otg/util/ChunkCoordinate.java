// Stand-in for Open Terrain Generator's ChunkCoordinate: only the members FendaLin uses.
package com.pg85.otg.util;

public class ChunkCoordinate {
    private final int chunkX;
    private final int chunkZ;

    public ChunkCoordinate(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }
}
