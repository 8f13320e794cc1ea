/*
 * Registers the mod's blocks during Forge's block registry event, adding the Nether Thorium Ore
 * only when NuclearCraft is loaded and handing all deepslate work to DeepslateBlocks. A later call
 * to init attaches the ore's ore dictionary entry, a smelting recipe and a world generator, so it
 * relies on registerBlocks having already set NETHER_THORIUM_ORE. The public fields are shared
 * state read by other classes such as ModItems, and none of the deepslate fields is assigned in
 * this class.
 */
package fendalin.init;

import fendalin.blocks.BlockDeepslateSlab;
import fendalin.blocks.BlockNetherThoriumOre;
import fendalin.compat.ModLoadedUtil;
import fendalin.world.NetherThoriumGenerator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Registers the FendaLin blocks. The Nether Thorium Ore is added only when NuclearCraft is
 * present and smelts into NuclearCraft's ingot item.
 */
@Mod.EventBusSubscriber
public final class ModBlocks {

    /** Null when NuclearCraft is absent. */
    public static Block NETHER_THORIUM_ORE;

    // Deepslate blocks
    public static Block DEEPSLATE;
    public static Block COBBLED_DEEPSLATE;
    public static Block POLISHED_DEEPSLATE;
    public static Block DEEPSLATE_BRICKS;
    public static Block DEEPSLATE_TILES;
    public static Block CRACKED_DEEPSLATE_BRICKS;
    public static Block CRACKED_DEEPSLATE_TILES;
    public static Block CHISELED_DEEPSLATE;
    // Stairs
    public static Block DEEPSLATE_STAIRS;
    public static Block COBBLED_DEEPSLATE_STAIRS;
    public static Block POLISHED_DEEPSLATE_STAIRS;
    public static Block DEEPSLATE_BRICK_STAIRS;
    public static Block DEEPSLATE_TILE_STAIRS;
    // Half slabs + their matching double slabs
    public static BlockDeepslateSlab.HalfSlab DEEPSLATE_SLAB, COBBLED_DEEPSLATE_SLAB,
            POLISHED_DEEPSLATE_SLAB, DEEPSLATE_BRICK_SLAB, DEEPSLATE_TILE_SLAB;
    /**
     * Each double slab field sits beside the half slab of the same material on the line above, in
     * the same order.
     */
    public static BlockDeepslateSlab.DoubleSlab DEEPSLATE_SLAB_DOUBLE, COBBLED_DEEPSLATE_SLAB_DOUBLE,
            POLISHED_DEEPSLATE_SLAB_DOUBLE, DEEPSLATE_BRICK_SLAB_DOUBLE, DEEPSLATE_TILE_SLAB_DOUBLE;
    // Deepslate ores
    public static Block DEEPSLATE_COAL_ORE, DEEPSLATE_IRON_ORE, DEEPSLATE_GOLD_ORE,
            DEEPSLATE_REDSTONE_ORE, DEEPSLATE_LAPIS_ORE, DEEPSLATE_EMERALD_ORE,
            DEEPSLATE_DIAMOND_ORE;
    public static Block DEEPSLATE_SILVER_ORE, DEEPSLATE_COPPER_ORE, DEEPSLATE_LEAD_ORE,
            DEEPSLATE_THORIUM_ORE, DEEPSLATE_URANIUM_ORE, DEEPSLATE_BORON_ORE,
            DEEPSLATE_LITHIUM_ORE, DEEPSLATE_CRYSTAL_ORE;

    /**
     * Static, so the class-level subscriber annotation lets Forge call it without an instance when
     * blocks are registered.
     */
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> e) {
        // ModItems and init repeat this same check, and all three must agree or one of them would
        // touch a null NETHER_THORIUM_ORE.
        if (ModLoadedUtil.nuclearcraft.isLoaded()) {
            NETHER_THORIUM_ORE = new BlockNetherThoriumOre()
                    .setRegistryName("fendalin", "nether_thorium_ore")
                    .func_149663_c("fendalin.nether_thorium_ore");
            e.getRegistry().register(NETHER_THORIUM_ORE);
        }
        // Runs whether or not NuclearCraft is present.
        DeepslateBlocks.registerBlocks(e.getRegistry());
    }

    /** Ore dict + smelting recipe + world generation. */
    public static void init() {
        DeepslateBlocks.init();
        if (ModLoadedUtil.nuclearcraft.isLoaded()) {
            // Listing the ore under oreThorium lets ore dictionary recipes that ask for that name
            // accept it.
            OreDictionary.registerOre("oreThorium", NETHER_THORIUM_ORE);
            Item ncIngot = ForgeRegistries.ITEMS.getValue(new ResourceLocation("nuclearcraft", "ingot"));
            // If the lookup yields no item, only the smelting recipe is skipped and the world
            // generator below is still registered.
            if (ncIngot != null) {
                // Smelts to metadata 3 of NuclearCraft's ingot item.
                GameRegistry.addSmelting(NETHER_THORIUM_ORE, new ItemStack(ncIngot, 1, 3), 0.5F);
            }
            GameRegistry.registerWorldGenerator(new NetherThoriumGenerator(), 0);
        }
    }
}
