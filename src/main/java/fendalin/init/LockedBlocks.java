/*
 * Registers a lock block and its tile entity, two keyslave block variants built with false and
 * true, their items, and a key item, all through Forge event-bus handlers. The block handler
 * stores the blocks in static fields. The item handler then wraps those blocks in items and
 * creates the key, and the client-only model and color handlers read both. This relies on Forge
 * firing block registration before item registration and before the client events. The key's first
 * tint layer is colored from a lock id read off each stack.
 */
package fendalin.init;

import fendalin.blocks.BlockLockSlave;
import fendalin.blocks.BlockLocked;
import fendalin.blocks.TileEntityLock;
import fendalin.items.ItemLockKey;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "fendalin")
public final class LockedBlocks {

	/**
	 * Set in registerBlocks and stays null until then. The item, model and color handlers read
	 * these fields, so they depend on that event having run first.
	 */
	private static BlockLocked lock;
	private static Block keyslave;
	private static Block keyslaveAlt;
	/**
	 * The key is set in registerItems, and the model and color handlers read it afterwards.
	 */
	private static Item key;
	
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> e) {
		lock = new BlockLocked();
		lock.setRegistryName("fendalin", "locked_block").func_149663_c("fendalin.locked_block");
		keyslave = new BlockLockSlave(false).setRegistryName("fendalin", "keyslave").func_149663_c("fendalin.keyslave");
		keyslaveAlt = new BlockLockSlave(true).setRegistryName("fendalin", "keyslave_alt").func_149663_c("fendalin.keyslave_alt");
		e.getRegistry().registerAll(lock, keyslave, keyslaveAlt);
		// The tile entity is registered under the same id as the lock block,
		// fendalin:locked_block.
		GameRegistry.registerTileEntity(TileEntityLock.class, new ResourceLocation("fendalin", "locked_block"));
	}
	
    @SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> e) {
		key = new ItemLockKey().setRegistryName("fendalin", "lock_key").func_77655_b("fendalin.lock_key");
		// The lock block gets an ItemLockKey.ItemBlockLocked rather than a plain ItemBlock, while
		// both keyslaves get plain ItemBlocks. Each block item takes its block's registry name.
		e.getRegistry().registerAll(new ItemLockKey.ItemBlockLocked(lock).setRegistryName(lock.getRegistryName()),
				new ItemBlock(keyslave).setRegistryName(keyslave.getRegistryName()),
				new ItemBlock(keyslaveAlt).setRegistryName(keyslaveAlt.getRegistryName()),
				key);
	}
    
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void registerModels(ModelRegistryEvent e) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(lock), 0, new ModelResourceLocation(lock.getRegistryName(), "inventory"));
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(keyslave), 0, new ModelResourceLocation(keyslave.getRegistryName(), "inventory"));
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(keyslaveAlt), 0, new ModelResourceLocation(keyslaveAlt.getRegistryName(), "inventory"));
		ModelLoader.setCustomModelResourceLocation(key, 0, new ModelResourceLocation(key.getRegistryName(), "inventory"));
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void registerItemColors(ColorHandlerEvent.Item e) {
		// Only tint layer 0 is colored, using ItemLockKey.getColor of the lock id read from the
		// stack. Every other layer returns -1, which leaves it untinted.
		e.getItemColors().func_186730_a((stack, tintIndex) -> tintIndex == 0 ? ItemLockKey.getColor(ItemLockKey.getLockId(stack)) : -1, key);
	}

	private LockedBlocks() {}

}
