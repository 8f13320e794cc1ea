/*
 * Checks the mod's registrations in a launched game: block and item links, drops, smelting and
 * ore-dictionary entries, id remapping from other namespaces, items that depend on the config, and
 * sound events. Most tests only read the global registries filled during start. The crystal-ore
 * test adds a block to the global block registry. The lore-item test registers into a fresh
 * ForgeRegistry and restores the statics it disturbs.
 */
package fendalin.init;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModBlocksTest
{
    @BeforeAll
    static void start() throws Exception
    {
        // The launch fills the registries that every test reads.
        FMLLaunchHandler.start();
    }

    private static Block block(String name)
    {
        // Looks up a name in the fendalin namespace; an unknown name returns whatever the registry
        // gives for a miss.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("fendalin", name));
    }

    private static Item item(Block block)
    {
        // Finds the item registered under the block's own name, which is null when the block has
        // no item.
        return ForgeRegistries.ITEMS.getValue(block.getRegistryName());
    }

    private static Item drop(Block block)
    {
        // Uses the default state and a fresh Random on each call.
        return block.func_180660_a(block.func_176223_P(), new Random(), 0);
    }

    @Test
    void deepslateBlocksStairsAndSlabsAreRegisteredWithItemsSmeltingAndOres()
    {
        // For each name, the block's linked item must be the very object registered as an item
        // under that name.
        for (String name : new String[] {"deepslate", "deepslate_tile_stairs", "deepslate_lapis_ore"})
            assertSame(Item.func_150898_a(block(name)), ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", name)));
        assertTrue(item(ModBlocks.DEEPSLATE_SLAB) instanceof ItemSlab);
        assertSame(ModBlocks.DEEPSLATE_SLAB_DOUBLE, block("deepslate_slab_double"));
        // The double slab has no item of its own; it drops the single slab's item instead.
        assertNull(item(ModBlocks.DEEPSLATE_SLAB_DOUBLE));
        assertSame(item(ModBlocks.COBBLED_DEEPSLATE), drop(ModBlocks.DEEPSLATE));
        assertSame(item(ModBlocks.POLISHED_DEEPSLATE), drop(ModBlocks.POLISHED_DEEPSLATE));
        assertSame(item(ModBlocks.DEEPSLATE_SLAB), drop(ModBlocks.DEEPSLATE_SLAB_DOUBLE));
        // Deepslate tiles smelt into cracked deepslate tiles.
        assertSame(item(ModBlocks.CRACKED_DEEPSLATE_TILES), GameRegistry.smelting.get(ModBlocks.DEEPSLATE_TILES).func_77973_b());
        // Ores whose output item is not registered get no recipe
        assertFalse(GameRegistry.smelting.containsKey(ModBlocks.DEEPSLATE_SILVER_ORE));
        // Cobbled deepslate is listed under cobblestone, and both thorium ores under oreThorium.
        assertTrue(OreDictionary.ores.get("cobblestone").contains(ModBlocks.COBBLED_DEEPSLATE));
        assertTrue(OreDictionary.ores.get("oreThorium").containsAll(Arrays.asList(ModBlocks.DEEPSLATE_THORIUM_ORE, ModBlocks.NETHER_THORIUM_ORE)));
    }

    @Test
    void deepslateOresDropWhatTheirSourceDropsWithItsExperience()
    {
        // The shard only has a name and is never registered, so it can be matched only by
        // identity.
        Item shard = new Item().setRegistryName("scalinghealth", "crystalshard");
        Block source = new Block(Material.field_151576_e)
        {
            @Override
            public Item func_180660_a(IBlockState state, Random rand, int fortune)
            {
                return shard;
            }

            @Override
            public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune)
            {
                // Experience grows with fortune, 3 + fortune, so the delegated value can be
                // traced.
                return 3 + fortune;
            }
        };
        World world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        BlockPos pos = new BlockPos(0, 10, 0);
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        // Source not registered yet: the registry answers air, and the ore drops itself
        ModBlocks.DEEPSLATE_CRYSTAL_ORE.getDrops(drops, world, pos, ModBlocks.DEEPSLATE_CRYSTAL_ORE.func_176223_P(), 0);
        assertSame(item(ModBlocks.DEEPSLATE_CRYSTAL_ORE), drops.get(0).func_77973_b());
        drops.clear();
        // Registering the source under the crystal ore's expected name makes the ore delegate to
        // it from then on.
        ForgeRegistries.BLOCKS.register(source.setRegistryName("scalinghealth", "crystalore"));
        ModBlocks.DEEPSLATE_CRYSTAL_ORE.getDrops(drops, world, pos, ModBlocks.DEEPSLATE_CRYSTAL_ORE.func_176223_P(), 2);
        assertEquals(1, drops.size());
        assertSame(shard, drops.get(0).func_77973_b());
        // Fortune 2 gives 3 + 2 = 5, the source's experience passed through unchanged.
        assertEquals(5, ModBlocks.DEEPSLATE_CRYSTAL_ORE.getExpDrop(ModBlocks.DEEPSLATE_CRYSTAL_ORE.func_176223_P(), world, pos, 2));
        // No source: the ore drops itself without experience
        drops.clear();
        ModBlocks.DEEPSLATE_SILVER_ORE.getDrops(drops, world, pos, ModBlocks.DEEPSLATE_SILVER_ORE.func_176223_P(), 0);
        assertSame(item(ModBlocks.DEEPSLATE_SILVER_ORE), drops.get(0).func_77973_b());
        assertEquals(0, ModBlocks.DEEPSLATE_SILVER_ORE.getExpDrop(ModBlocks.DEEPSLATE_SILVER_ORE.func_176223_P(), world, pos, 0));
    }

    @Test
    void legacyDeepslateIdsAreRemappedToFendalin()
    {
        // Three cases: a known id from contenttweaker, an unknown id from contentcreator, and an
        // id from a namespace that is not remapped.
        RegistryEvent.MissingMappings.Mapping<Block> tiles = new RegistryEvent.MissingMappings.Mapping<>(ForgeRegistries.BLOCKS, new ResourceLocation("contenttweaker", "deepslate_tiles"), 1);
        RegistryEvent.MissingMappings.Mapping<Block> unknown = new RegistryEvent.MissingMappings.Mapping<>(ForgeRegistries.BLOCKS, new ResourceLocation("contentcreator", "deepslate_pillar"), 2);
        RegistryEvent.MissingMappings.Mapping<Block> other = new RegistryEvent.MissingMappings.Mapping<>(ForgeRegistries.BLOCKS, new ResourceLocation("othermod", "deepslate"), 3);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.MissingMappings<>(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS, Arrays.asList(tiles, unknown, other)));
        assertSame(ModBlocks.DEEPSLATE_TILES, tiles.getTarget());
        // Both targets must be null. When unknown's target is null the ternary checks other's, and
        // otherwise it checks unknown's non-null target, which fails the assertion.
        assertNull(unknown.getTarget() == null ? other.getTarget() : unknown.getTarget());
        RegistryEvent.MissingMappings.Mapping<Item> item = new RegistryEvent.MissingMappings.Mapping<>(ForgeRegistries.ITEMS, new ResourceLocation("contentcreator", "cobbled_deepslate"), 4);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.MissingMappings<>(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS, Arrays.asList(item)));
        // Item mappings go to the block item of cobbled deepslate.
        assertSame(Item.func_150898_a(ModBlocks.COBBLED_DEEPSLATE), item.getTarget());
    }

    @Test
    void loreItemsTaintedTearAlwaysTheOthersOnlyWithAsmodeusCraftingItems()
    {
        for (String name : new String[] {"tainted_tear", "void_tear", "enigmoth_eye", "ghostly_gills"})
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("fendalin", name)), name);
        Item tear = ModItems.TAINTED_TEAR;
        // A copy of the block-to-item map so the finally block can put back entries that the extra
        // item registration overwrites.
        Map<Block, Item> blockItems = new HashMap<>(Item.field_179220_a);
        boolean flag = ForgeConfigHandler.server.asmodeusCraftingItems;
        try
        {
            ForgeConfigHandler.server.asmodeusCraftingItems = false;
            // A fresh registry keeps the global item registry unchanged. registerItems still
            // writes ModItems.TAINTED_TEAR, which the finally block restores.
            ForgeRegistry<Item> registry = new ForgeRegistry<>(Item.class, null);
            ModItems.registerItems(new RegistryEvent.Register<>(new ResourceLocation("minecraft", "items"), registry));
            assertTrue(registry.containsKey(new ResourceLocation("fendalin", "tainted_tear")));
            assertFalse(registry.containsKey(new ResourceLocation("fendalin", "void_tear")));
            assertFalse(registry.containsKey(new ResourceLocation("fendalin", "ghostly_gills")));
        }
        finally
        {
            ForgeConfigHandler.server.asmodeusCraftingItems = flag;
            ModItems.TAINTED_TEAR = tear;
            Item.field_179220_a.putAll(blockItems);
        }
    }

    @Test
    void soundEventsAreRegistered()
    {
        assertSame(ModSounds.DEEPSLATE_BREAK, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fendalin", "block.deepslate.break")));
        // Exactly 10 sound events use the fendalin namespace, so adding or removing one changes
        // this number.
        assertEquals(10, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.func_110624_b().equals("fendalin")).count());
        // The deepslate block uses ModSounds.DEEPSLATE as its sound type.
        assertSame(ModSounds.DEEPSLATE, ModBlocks.DEEPSLATE.func_185467_w());
    }
}
