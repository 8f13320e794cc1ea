// Stand-in for Minecraft's BlockObserver: only the members FendaLin uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockObserver extends Block {
    public static final PropertyEnum<EnumFacing> field_176387_N = PropertyEnum.func_177709_a("facing", EnumFacing.class);
    public static final PropertyBool field_190963_a = PropertyBool.func_177716_a("powered");

    public BlockObserver() {
        super(Material.field_151576_e);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.SOUTH).func_177226_a(field_190963_a, false));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176387_N, field_190963_a);
    }

    /**
     * Low bits of 6 or 7 throw here because EnumFacing has only six values; Minecraft's lookup
     * wraps them around instead.
     */
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176387_N, EnumFacing.values()[meta & 7]).func_177226_a(field_190963_a, (meta & 8) > 0);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176387_N).ordinal() | (state.func_177229_b(field_190963_a) ? 8 : 0);
    }

    /**
     * Only tells the block in front of the observer; Minecraft also notifies that block's other
     * neighbours.
     */
    protected void func_190961_e(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.func_190524_a(pos.func_177972_a(state.func_177229_b(field_176387_N).func_176734_d()), this, pos);
    }

    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        if (state.func_177229_b(field_190963_a) && !worldIn.func_184145_b(pos, this)) {
            IBlockState unpowered = state.func_177226_a(field_190963_a, false);
            worldIn.func_180501_a(pos, unpowered, 18);
            this.func_190961_e(worldIn, pos, unpowered);
        }
    }
}
