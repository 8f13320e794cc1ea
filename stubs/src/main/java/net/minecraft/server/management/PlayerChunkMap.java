// Stand-in for Minecraft's PlayerChunkMap: only the members FendaLin uses.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

public class PlayerChunkMap {
    private final WorldServer field_72701_a;
    private final Collection<Chunk> chunks;

    public PlayerChunkMap(WorldServer serverWorld, Collection<Chunk> loadedChunks) {
        this.field_72701_a = serverWorld;
        this.chunks = loadedChunks;
    }

    /**
     * Yields every chunk given, not just those players watch as in the real map.
     */
    public Iterator<Chunk> func_187300_b() {
        return new ArrayList<Chunk>(this.chunks).iterator();
    }
}
