/*
 * Exercises the lock blocks in the overworld of the loaded server. It covers opening with keys,
 * the messages for wrong keys and plain items, and binding in creative. It also covers timed
 * vanishing of connected parts into configured replacement blocks and the survival of that
 * progress through the world's saved data. Finally it checks the parts' resistance to breaking,
 * explosions and pistons. Helpers place a lock with an id, build a player holding a stack,
 * right-click a block, and read the last chat line. Tests that change the lock config restore it
 * and call reset in a finally block, so later tests see the defaults.
 */
package fendalin.blocks;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LockedBlockConfig;
import fendalin.handlers.LockVanishHandler;
import fendalin.init.ModBlocks;
import fendalin.items.ItemLockKey;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockLockedTest
{
    private static MinecraftServer server;
    private static WorldServer world;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        server = FMLCommonHandler.instance().getMinecraftServerInstance();
        // Each test builds its structures at its own x position far from the others, so the
        // structures never connect.
        world = server.func_71218_a(0);
    }

    private static Block block(String name)
    {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fendalin", name));
    }

    private static BlockPos lock(BlockPos pos, String id)
    {
        world.func_175656_a(pos, block("locked_block").func_176223_P());
        // An empty id leaves the lock unbound, which the creative binding case needs.
        if (!id.isEmpty()) ((TileEntityLock) world.func_175625_s(pos)).setLockId(id);
        return pos;
    }

    private static EntityPlayer player(ItemStack held, boolean creative)
    {
        EntityPlayer player = new EntityPlayerMP(world, "locksmith");
        player.field_71075_bZ.field_75098_d = creative;
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, held);
        return player;
    }

    private static boolean use(BlockPos pos, EntityPlayer player)
    {
        // Calls the block's activation directly with the main hand and the top face, so the result
        // tells whether the block took the click.
        return world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    private static String lastMessage(EntityPlayer player)
    {
        // Fails if the player has no messages; callers only use it after an interaction that sends
        // one.
        return player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
    }

    private static ItemStack key(String id, int count)
    {
        ItemStack stack = ItemLockKey.createStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", "lock_key")), id);
        // The stack size is set so a test can check that exactly one key is used up.
        stack.func_190920_e(count);
        return stack;
    }

    @Test
    void matchingKeyOpensTheConnectedLockAndIsUsedUpOthersGetMessagesOrBind()
    {
        // The origin lock has two slave parts to its east, a lock with the same id above, and one
        // with a different id below. A keyslave at x+4 is cut off by the empty block at x+3.
        BlockPos origin = lock(new BlockPos(2000, 64, 0), "brutal_arachnid");
        world.func_175656_a(origin.func_177982_a(1, 0, 0), block("keyslave").func_176223_P());
        world.func_175656_a(origin.func_177982_a(2, 0, 0), block("keyslave_alt").func_176223_P());
        BlockPos sameId = lock(origin.func_177984_a(), "brutal_arachnid");
        BlockPos otherId = lock(origin.func_177977_b(), "brutal_bogle");
        BlockPos apart = origin.func_177982_a(4, 0, 0);
        world.func_175656_a(apart, block("keyslave").func_176223_P());

        EntityPlayer player = player(key("brutal_arachnid", 2), false);
        // A matching key opens the lock: one of the two keys is used, and the origin turns to air
        // at once, before the connected parts follow.
        assertTrue(use(origin, player));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals("The lock opens.", lastMessage(player));
        assertTrue(world.func_175623_d(origin));
        // 40 server ticks is enough for every connected part to vanish. The same-id lock above
        // goes too, while the part at x+4, which does not touch the structure, stays.
        for (int tick = 0; tick < 40; tick++) server.func_71217_p();
        assertTrue(world.func_175623_d(origin.func_177982_a(1, 0, 0)) && world.func_175623_d(origin.func_177982_a(2, 0, 0)) && world.func_175623_d(sameId));
        assertSame(block("keyslave"), world.func_180495_p(apart).func_177230_c());

        // A wrong key and a key without a lock id get the message and stay
        for (ItemStack wrong : new ItemStack[] {key("brutal_arachnid", 1), new ItemStack(player.func_184614_ca().func_77973_b())})
        {
            // The first stack is a key for another lock; the second is the key item with no lock
            // id, built from the item the first player still holds.
            EntityPlayer other = player(wrong, false);
            assertTrue(use(otherId, other));
            assertEquals("This key does not fit.", lastMessage(other));
            assertEquals(1, other.func_184614_ca().func_190916_E());
            // The different-id lock below the origin survived both the vanish and the wrong key.
            assertEquals("brutal_bogle", BlockLocked.getLockId(world, otherId));
        }

        // Creative: a key binds an unbound lock and is kept
        BlockPos unbound = lock(new BlockPos(2000, 64, 10), "");
        EntityPlayer creative = player(key("brutal_bogle", 1), true);
        // In creative, a key used on a lock with no id binds the lock to the key's id, and the key
        // count stays at 1.
        assertTrue(use(unbound, creative));
        assertEquals("brutal_bogle", BlockLocked.getLockId(world, unbound));
        assertEquals("Lock bound to brutal_bogle", lastMessage(creative));
        assertEquals(1, creative.func_184614_ca().func_190916_E());

        // A non-block item shows the lock type's lore, an unknown lock type the plain message; a held block places as usual
        EntityPlayer looker = player(new ItemStack(Items.field_151103_aS), false);
        assertTrue(use(otherId, looker));
        // Exactly two messages are sent, the first being this lock type's lore line.
        assertEquals(2, looker.receivedMessages.size());
        assertEquals("§7Faint scratch marks circle the keyhole.", looker.receivedMessages.get(0).func_150260_c());
        // A lock id with no configured type falls back to the plain locked message.
        assertTrue(use(lock(new BlockPos(2000, 64, 20), "no_such_lock"), looker));
        assertEquals("It is locked.", lastMessage(looker));
        // A held block makes the activation return false, so the normal placement handles the
        // click.
        assertFalse(use(otherId, player(new ItemStack(ModBlocks.DEEPSLATE), false)));
    }

    @Test
    void partsVanishOverTicksIntoTheReplacementAndProgressSurvivesTheSavedData()
    {
        LockedBlockConfig config = ForgeConfigHandler.lockedblocks;
        String[] locks = config.locks;
        try
        {
            // One lock type with a vanish delay of 0.5 seconds and three replacement blocks; the
            // fields in between are left empty.
            config.locks = new String[] {"staged | Staged | #ff0000 | | | 0.5 | fendalin:deepslate | fendalin:cobbled_deepslate | fendalin:polished_deepslate"};
            // reset makes the config parse the changed array again.
            config.reset();
            BlockPos origin = lock(new BlockPos(2100, 64, 0), "staged");
            world.func_175656_a(origin.func_177982_a(1, 0, 0), block("keyslave").func_176223_P());
            world.func_175656_a(origin.func_177982_a(2, 0, 0), block("keyslave_alt").func_176223_P());
            use(origin, player(key("staged", 1), false));
            // The opened lock becomes the first replacement block at once instead of turning to
            // air.
            assertSame(ModBlocks.DEEPSLATE, world.func_180495_p(origin).func_177230_c());
            // 0.5 seconds is 10 ticks. After 9 ticks the first slave is still there, and on the
            // 10th it becomes the second replacement block.
            for (int tick = 0; tick < 9; tick++) server.func_71217_p();
            assertSame(block("keyslave"), world.func_180495_p(origin.func_177982_a(1, 0, 0)).func_177230_c());
            server.func_71217_p();
            assertSame(ModBlocks.COBBLED_DEEPSLATE, world.func_180495_p(origin.func_177982_a(1, 0, 0)).func_177230_c());
            for (int tick = 0; tick < 5; tick++) server.func_71217_p();

            // As after a restart: the saved data is read back into a fresh instance, five ticks of progress kept
            MapStorage storage = world.getPerWorldStorage();
            // Acts like a restart. It saves the storage, writes the loaded vanish data to NBT, and
            // reads that NBT into a fresh Data put back under the same name, so later ticks run
            // from the reloaded copy.
            storage.func_75744_a();
            NBTTagCompound saved = storage.func_75742_a(LockVanishHandler.Data.class, "fendalin_lock_vanish").func_189551_b(new NBTTagCompound());
            LockVanishHandler.Data reloaded = new LockVanishHandler.Data("fendalin_lock_vanish");
            reloaded.func_76184_a(saved);
            storage.func_75745_a("fendalin_lock_vanish", reloaded);
            // 15 ticks have passed since the lock opened, so the second slave is still waiting.
            assertSame(block("keyslave_alt"), world.func_180495_p(origin.func_177982_a(2, 0, 0)).func_177230_c());
            for (int tick = 0; tick < 5; tick++) server.func_71217_p();
            // Five more ticks make 20, which is 10 after the first slave, so the second slave
            // becomes the third replacement. The countdown survived the reload.
            assertSame(ModBlocks.POLISHED_DEEPSLATE, world.func_180495_p(origin.func_177982_a(2, 0, 0)).func_177230_c());
        }
        finally
        {
            config.locks = locks;
            config.reset();
        }
    }

    @Test
    void aTenthOfASecondVanishDelayIsTwoTicks()
    {
        LockedBlockConfig config = ForgeConfigHandler.lockedblocks;
        String[] locks = config.locks;
        try
        {
            // 0.1 seconds at 20 ticks a second is 2 ticks. The slave is still there after one tick
            // and gone after the second.
            config.locks = new String[] {"quick | | | | | 0.1"};
            config.reset();
            // The slave sits east of the lock, and the key is used on the lock one block west of
            // it.
            BlockPos slave = lock(new BlockPos(2150, 64, 0), "quick").func_177982_a(1, 0, 0);
            world.func_175656_a(slave, block("keyslave").func_176223_P());
            use(slave.func_177982_a(-1, 0, 0), player(key("quick", 1), false));
            server.func_71217_p();
            assertFalse(world.func_175623_d(slave));
            server.func_71217_p();
            assertTrue(world.func_175623_d(slave));
        }
        finally
        {
            config.locks = locks;
            config.reset();
        }
    }

    @Test
    void lockPartsResistBreakingExplosionsAndPistonsAndDropNothing()
    {
        for (String name : new String[] {"locked_block", "keyslave", "keyslave_alt"})
        {
            Block part = block(name);
            BlockPos pos = new BlockPos(2200, 64, 0);
            world.func_175656_a(pos, part.func_176223_P());
            // A hardness of -1 makes each part unbreakable by hand.
            assertEquals(-1.0F, part.func_176195_g(part.func_176223_P(), world, pos));
            // Each part also fails the explosion check, reports BLOCK as its push reaction so
            // pistons cannot move it, and drops the empty item.
            assertFalse(part.func_149659_a(new Explosion()));
            assertEquals(EnumPushReaction.BLOCK, part.func_149656_h(part.func_176223_P()));
            assertSame(Items.field_190931_a, part.func_180660_a(part.func_176223_P(), new Random(), 0));
        }
    }
}
