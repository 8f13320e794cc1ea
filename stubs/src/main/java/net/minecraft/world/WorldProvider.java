// Stand-in for Minecraft's WorldProvider: only the members FendaLin uses.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

/**
 * Fixed 10-block jitter; Forge weighs spawn radius, world border and game mode.
 */
public class WorldProvider {
    private int dimensionId;
    protected World field_76579_a;

    public final void func_76558_a(World worldIn) {
        this.field_76579_a = worldIn;
    }

    public BlockPos getRandomizedSpawnPoint() {
        BlockPos spawn = field_76579_a.func_175694_M();
        return field_76579_a.func_175672_r(spawn.func_177982_a(field_76579_a.field_73012_v.nextInt(21) - 10, 0, field_76579_a.field_73012_v.nextInt(21) - 10));
    }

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
