// Stand-in for Minecraft's Chunk: only the members FendaLin uses.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class Chunk {
    private final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;
    public final Biome[] biomes = new Biome[256];
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> field_150816_i = new HashMap<BlockPos, TileEntity>();

    public Chunk(World worldIn, int x, int z) {
        this.field_76637_e = worldIn;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public IBlockState func_177435_g(BlockPos pos) {
        IBlockState state = this.states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * Returns the old state even when it equals the new one, where Minecraft returns null, and
     * does no lighting, height map or tile entity updates.
     */
    public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_177435_g(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            this.states.remove(pos);
        } else {
            this.states.put(pos.func_185334_h(), state);
        }
        return old;
    }

    public int func_76625_h() {
        int top = -1;
        for (BlockPos pos : this.states.keySet()) {
            top = Math.max(top, pos.func_177956_o());
        }
        return top < 0 ? 0 : top >> 4 << 4;
    }

    public Map<BlockPos, TileEntity> func_177434_r() {
        return field_150816_i;
    }
}
