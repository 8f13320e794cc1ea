/*
 * Defines a pickaxe-mined ore whose drops and experience are borrowed from another block, named by
 * an optional registry id. The id is parsed once in the constructor. Each drop or experience query
 * looks the block up again in the Forge block registry and forwards the query to that block's
 * default state, so the source only has to be registered by the time it is queried. Without a
 * usable source, the ore falls back to the inherited drops and gives zero experience.
 */
package fendalin.blocks;

import fendalin.init.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A deepslate ore block that reuses the drops and experience of its source block. */
public class BlockDeepslateOre extends Block {

    @Nullable
    private final ResourceLocation dropSource;

    public BlockDeepslateOre(int harvestLevel, @Nullable String dropSourceId) {
        super(Material.field_151576_e);
        this.dropSource = dropSourceId == null ? null : new ResourceLocation(dropSourceId);
        func_149711_c(4.5F);
        func_149752_b(15.0F);
        setHarvestLevel("pickaxe", harvestLevel);
        func_149672_a(ModSounds.DEEPSLATE);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Nullable
    private IBlockState getDropSourceState() {
        if (dropSource == null) {
            return null;
        }
        Block block = ForgeRegistries.BLOCKS.getValue(dropSource);
        // Null and the air block are both treated as no source, which sends both callers to their
        // fallback paths.
        return block == null || block == Blocks.field_150350_a ? null : block.func_176223_P();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        IBlockState source = getDropSourceState();
        if (source == null) {
            super.getDrops(drops, world, pos, state, fortune);
        } else {
            // The source's default state is passed in place of this ore's state, along with this
            // position and the same fortune, so the source computes its drops as if it had been
            // mined here.
            source.func_177230_c().getDrops(drops, world, pos, source, fortune);
        }
    }

    @Override
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        IBlockState source = getDropSourceState();
        // Experience follows the same rule as drops, except that the fallback is a fixed 0 rather
        // than the inherited value.
        return source == null ? 0 : source.func_177230_c().getExpDrop(source, world, pos, fortune);
    }
}
