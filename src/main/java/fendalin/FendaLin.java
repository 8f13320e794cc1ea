/*
 * Entry point of the mod. In pre-init it builds the config lookups, sets up packets and entities,
 * then subscribes the event handler classes to the Forge bus. A fixed set is always subscribed,
 * others only when their optional mod is loaded, and the client renderers and effects only on the
 * physical client. Blocks follow in init. The two potions join the registry through the static
 * registry listener, which Forge finds because the class is an event bus subscriber.
 */
package fendalin;

import fendalin.client.AmbientLightningHandler;
import fendalin.client.gui.InfernalHudOffset;
import fendalin.client.render.RenderPlayerBoss;
import fendalin.client.render.RenderWastelandLightning;
import fendalin.client.slam.ClientEffects;
import fendalin.compat.ModLoadedUtil;
import fendalin.config.ForgeConfigHandler;
import fendalin.entity.EntityPlayerBoss;
import fendalin.handlers.*;
import fendalin.init.ModBlocks;
import fendalin.init.ModEntities;
import fendalin.network.PacketHandler;
import fendalin.potion.PotionRadiationFatigue;
import fendalin.potion.PotionWildfire;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "fendalin", name = "FendaLin", version = "1.0")
@Mod.EventBusSubscriber(modid = "fendalin")
public class FendaLin
{
    /**
     * Shared logger; the config parsers and handlers use it to warn about bad config lines and
     * unknown ids.
     */
    public static final Logger LOGGER = LogManager.getLogger("fendalin");

    /**
     * Filled by FML with the one mod instance.
     */
    @Mod.Instance("fendalin")
    public static FendaLin INSTANCE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Runs before any handler is registered, so the parsed maps already exist when events
        // start to arrive.
        ForgeConfigHandler.parseLists();
        PacketHandler.init();
        ModEntities.init();
        // Classes, not instances, are registered, so Forge subscribes their static @SubscribeEvent
        // methods.
        register(LockVanishHandler.class, LeapHandler.class, RetaliationHandler.class, AngryMobHandler.class, GolemInfightingHandler.class,
                 SafeSpawnHandler.class, PlayerBossDamageHandler.class, WolfPackHandler.class, MaulSlamHandler.class,
                 BlockBreakSlowHandler.class, WildfireHandler.class);
        if (Loader.isModLoaded("firstaid")) register(WolfFirstAidHandler.class);
        if (Loader.isModLoaded("srparasites")) register(ParasiteCarapaceHandler.class);
        if (Loader.isModLoaded("baubles")) register(BaublePotionImmunityHandler.class);
        // Needs both mods; Simple Difficulty is checked through the cached ModLoadedUtil,
        // Inspirations straight through Loader.
        if (ModLoadedUtil.simpledifficulty.isLoaded() && Loader.isModLoaded("inspirations")) register(CanteenCauldronHandler.class);
        if (Loader.isModLoaded("openterraingenerator")) register(OTGBiomeSearchHandler.class);
        if (ModLoadedUtil.nuclearcraft.isLoaded()) register(RadiationResistanceApplier.class, RadioactiveLightningHandler.class);
        // The side check keeps the client-only renderers and handlers from being touched on a
        // dedicated server.
        if (FMLCommonHandler.instance().getSide().isClient())
        {
            register(AmbientLightningHandler.class, ClientEffects.class, InfernalHudOffset.class);
            RenderingRegistry.registerEntityRenderingHandler(EntityPlayerBoss.class, RenderPlayerBoss::new);
            // Every lightning bolt, vanilla or not, is drawn by RenderWastelandLightning.
            RenderingRegistry.registerEntityRenderingHandler(EntityLightningBolt.class, RenderWastelandLightning::new);
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        ModBlocks.init();
    }

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event)
    {
        event.getRegistry().registerAll(PotionWildfire.INSTANCE, PotionRadiationFatigue.INSTANCE);
    }

    private static void register(Class<?>... handlers)
    {
        for (Class<?> handler : handlers) MinecraftForge.EVENT_BUS.register(handler);
    }
}
