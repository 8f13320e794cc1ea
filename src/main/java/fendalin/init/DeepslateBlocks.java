/*
 * Builds and registers the deepslate family of full blocks, stairs, slabs and ores, then gives
 * them items, inventory models, ore-dictionary names and furnace recipes. It also remaps missing
 * block and item ids from two legacy namespaces onto same-named fendalin entries. registerBlocks
 * fills the three static lists and the ModBlocks fields, and registerItems, registerModels and
 * init all read them afterwards, so block registration has to come first. Half slabs and double
 * slabs are tied together only by their position in two parallel lists. Smelting outputs are
 * looked up by id in the item registry, so a recipe is added only when that id resolves.
 */
package fendalin.init;

import fendalin.blocks.BlockDeepslate;
import fendalin.blocks.BlockDeepslateOre;
import fendalin.blocks.BlockDeepslateSlab;
import fendalin.blocks.BlockDeepslateStairs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public final class DeepslateBlocks {

	/**
	 * Every block that goes through register is added here in registration order: the full blocks,
	 * the stairs and the ores. Each one later gets a plain ItemBlock and an inventory model.
	 */
	private static final List<Block> SIMPLE_BLOCKS = new ArrayList<>();
	/**
	 * SLABS and DOUBLE_SLABS are parallel lists, so index i in one belongs with index i in the
	 * other. This holds because each double slab is created from a half, in the same order the
	 * halves were registered, and registerItems depends on it.
	 */
	private static final List<BlockDeepslateSlab.HalfSlab> SLABS = new ArrayList<>();
	private static final List<BlockDeepslateSlab.DoubleSlab> DOUBLE_SLABS = new ArrayList<>();

	/**
	 * The order of these calls matters. Each stair constructor reads a ModBlocks field assigned a
	 * few lines above, so a base block must be registered before its stairs. Each double slab
	 * reads its half's registry name, so all halves come before the doubles. Every ModBlocks field
	 * set here is read later by init.
	 */
	public static void registerBlocks(IForgeRegistry<Block> registry) {
		ModBlocks.DEEPSLATE = register(registry, new BlockDeepslate(3.0f), "deepslate");
		ModBlocks.COBBLED_DEEPSLATE = register(registry, new BlockDeepslate(3.5f), "cobbled_deepslate");
		ModBlocks.POLISHED_DEEPSLATE = register(registry, new BlockDeepslate(3.5f), "polished_deepslate");
		ModBlocks.DEEPSLATE_BRICKS = register(registry, new BlockDeepslate(3.5f), "deepslate_bricks");
		ModBlocks.DEEPSLATE_TILES = register(registry, new BlockDeepslate(3.5f), "deepslate_tiles");
		ModBlocks.CRACKED_DEEPSLATE_BRICKS = register(registry, new BlockDeepslate(3.5f), "cracked_deepslate_bricks");
		ModBlocks.CRACKED_DEEPSLATE_TILES = register(registry, new BlockDeepslate(3.5f), "cracked_deepslate_tiles");
		ModBlocks.CHISELED_DEEPSLATE = register(registry, new BlockDeepslate(3.5f), "chiseled_deepslate");
		ModBlocks.DEEPSLATE_STAIRS = register(registry, new BlockDeepslateStairs(ModBlocks.DEEPSLATE), "deepslate_stairs");
		ModBlocks.COBBLED_DEEPSLATE_STAIRS = register(registry, new BlockDeepslateStairs(ModBlocks.COBBLED_DEEPSLATE), "cobbled_deepslate_stairs");
		ModBlocks.POLISHED_DEEPSLATE_STAIRS = register(registry, new BlockDeepslateStairs(ModBlocks.POLISHED_DEEPSLATE), "polished_deepslate_stairs");
		ModBlocks.DEEPSLATE_BRICK_STAIRS = register(registry, new BlockDeepslateStairs(ModBlocks.DEEPSLATE_BRICKS), "deepslate_brick_stairs");
		ModBlocks.DEEPSLATE_TILE_STAIRS = register(registry, new BlockDeepslateStairs(ModBlocks.DEEPSLATE_TILES), "deepslate_tile_stairs");

		// Slabs are built with no base block. The five halves are registered first, and then the
		// five doubles follow in the same order, which keeps the SLABS and DOUBLE_SLABS indexes
		// aligned.
		ModBlocks.DEEPSLATE_SLAB = registerSlab(registry, "deepslate_slab");
		ModBlocks.COBBLED_DEEPSLATE_SLAB = registerSlab(registry, "cobbled_deepslate_slab");
		ModBlocks.POLISHED_DEEPSLATE_SLAB = registerSlab(registry, "polished_deepslate_slab");
		ModBlocks.DEEPSLATE_BRICK_SLAB = registerSlab(registry, "deepslate_brick_slab");
		ModBlocks.DEEPSLATE_TILE_SLAB = registerSlab(registry, "deepslate_tile_slab");
		ModBlocks.DEEPSLATE_SLAB_DOUBLE = registerDoubleSlab(registry, ModBlocks.DEEPSLATE_SLAB);
		ModBlocks.COBBLED_DEEPSLATE_SLAB_DOUBLE = registerDoubleSlab(registry, ModBlocks.COBBLED_DEEPSLATE_SLAB);
		ModBlocks.POLISHED_DEEPSLATE_SLAB_DOUBLE = registerDoubleSlab(registry, ModBlocks.POLISHED_DEEPSLATE_SLAB);
		ModBlocks.DEEPSLATE_BRICK_SLAB_DOUBLE = registerDoubleSlab(registry, ModBlocks.DEEPSLATE_BRICK_SLAB);
		ModBlocks.DEEPSLATE_TILE_SLAB_DOUBLE = registerDoubleSlab(registry, ModBlocks.DEEPSLATE_TILE_SLAB);

		// Ores go into SIMPLE_BLOCKS like the full blocks, so each one gets an ItemBlock and a
		// model. Each ore gets an int and either a namespaced id string or null.
		ModBlocks.DEEPSLATE_COAL_ORE = register(registry, new BlockDeepslateOre(0, "minecraft:coal_ore"), "deepslate_coal_ore");
		ModBlocks.DEEPSLATE_IRON_ORE = register(registry, new BlockDeepslateOre(1, null), "deepslate_iron_ore");
		ModBlocks.DEEPSLATE_GOLD_ORE = register(registry, new BlockDeepslateOre(2, null), "deepslate_gold_ore");
		ModBlocks.DEEPSLATE_REDSTONE_ORE = register(registry, new BlockDeepslateOre(2, "minecraft:redstone_ore"), "deepslate_redstone_ore");
		ModBlocks.DEEPSLATE_LAPIS_ORE = register(registry, new BlockDeepslateOre(1, "minecraft:lapis_ore"), "deepslate_lapis_ore");
		ModBlocks.DEEPSLATE_EMERALD_ORE = register(registry, new BlockDeepslateOre(2, "minecraft:emerald_ore"), "deepslate_emerald_ore");
		ModBlocks.DEEPSLATE_DIAMOND_ORE = register(registry, new BlockDeepslateOre(2, "minecraft:diamond_ore"), "deepslate_diamond_ore");
		ModBlocks.DEEPSLATE_SILVER_ORE = register(registry, new BlockDeepslateOre(2, null), "deepslate_silver_ore");
		ModBlocks.DEEPSLATE_COPPER_ORE = register(registry, new BlockDeepslateOre(1, null), "deepslate_copper_ore");
		ModBlocks.DEEPSLATE_LEAD_ORE   = register(registry, new BlockDeepslateOre(1, null), "deepslate_lead_ore");

		ModBlocks.DEEPSLATE_THORIUM_ORE  = register(registry, new BlockDeepslateOre(2, null), "deepslate_thorium_ore");
		ModBlocks.DEEPSLATE_URANIUM_ORE  = register(registry, new BlockDeepslateOre(2, null), "deepslate_uranium_ore");
		ModBlocks.DEEPSLATE_BORON_ORE    = register(registry, new BlockDeepslateOre(2, null), "deepslate_boron_ore");
		ModBlocks.DEEPSLATE_LITHIUM_ORE  = register(registry, new BlockDeepslateOre(2, null), "deepslate_lithium_ore");

		ModBlocks.DEEPSLATE_CRYSTAL_ORE = register(registry, new BlockDeepslateOre(1, "scalinghealth:crystalore"), "deepslate_crystal_ore");
	}

	/**
	 * Gives the block the registry name fendalin:<name> and passes "fendalin.<name>" to
	 * func_149663_c before registering it. The same block is returned so the caller can store it
	 * in a ModBlocks field in one expression. For example, "deepslate_tiles" becomes
	 * fendalin:deepslate_tiles.
	 */
	private static Block register(IForgeRegistry<Block> registry, Block block, String name) {
		block.setRegistryName("fendalin", name).func_149663_c("fendalin." + name);
		registry.register(block);
		SIMPLE_BLOCKS.add(block);
		return block;
	}

	/**
	 * Works like register, but builds the half slab itself and records it in SLABS instead of
	 * SIMPLE_BLOCKS. As a result, half slabs get an ItemSlab and not a plain ItemBlock.
	 */
	private static BlockDeepslateSlab.HalfSlab registerSlab(IForgeRegistry<Block> registry, String name) {
		BlockDeepslateSlab.HalfSlab slab = new BlockDeepslateSlab.HalfSlab();
		slab.setRegistryName("fendalin", name).func_149663_c("fendalin." + name);
		registry.register(slab);
		SLABS.add(slab);
		return slab;
	}

	/**
	 * The half must already have gone through registerSlab, because its registry name supplies
	 * both the double's id and its key.
	 */
	private static BlockDeepslateSlab.DoubleSlab registerDoubleSlab(IForgeRegistry<Block> registry, BlockDeepslateSlab.HalfSlab half) {
		// The double takes its half's path with a suffix. For example, "deepslate_slab" becomes
		// "fendalin:deepslate_slab_double", while its translation key stays
		// "fendalin.deepslate_slab". The double gets no item or model of its own.
		String name = half.getRegistryName().func_110623_a();
		BlockDeepslateSlab.DoubleSlab slab = new BlockDeepslateSlab.DoubleSlab(half);
		slab.setRegistryName("fendalin", name + "_double").func_149663_c("fendalin." + name);
		registry.register(slab);
		DOUBLE_SLABS.add(slab);
		return slab;
	}

	/**
	 * Each item takes its block's registry name, so block and item ids match, such as
	 * fendalin:deepslate_tiles for both. If the lists are empty, nothing is registered.
	 */
	public static void registerItems(IForgeRegistry<Item> registry) {
		for (Block block : SIMPLE_BLOCKS) {
			registry.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
		}

		// Each ItemSlab is built from the half at index i, passed twice, and the double at the
		// same index, and it takes the half's registry name. Double slabs get no item of their
		// own. If DOUBLE_SLABS held fewer entries than SLABS, get(i) would throw.
		for (int i = 0; i < SLABS.size(); i++) {
			BlockDeepslateSlab.HalfSlab slab = SLABS.get(i);
			registry.register(new ItemSlab(slab, slab, DOUBLE_SLABS.get(i)).setRegistryName(slab.getRegistryName()));
		}
	}
	
	
	/**
	 * These are the only namespaces whose missing ids are treated as old deepslate entries.
	 */
	private static final List<String> LEGACY_NAMESPACES = Arrays.asList("contenttweaker", "contentcreator");

	/** Remaps legacy deepslate block/item ids (contenttweaker:*, contentcreator:*) to fendalin:*. */
	@SubscribeEvent
	public static void remapLegacyBlocks(RegistryEvent.MissingMappings<Block> e) {
		// For each missing block id, a fendalin target is built. The mapping is remapped only when
		// the registry returns a block for that target that is not Blocks.field_150350_a, and any
		// other mapping is left as it is.
		for (RegistryEvent.MissingMappings.Mapping<Block> mapping : e.getAllMappings()) {
			ResourceLocation target = getLegacyTarget(mapping.key);
			if (target == null) continue;
			Block block = ForgeRegistries.BLOCKS.getValue(target);
			if (block != null && block != Blocks.field_150350_a) {
				mapping.remap(block);
			}
		}
	}

	/** Same remap for items. */
	@SubscribeEvent
	public static void remapLegacyItems(RegistryEvent.MissingMappings<Item> e) {
		for (RegistryEvent.MissingMappings.Mapping<Item> mapping : e.getAllMappings()) {
			ResourceLocation target = getLegacyTarget(mapping.key);
			if (target == null) continue;
			Item item = ForgeRegistries.ITEMS.getValue(target);
			// Block items reuse their block's registry name, so the same path rewrite finds the
			// item as well. The item remap follows the same checks as the block remap, using
			// Items.field_190931_a as the excluded value.
			if (item != null && item != Items.field_190931_a) {
				mapping.remap(item);
			}
		}
	}

	private static ResourceLocation getLegacyTarget(ResourceLocation key) {
		// The path is kept unchanged. For example, "contenttweaker:deepslate_tiles" becomes
		// "fendalin:deepslate_tiles". The substring test is case-sensitive, and a legacy path
		// without a same-named fendalin entry is left unmapped by the callers.
		if (LEGACY_NAMESPACES.contains(key.func_110624_b()) && key.func_110623_a().contains("deepslate")) {
			return new ResourceLocation("fendalin", key.func_110623_a());
		}
		// Any other namespace, or a path without "deepslate", yields null. For example,
		// "contenttweaker:ruby_ore" returns null, and the callers skip that mapping.
		return null;
	}

	/**
	 * This reads the ModBlocks fields assigned in registerBlocks, so it must run after them. The
	 * smelting outputs are resolved from the item registry at call time, so an item that is not
	 * registered by then gets no recipe.
	 */
	public static void init() {
		// Ore dictionary entries
		net.minecraftforge.oredict.OreDictionary.registerOre("stone", ModBlocks.DEEPSLATE);
		net.minecraftforge.oredict.OreDictionary.registerOre("cobblestone", ModBlocks.COBBLED_DEEPSLATE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreCoal", ModBlocks.DEEPSLATE_COAL_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreIron", ModBlocks.DEEPSLATE_IRON_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreGold", ModBlocks.DEEPSLATE_GOLD_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreRedstone", ModBlocks.DEEPSLATE_REDSTONE_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreLapis", ModBlocks.DEEPSLATE_LAPIS_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreEmerald", ModBlocks.DEEPSLATE_EMERALD_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreDiamond", ModBlocks.DEEPSLATE_DIAMOND_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreSilver", ModBlocks.DEEPSLATE_SILVER_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreCopper", ModBlocks.DEEPSLATE_COPPER_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreLead", ModBlocks.DEEPSLATE_LEAD_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreThorium", ModBlocks.DEEPSLATE_THORIUM_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreUranium", ModBlocks.DEEPSLATE_URANIUM_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreBoron", ModBlocks.DEEPSLATE_BORON_ORE);
		net.minecraftforge.oredict.OreDictionary.registerOre("oreLithium", ModBlocks.DEEPSLATE_LITHIUM_ORE);

		// Deepslate variant smelting
		GameRegistry.addSmelting(ModBlocks.COBBLED_DEEPSLATE, new ItemStack(ModBlocks.DEEPSLATE), 0.0f);
		// The variant recipes form small chains: cobbled deepslate smelts into deepslate, bricks
		// into cracked bricks and tiles into cracked tiles. Each gives 0 experience.
		GameRegistry.addSmelting(ModBlocks.DEEPSLATE_BRICKS, new ItemStack(ModBlocks.CRACKED_DEEPSLATE_BRICKS), 0.0f);
		GameRegistry.addSmelting(ModBlocks.DEEPSLATE_TILES, new ItemStack(ModBlocks.CRACKED_DEEPSLATE_TILES), 0.0f);

		// Minecraft ores (always present)
		smelt(ModBlocks.DEEPSLATE_COAL_ORE, "minecraft:coal", 0, 0.1f);
		smelt(ModBlocks.DEEPSLATE_IRON_ORE, "minecraft:iron_ingot", 0, 0.7f);
		smelt(ModBlocks.DEEPSLATE_GOLD_ORE, "minecraft:gold_ingot", 0, 1.0f);
		smelt(ModBlocks.DEEPSLATE_REDSTONE_ORE, "minecraft:redstone", 0, 0.7f);
		smelt(ModBlocks.DEEPSLATE_LAPIS_ORE, "minecraft:dye", 4, 0.2f);
		smelt(ModBlocks.DEEPSLATE_EMERALD_ORE, "minecraft:emerald", 0, 1.0f);
		smelt(ModBlocks.DEEPSLATE_DIAMOND_ORE, "minecraft:diamond", 0, 1.0f);

		// Cross-modpack ores (safe: smelt() silently no-ops if the target item isn't loaded)
		smelt(ModBlocks.DEEPSLATE_SILVER_ORE, "iceandfire:silver_ingot", 0, 1.0f);
		smelt(ModBlocks.DEEPSLATE_COPPER_ORE, "iceandfire:copper_ingot", 0, 1.0f);
		// Lead through lithium all smelt into the same nuclearcraft:ingot id and differ only in
		// the meta passed to smelt, which runs from 2 to 6.
		smelt(ModBlocks.DEEPSLATE_LEAD_ORE, "nuclearcraft:ingot", 2, 0.5f);
		smelt(ModBlocks.DEEPSLATE_THORIUM_ORE, "nuclearcraft:ingot", 3, 0.5f);
		smelt(ModBlocks.DEEPSLATE_URANIUM_ORE, "nuclearcraft:ingot", 4, 0.5f);
		smelt(ModBlocks.DEEPSLATE_BORON_ORE, "nuclearcraft:ingot", 5, 0.5f);
		smelt(ModBlocks.DEEPSLATE_LITHIUM_ORE, "nuclearcraft:ingot", 6, 0.5f);
		smelt(ModBlocks.DEEPSLATE_CRYSTAL_ORE, "scalinghealth:crystalshard", 0, 1.0f);
	}

	/**
	 * Resolves the output id in the item registry and adds a recipe for one item with the given
	 * meta and experience. It adds nothing when the lookup gives null or Items.field_190931_a. For
	 * example, "nuclearcraft:ingot" with meta 3 yields a stack of one with meta 3, but only if
	 * that id is registered.
	 */
	private static void smelt(net.minecraft.block.Block input, String output, int meta, float xp) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(output));
		if (item != null && item != Items.field_190931_a) GameRegistry.addSmelting(input, new ItemStack(item, 1, meta), xp);
	}

	/**
	 * Client side only. Every block in SIMPLE_BLOCKS and SLABS gets the model named by its
	 * registry name with the variant "inventory" at meta 0, such as
	 * fendalin:deepslate_tiles#inventory. Double slabs are not in either list and get no model.
	 */
	@SideOnly(Side.CLIENT)
	public static void registerModels() {
		for (Block block : SIMPLE_BLOCKS) {
			setItemModel(block);
		}

		for (Block slab : SLABS) {
			setItemModel(slab);
		}
	}

	@SideOnly(Side.CLIENT)
	private static void setItemModel(Block block) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation(block.getRegistryName(), "inventory"));
	}

	private DeepslateBlocks() {}

}
