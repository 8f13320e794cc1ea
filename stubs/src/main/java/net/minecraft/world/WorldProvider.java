// Stand-in for Minecraft's WorldProvider: only the members FendaLin uses.
package net.minecraft.world;

import net.minecraft.world.chunk.Chunk;

public class WorldProvider {
    private int dimensionId;

    public void setDimension(int dim) {
        this.dimensionId = dim;
    }

    public int getDimension() {
        return dimensionId;
    }

    public boolean canDoLightning(Chunk chunk) {
        return true;
    }
}
