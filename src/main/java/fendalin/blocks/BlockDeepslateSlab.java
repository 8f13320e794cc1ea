/*
 * Implements a deepslate slab as an abstract base with two concrete blocks: HalfSlab, which
 * carries the creative tab, and DoubleSlab, which points back to its HalfSlab. func_176552_j
 * returns true only in DoubleSlab. The constructor, the state container and both metadata
 * conversions branch on it, so only the half slab carries the field_176554_a property with
 * EnumBlockHalf values. VARIANT has a single value and is the property the slab methods report, so
 * it adds no real variants.
 */
package fendalin.blocks;

import fendalin.init.ModSounds;

import java.util.Random;

import net.minecraft.block.BlockSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Deepslate slab. */
public abstract class BlockDeepslateSlab extends BlockSlab {

    public static final PropertyEnum<Variant> VARIANT = PropertyEnum.func_177709_a("variant", Variant.class);

    protected BlockDeepslateSlab() {
        super(Material.field_151576_e);
        func_149711_c(4.5F);
        func_149752_b(6.0F);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(ModSounds.DEEPSLATE);
        // The default state starts as DEFAULT and, for the half slab only, BOTTOM; the double
        // slab's container has no field_176554_a, so setting it there would fail.
        IBlockState state = field_176227_L.func_177621_b().func_177226_a(VARIANT, Variant.DEFAULT);
        if (!func_176552_j()) state = state.func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM);
        func_180632_j(state);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return func_176552_j() ? new BlockStateContainer(this, VARIANT)
            : new BlockStateContainer(this, field_176554_a, VARIANT);
    }

    @SuppressWarnings("deprecation")
    @Override
    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P();
        // Either bit 1 or bit 8 set gives TOP: 8 gives TOP, 0 gives BOTTOM. func_176201_c only
        // ever writes 0 or 8, so saved states round-trip through those two values.
        if (!func_176552_j()) state = state.func_177226_a(field_176554_a, (meta & 9) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
        return state;
    }

    @SuppressWarnings("deprecation")
    @Override
    public int func_176201_c(IBlockState state) {
        int meta = 0;
        // Only a half slab in its top position sets bit 8. Bottom halves and the double slab store
        // 0, and VARIANT has one value, so it needs no bits.
        if (!func_176552_j() && state.func_177229_b(field_176554_a) == EnumBlockHalf.TOP) meta |= 8;
        return meta;
    }

    @Override
    public String func_150002_b(int meta) {
        // The meta is ignored, because the one variant shares the block's own name from
        // super.func_149739_a.
        return super.func_149739_a();
    }

    @Override
    public IProperty<?> func_176551_l() {
        return VARIANT;
    }

    @Override
    public Comparable<?> func_185674_a(ItemStack stack) {
        // Every stack maps to DEFAULT, the only variant.
        return Variant.DEFAULT;
    }

    /** Single (half) slab — placeable item. */
    public static class HalfSlab extends BlockDeepslateSlab {

        public HalfSlab() {
            func_149647_a(CreativeTabs.field_78030_b);
            this.field_149783_u = true;
        }

        @Override
        public boolean func_176552_j() {
            return false;
        }
    }

    /** Double slab; drops and picks its half slab. */
    public static class DoubleSlab extends BlockDeepslateSlab {

        /**
         * Given at construction, so the half slab must exist before its double slab is built.
         */
        private final HalfSlab half;

        public DoubleSlab(HalfSlab half) {
            this.half = half;
        }

        @Override
        public boolean func_176552_j() {
            return true;
        }

        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune) {
            // Dropping and picking both resolve to the half slab, so this block is never handed
            // out as an item of its own.
            return Item.func_150898_a(half);
        }

        @Override
        public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
            return new ItemStack(half);
        }

        /**
         * Refusing silk harvest keeps silk-touch tools on the half-slab drop as well.
         */
        @Override
        public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            return false;
        }
    }

    public enum Variant implements IStringSerializable {
        DEFAULT;

        @Override
        public String func_176610_l() {
            // The serialized name for the only variant.
            return "normal";
        }
    }
}
