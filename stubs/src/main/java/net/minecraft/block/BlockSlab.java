// Stand-in for Minecraft's BlockSlab: only the members FendaLin uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockSlab extends Block {
    public static final PropertyEnum<BlockSlab.EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", BlockSlab.EnumBlockHalf.class);
    protected static final AxisAlignedBB field_185676_b = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBB field_185677_c = new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

    public BlockSlab(Material materialIn) {
        super(materialIn);
        // Vanilla's constructor also sets fullBlock from func_176552_j before this call; this stub
        // leaves fullBlock at its default, so double slabs are not marked as full blocks here.
        this.func_149713_g(255);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        if (this.func_176552_j()) {
            return field_185505_j;
        }
        return state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP ? field_185677_c : field_185676_b;
    }

    public boolean func_149662_c(IBlockState state) {
        return this.func_176552_j();
    }

    public boolean func_149686_d(IBlockState state) {
        return this.func_176552_j();
    }

    public abstract String func_150002_b(int meta);

    public abstract boolean func_176552_j();

    public abstract IProperty<?> func_176551_l();

    public abstract Comparable<?> func_185674_a(ItemStack stack);

    public static enum EnumBlockHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String field_176988_c;

        private EnumBlockHalf(String name) {
            this.field_176988_c = name;
        }

        public String func_176610_l() {
            return field_176988_c;
        }

        public String toString() {
            return field_176988_c;
        }
    }
}
