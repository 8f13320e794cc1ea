/*
 * Builds deepslate-family blocks from a caller-chosen hardness, with a level-1 pickaxe requirement
 * and the deepslate sound. One class serves several registered blocks. func_180660_a returns the
 * cobbled deepslate item only for the instance registered as ModBlocks.DEEPSLATE, and every other
 * instance keeps the inherited result.
 */
package fendalin.blocks;

import fendalin.init.ModBlocks;
import fendalin.init.ModSounds;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Deepslate-family building block; plain deepslate drops cobbled deepslate. */
public class BlockDeepslate extends Block {

    public BlockDeepslate(float hardness) {
        super(Material.field_151576_e);
        func_149711_c(hardness);
        func_149752_b(6.0F);
        setHarvestLevel("pickaxe", 1);
        func_149672_a(ModSounds.DEEPSLATE);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // This identity check is against the registered instance rather than the class, so other
        // instances of this class never take this branch.
        if (this == ModBlocks.DEEPSLATE) {
            return Item.func_150898_a(ModBlocks.COBBLED_DEEPSLATE);
        }
        return super.func_180660_a(state, rand, fortune);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public boolean func_149740_M(IBlockState state) {
        return false;
    }
}
