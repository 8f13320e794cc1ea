/*
 * Configures what every lock part inherits. BlockLocked and BlockLockSlave get it by extending
 * this class, and BlockLocked.isLockBlock and BlockLocked.vanish test for this type to recognise
 * any part. The hardness is read from ForgeConfigHandler.lockedblocks each time an instance is
 * constructed. A config change therefore only reaches blocks constructed after it.
 */
package fendalin.blocks;

import fendalin.config.ForgeConfigHandler;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;

/**
 * Shared behaviour of all lock parts: unbreakable unless a non-negative
 * hardness is configured, not destroyable by entities, not movable by
 * pistons, and drops nothing.
 */
public abstract class BlockLockFrame extends Block {

    protected BlockLockFrame() {
        super(Material.field_151576_e);
        float hardness = ForgeConfigHandler.lockedblocks.hardness;
        // A negative value takes the func_149722_s branch instead of being passed on. Zero or more
        // is used directly, e.g. a configured 50 gives hardness 50.
        if (hardness < 0.0F) func_149722_s();
        else func_149711_c(hardness);
        func_149752_b(6000000.0F);
        setHarvestLevel("pickaxe", 3);
        func_149672_a(SoundType.field_185851_d);
        func_149713_g(255);
        func_149647_a(CreativeTabs.field_78030_b);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) {
        return false;
    }

    @Override
    public boolean func_149659_a(Explosion explosion) {
        return false;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // BLOCK makes pistons unable to move the part, which keeps a lock's parts adjacent for
        // BlockLocked.findConnected to find.
        return EnumPushReaction.BLOCK;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
