/*
 * Implements the keyed lock. Each BlockLocked keeps its id in a TileEntityLock. On the server,
 * using an ItemLockKey binds an unbound lock in creative, opens the lock when the ids match, and
 * otherwise reports a wrong key. Opening may consume the key, gathers the origin and its connected
 * parts by breadth-first search, and passes those positions and the id to
 * LockVanishHandler.schedule; vanish is the step that removes a single part. Pick-block goes
 * through createStack, which stores the id in a BlockEntityTag.
 */
package fendalin.blocks;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LockedBlockConfig;
import fendalin.handlers.LockVanishHandler;
import fendalin.init.ModSounds;
import fendalin.items.ItemLockKey;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Lock block carrying a lock id in its tile entity.
 *
 * Using a key with the matching id opens this block together with its
 * connected lock parts, which then vanish in smoke. Using anything else that
 * is not a block with the main hand shows the lock's lore.
 */
public class BlockLocked extends BlockLockFrame {

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityLock();
    }

    /** The lock id stored at this position, or "" if there is no lock tile entity. */
    public static String getLockId(World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        // Any other tile entity, or none, yields the empty string, which the rest of this class
        // treats as an unbound lock.
        return te instanceof TileEntityLock ? ((TileEntityLock) te).getLockId() : "";
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                    EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184586_b(hand);
        if (held.func_77973_b() instanceof ItemLockKey) {
            // On the client the click is only reported as handled; binding, opening and messages
            // all happen on the server.
            if (world.field_72995_K) return true;
            String lockId = getLockId(world, pos);
            String keyId = ItemLockKey.getLockId(held);
            // Binding needs all three conditions: no stored id, a creative player and a key that
            // has an id. Opening requires a non-empty lock id, so an unbound lock and an unbound
            // key, both empty, fall through to the wrong-key message.
            if (lockId.isEmpty() && player.func_184812_l_() && !keyId.isEmpty()) {
                // In creative, an unbound lock takes the key's id.
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof TileEntityLock) ((TileEntityLock) te).setLockId(keyId);
                player.func_146105_b(new TextComponentTranslation("fendalin.lock.bound", keyId), true);
            } else if (!lockId.isEmpty() && lockId.equals(keyId)) {
                open(world, pos, lockId, player, held);
            } else {
                player.func_146105_b(new TextComponentTranslation("fendalin.lock.wrong_key"), true);
            }
            return true;
        }
        // Block items are excluded so the player can still place blocks against the lock. An
        // off-hand use that is neither a key nor reaches here returns false and is left to default
        // handling.
        if (hand == EnumHand.MAIN_HAND && !(held.func_77973_b() instanceof ItemBlock)) {
            if (!world.field_72995_K) sendLore(player, getLockId(world, pos));
            return true;
        }
        return false;
    }

    private static void sendLore(EntityPlayer player, String lockId) {
        // An id with no configured type, or a type with empty lore, gets the generic translated
        // message. Otherwise each lore line is sent as raw text, in order.
        LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockType(lockId);
        if (type == null || type.lockLore.isEmpty()) {
            player.func_145747_a(new TextComponentTranslation("fendalin.lock.locked"));
            return;
        }
        for (String line : type.lockLore) {
            player.func_145747_a(new TextComponentString(line));
        }
    }

    private void open(World world, BlockPos origin, String lockId, EntityPlayer player, ItemStack held) {
        // The key is used up unless the player is in creative with keepKeyInCreative on; survival
        // players always lose one.
        if (!player.func_184812_l_() || !ForgeConfigHandler.lockedblocks.keepKeyInCreative) held.func_190918_g(1);
        // open itself changes no blocks; it only hands the found positions and the id to the
        // scheduler.
        LockVanishHandler.schedule(world, findConnected(world, origin, lockId), lockId);
        world.func_184133_a(null, origin, SoundEvents.field_187611_cI, SoundCategory.BLOCKS, 1.0F, 0.6F);
        player.func_145747_a(new TextComponentTranslation("fendalin.lock.opened"));
    }

    /**
     * Breadth-first search from the origin over adjacent lock slaves and, when
     * openConnected is on, locked blocks sharing the same id; stops once
     * maxConnected positions are found.
     */
    private List<BlockPos> findConnected(World world, BlockPos origin, String lockId) {
        boolean openConnected = ForgeConfigHandler.lockedblocks.openConnected;
        // found.size() < max bounds the search, so a maxConnected of 0 or less returns an empty
        // list, the origin included.
        int max = ForgeConfigHandler.lockedblocks.maxConnected;
        List<BlockPos> found = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);
        // Marking the origin visited before the loop stops its neighbours from queueing it again.
        visited.add(origin);
        while (!queue.isEmpty() && found.size() < max) {
            BlockPos pos = queue.poll();
            Block block = world.func_180495_p(pos).func_177230_c();
            // The origin always qualifies. Other BlockLocked positions qualify only with
            // openConnected on and an equal id. Any BlockLockSlave reached qualifies whatever lock
            // it belongs to, e.g. a slave touching two different locks opens with either one.
            boolean opens = block instanceof BlockLockSlave
                || pos.equals(origin)
                || (block == this && openConnected && lockId.equals(getLockId(world, pos)));
            // Non-opening positions are not expanded, so the search spreads only through an
            // unbroken chain of lock parts.
            if (!opens) continue;
            found.add(pos);
            for (EnumFacing side : EnumFacing.values()) {
                BlockPos next = pos.func_177972_a(side);
                // Set.add returns false for a position already seen, so each position is queued at
                // most once, even when several found parts border it.
                if (visited.add(next)) queue.add(next);
            }
        }
        // Breadth-first order puts the nearest parts first, so when the cap is hit the parts
        // farthest along the chain are the ones left out.
        return found;
    }

    /** True if the block at this position is any lock part. */
    public static boolean isLockBlock(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() instanceof BlockLockFrame;
    }

    /**
     * Removes one lock part with smoke and a sound, replacing it with the
     * configured replacement state for the lock id.
     */
    public static void vanish(WorldServer world, BlockPos pos, String lockId) {
        Block block = world.func_180495_p(pos).func_177230_c();
        // A position that no longer holds a lock part is skipped, so nothing placed there after
        // scheduling gets smoke or is overwritten.
        if (!(block instanceof BlockLockFrame)) return;
        // The 0.5 offsets centre the effects on the block, e.g. (10, 64, -3) becomes (10.5, 64.5,
        // -2.5).
        double x = pos.func_177958_n() + 0.5, y = pos.func_177956_o() + 0.5, z = pos.func_177952_p() + 0.5;
        world.func_175739_a(EnumParticleTypes.SMOKE_LARGE, x, y, z, 12, 0.3, 0.3, 0.3, 0.02);
        world.func_175739_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 20, 0.4, 0.4, 0.4, 0.03);
        world.func_184133_a(null, pos, ModSounds.DEEPSLATE_PLACE, SoundCategory.BLOCKS, 1.0F,
            0.8F + world.field_73012_v.nextFloat() * 0.2F);
        // getReplacement receives both the lock id and the removed block, so the state placed can
        // depend on either.
        world.func_175656_a(pos, ForgeConfigHandler.lockedblocks.getReplacement(lockId, block));
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Copying the stored id means a picked stack of a bound lock comes out already bound.
        return createStack(getLockId(world, pos));
    }

    public ItemStack createStack(String lockId) {
        ItemStack stack = new ItemStack(this);
        // An unbound lock gives a plain stack with no tag added.
        if (!lockId.isEmpty()) {
            NBTTagCompound blockEntityTag = new NBTTagCompound();
            blockEntityTag.func_74778_a(TileEntityLock.TAG, lockId);
            // The id sits under TileEntityLock.TAG, the key TileEntityLock's reader uses, so the
            // stack's tag and the tile's saved data share a layout.
            stack.func_77983_a("BlockEntityTag", blockEntityTag);
        }
        return stack;
    }
}
