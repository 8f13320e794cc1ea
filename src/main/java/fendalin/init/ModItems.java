/*
 * Registers the mod's items when Forge fires the item registry event, then binds an inventory
 * model to each of them on the client. Both methods apply the same two gates, NuclearCraft being
 * loaded and the asmodeusCraftingItems config flag, so every item that gets a model was
 * registered. The ore's ItemBlock wraps ModBlocks.NETHER_THORIUM_ORE, so block registration must
 * already have set that field.
 */
package fendalin.init;

import fendalin.compat.ModLoadedUtil;
import fendalin.config.ForgeConfigHandler;
import fendalin.items.ItemLore;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the items FendaLin adds. The Nether Thorium Ore's ItemBlock is added
 * only when NuclearCraft is present.
 */
@Mod.EventBusSubscriber
public final class ModItems {

    public static Item TAINTED_TEAR;
    /** Registered only when asmodeusCraftingItems is enabled. */
    public static Item VOID_TEAR;
    public static Item ENIGMOTH_EYE;
    public static Item GHOSTLY_GILLS;

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> e) {
        if (ModLoadedUtil.nuclearcraft.isLoaded()) {
            // The item takes the block's registry name, so the block and its item share one id.
            e.getRegistry().register(new ItemBlock(ModBlocks.NETHER_THORIUM_ORE)
                    .setRegistryName(ModBlocks.NETHER_THORIUM_ORE.getRegistryName()));
        }
        DeepslateBlocks.registerItems(e.getRegistry());
        // Always registered, unlike the three gated items below, which stay null when the flag is
        // off.
        TAINTED_TEAR = registerLoreItem(e, "tainted_tear");
        if (ForgeConfigHandler.server.asmodeusCraftingItems) {
            VOID_TEAR = registerLoreItem(e, "void_tear");
            ENIGMOTH_EYE = registerLoreItem(e, "enigmoth_eye");
            GHOSTLY_GILLS = registerLoreItem(e, "ghostly_gills");
        }
    }

    /** Registers an {@link ItemLore} under the given name in the misc creative tab. */
    private static Item registerLoreItem(RegistryEvent.Register<Item> e, String name) {
        // Registered as "fendalin:<name>", with "fendalin.<name>" passed alongside, e.g.
        // "fendalin.tainted_tear".
        Item item = new ItemLore(name).setRegistryName("fendalin", name)
                .func_77655_b("fendalin." + name).func_77637_a(CreativeTabs.field_78035_l);
        e.getRegistry().register(item);
        // Returned so the caller can store it in the matching public field for later model
        // binding.
        return item;
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent e) {
        if (ModLoadedUtil.nuclearcraft.isLoaded()) {
            setItemModel(Item.func_150898_a(ModBlocks.NETHER_THORIUM_ORE));
        }
        DeepslateBlocks.registerModels();
        setItemModel(TAINTED_TEAR);
        // Must mirror the gate in registerItems, because a null item here would fail when
        // setItemModel reads its registry name.
        if (ForgeConfigHandler.server.asmodeusCraftingItems) {
            setItemModel(VOID_TEAR);
            setItemModel(ENIGMOTH_EYE);
            setItemModel(GHOSTLY_GILLS);
        }
    }

    @SideOnly(Side.CLIENT)
    private static void setItemModel(Item item) {
        // Binds metadata 0 only, using the item's registry name with the inventory variant, so
        // tainted_tear resolves to fendalin:tainted_tear#inventory.
        ModelLoader.setCustomModelResourceLocation(item, 0,
                new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
