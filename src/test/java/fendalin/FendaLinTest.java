/*
 * Boots the mod once and checks what startup leaves behind: default config values, the parsed
 * angry-mob table, every handler class registered on the event bus, and the boss renderer. A
 * second test rewrites the angry-mob rules and posts config-change events. It shows that only an
 * event for the "fendalin" mod id reparses the rules, and it restores them afterwards.
 */
package fendalin;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.client.AmbientLightningHandler;
import fendalin.client.gui.InfernalHudOffset;
import fendalin.client.slam.ClientEffects;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.AngryMobConfig;
import fendalin.entity.EntityPlayerBoss;
import fendalin.handlers.*;
import fendalin.init.ModBlocks;
import fendalin.init.ModItems;

import java.util.Arrays;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FendaLinTest
{
    @BeforeAll
    static void start() throws Exception
    {
        // Started once for the class; every test relies on the mod already being loaded.
        FMLLaunchHandler.start();
    }

    @Test
    void startLoadsTheModWithItsConfigAndHandlers()
    {
        assertSame(FMLLaunchHandler.mods.get(0), FendaLin.INSTANCE);
        assertEquals(4, ForgeConfigHandler.server.pathFollowLookahead);
        assertTrue(ForgeConfigHandler.server.preventGolemInfighting);
        assertEquals(0.1, ForgeConfigHandler.nuclear.rad_particle_threshold);
        assertTrue(ForgeConfigHandler.mixinToggles.alphaWolfName);
        assertTrue(ForgeConfigHandler.srparasites.maulSlam.isSlamWeapon(new ResourceLocation("srparasites", "weapon_maul")));
        // The default rules give polar bears an entry with a 0.5 chance for adults only, while
        // pigs get no entry.
        AngryMobConfig.Entry bear = ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "polar_bear"));
        assertEquals(0.5F, bear.chance);
        assertTrue(bear.adult && !bear.baby);
        assertNull(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "pig")));
        assertTrue(MinecraftForge.EVENT_BUS.registered.containsAll(Arrays.asList(ForgeConfigHandler.class, LockVanishHandler.class,
            LeapHandler.class, RetaliationHandler.class, AngryMobHandler.class, GolemInfightingHandler.class, SafeSpawnHandler.class,
            PlayerBossDamageHandler.class, WolfPackHandler.class, MaulSlamHandler.class, BlockBreakSlowHandler.class, WildfireHandler.class,
            WolfFirstAidHandler.class, ParasiteCarapaceHandler.class, BaublePotionImmunityHandler.class, CanteenCauldronHandler.class,
            OTGBiomeSearchHandler.class, RadiationResistanceApplier.class, RadioactiveLightningHandler.class, AmbientLightningHandler.class,
            ClientEffects.class, InfernalHudOffset.class, ModBlocks.class, ModItems.class)));
        assertNotNull(RenderingRegistry.entityRenderers.get(EntityPlayerBoss.class));
    }

    @Test
    void configChangeReparsesOnlyForThisMod()
    {
        String[] rules = ForgeConfigHandler.angrymobs.rules;
        try
        {
            // The pig rule has a non-numeric chance and is rejected; the cow rule is valid and
            // sets baby to true.
            ForgeConfigHandler.angrymobs.rules = new String[] {"minecraft:pig, priority=1, chance=x", "minecraft:cow, baby=true"};
            // An event for another mod id must leave the parsed table as it was, so the default
            // polar bear entry is still there.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod", null, false, false));
            assertNotNull(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "polar_bear")));
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("fendalin", null, false, false));
            // After reparsing, the table holds only what the new rules yield: no polar bear, no
            // pig from the broken rule, and a baby cow.
            assertNull(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "polar_bear")));
            assertNull(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "pig")));
            assertTrue(ForgeConfigHandler.angrymobs.angryMobs.get(new ResourceLocation("minecraft", "cow")).baby);
        }
        finally
        {
            // Restoring the array alone would leave the test's parsed table in place, so the lists
            // are parsed again for later tests.
            ForgeConfigHandler.angrymobs.rules = rules;
            ForgeConfigHandler.parseLists();
        }
    }
}
