/*
 * Checks the key item and the locked-block item against the lock types in the mod's locked-block
 * config. The lock id stored on each stack decides its name, tooltip lore, creative entries and
 * tint. Unknown or missing ids fall back to generic text and colour. Setup runs once and looks
 * both items up in the item registry, so every test builds stacks from the registered instances
 * rather than new ones. Other tests drop a key into the overworld, pick a placed locked block back
 * up, and read a lore item's tooltip.
 */
package fendalin.items;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.blocks.BlockLocked;
import fendalin.blocks.TileEntityLock;
import fendalin.config.ForgeConfigHandler;
import fendalin.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemLockKeyTest
{
    /**
     * Both are filled once in start and shared by every test.
     */
    private static Item key;
    private static Item lock;

    @BeforeAll
    static void start() throws Exception
    {
        // Runs before the two lookups below, which read registries this start fills.
        FMLLaunchHandler.start();
        key = ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", "lock_key"));
        lock = ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", "locked_block"));
    }

    @Test
    void keyAndLockItemsTakeNameLoreCreativeEntriesAndTintFromTheLockType()
    {
        // For "brutal_arachnid" the name is "Arachnid Key", not "Brutal Arachnid Key", so a known
        // id takes its name from the configured lock type instead of from the id text.
        ItemStack arachnid = ItemLockKey.createStack(key, "brutal_arachnid");
        assertEquals("Arachnid Key", arachnid.func_82833_r());
        BlockLocked block = (BlockLocked) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fendalin", "locked_block"));
        // Lock stacks come from the block's own createStack, and their name also comes from the
        // lock type rather than the id.
        assertEquals("Sarevok's Lock", block.createStack("brutal_sarevok").func_82833_r());
        List<String> tooltip = new ArrayList<>();
        // A key's tooltip holds the type's lore line first and then a fixed hint line, each with
        // its own section-sign formatting prefix.
        key.func_77624_a(arachnid, null, tooltip, null);
        assertEquals("§7Pulled from the remains of the great spider.", tooltip.get(0));
        assertEquals("§8Opens the lock with the same id", tooltip.get(1));
        tooltip.clear();
        lock.func_77624_a(block.createStack("brutal_horror"), null, tooltip, null);
        // A lock's tooltip is exactly its type's lockLore list, with no hint line added.
        assertEquals(ForgeConfigHandler.lockedblocks.getLockType("brutal_horror").lockLore, tooltip);

        NonNullList<ItemStack> keys = NonNullList.func_191196_a();
        // Both tab calls fill the same list, yet the total equals the number of lock types, so
        // only one of the two tabs adds entries, in config iteration order.
        key.func_150895_a(CreativeTabs.field_78026_f, keys);
        key.func_150895_a(CreativeTabs.field_78030_b, keys);
        assertEquals(ForgeConfigHandler.lockedblocks.getLockTypes().size(), keys.size());
        assertEquals("brutal_arachnid", ItemLockKey.getLockId(keys.get(0)));
        NonNullList<ItemStack> locks = NonNullList.func_191196_a();
        lock.func_150895_a(CreativeTabs.field_78030_b, locks);
        // The lock list holds one stack with an empty id first, then one per lock type. Index 1 is
        // therefore the type at key index 0 ("brutal_arachnid"), and index 2 is the second
        // configured type.
        assertEquals(keys.size() + 1, locks.size());
        assertEquals("", ItemLockKey.ItemBlockLocked.getLockId(locks.get(0)));
        assertEquals("brutal_gatekeeper", ItemLockKey.ItemBlockLocked.getLockId(locks.get(2)));

        // The colour handler is read from the client's item colour map for the key item. Tint
        // index 0 gives the lock type's colour and index 1 gives -1.
        IItemColor tint = Minecraft.func_71410_x().field_184128_aI.itemColorMap.get(key);
        assertEquals(0x9d9684, tint.func_186726_a(arachnid, 0));
        assertEquals(-1, tint.func_186726_a(arachnid, 1));
    }

    @Test
    void unknownLockTypesAndKeysWithoutAnIdFallBack()
    {
        // An id with no lock type is turned into words: underscores and runs of spaces become
        // single spaces and each word is capitalised, so "iron_gate  door" becomes "Iron Gate Door
        // Key".
        ItemStack unknown = ItemLockKey.createStack(key, "iron_gate  door");
        assertEquals("Iron Gate Door Key", unknown.func_82833_r());
        // An unknown type tints layer 0 with 0xFFFFFF and has only one tooltip line, since it has
        // no lore.
        assertEquals(0xFFFFFF, Minecraft.func_71410_x().field_184128_aI.itemColorMap.get(key).func_186726_a(unknown, 0));
        List<String> tooltip = new ArrayList<>();
        key.func_77624_a(unknown, null, tooltip, null);
        assertEquals(1, tooltip.size());
        // A stack with no lock id at all falls back to the bare word Key or Lock.
        assertEquals("Key", new ItemStack(key).func_82833_r());
        assertEquals("Lock", new ItemStack(lock).func_82833_r());
    }

    @Test
    void droppedKeysGlowAndTakeNoDamageAndPickBlockKeepsTheLockId()
    {
        WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        EntityItem dropped = new EntityItem(world, 2300, 64, 0, ItemLockKey.createStack(key, "brutal_dev"));
        dropped.func_70015_d(5);
        world.func_72838_d(dropped);
        // One world tick runs after spawning so the dropped key's update can set its flags before
        // they are read.
        world.func_72835_b();
        assertTrue(dropped.func_184202_aL());
        assertTrue(dropped.func_190530_aW());
        assertFalse(dropped.func_70027_ad());

        // The lock id lives in the tile entity at the placed block; pick-block must copy it onto
        // the returned stack, even with null passed for the hit result and player.
        BlockPos pos = new BlockPos(2300, 64, 5);
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fendalin", "locked_block"));
        world.func_175656_a(pos, block.func_176223_P());
        ((TileEntityLock) world.func_175625_s(pos)).setLockId("brutal_voxhaven");
        ItemStack picked = block.getPickBlock(block.func_176223_P(), null, world, pos, null);
        assertEquals("brutal_voxhaven", ItemLockKey.ItemBlockLocked.getLockId(picked));
    }

    @Test
    void loreItemsShowTheirLoreLine()
    {
        List<String> tooltip = new ArrayList<>();
        ModItems.TAINTED_TEAR.func_77624_a(new ItemStack(ModItems.TAINTED_TEAR), null, tooltip, null);
        // Comparing the list's toString checks both the line's text and that the tooltip has
        // exactly one entry.
        assertEquals("[§7A tear shed by a tainted soul.]", tooltip.toString());
    }
}
