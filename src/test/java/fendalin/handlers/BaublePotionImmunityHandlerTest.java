/*
 * Checks that wearing a bauble listed in the server config blocks the potions listed for it. The
 * ring and two potions are registered under a test namespace. Rules are set once for the whole
 * class and applied by posting a config-changed event for fendalin. The AfterAll method restores
 * the original list the same way. Each test adds potion effects to fresh players and a creeper,
 * then checks which effects took hold.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import baubles.api.BaublesApi;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BaublePotionImmunityHandlerTest
{
    private static final Item RING = new Item().setRegistryName("fendalintest", "ring");
    private static final Potion POISON = new Potion(true, 0) { }.setRegistryName("fendalintest", "poison");
    private static final Potion WITHER = new Potion(true, 0) { }.setRegistryName("fendalintest", "wither");
    private static String[] list;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        ForgeRegistries.ITEMS.register(RING);
        ForgeRegistries.POTIONS.registerAll(POISON, WITHER);
        list = ForgeConfigHandler.server.baublePotionImmunityList;
        // The first line puts a space before one potion and also names a potion that does not
        // exist. The second line names an item that does not exist, so wither must stay unblocked.
        ForgeConfigHandler.server.baublePotionImmunityList = new String[] {"fendalintest:ring= fendalintest:poison,fendalintest:nothing", "fendalintest:lost=fendalintest:wither"};
        // Posting this event makes the handler reparse the list; assigning the array alone is not
        // enough.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("fendalin", null, false, false));
    }

    @AfterAll
    static void restore()
    {
        ForgeConfigHandler.server.baublePotionImmunityList = list;
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("fendalin", null, false, false));
    }

    @Test
    void aWearerOfAListedBaubleCannotGetItsPotions()
    {
        EntityPlayerMP wearer = new EntityPlayerMP(world(), "Ringbearer");
        // Baubles slot 3 holds the ring. Poison is blocked, but wither still applies because it is
        // listed only for the unknown item.
        BaublesApi.getBaublesHandler(wearer).setStackInSlot(3, new ItemStack(RING));
        wearer.func_70690_d(new PotionEffect(POISON, 200, 0));
        wearer.func_70690_d(new PotionEffect(WITHER, 200, 0));
        assertFalse(wearer.func_70644_a(POISON));
        assertTrue(wearer.func_70644_a(WITHER));
    }

    @Test
    void withoutTheBaubleOrAsAMobThePotionTakesAndUnknownIdsAreSkipped()
    {
        EntityPlayerMP bare = new EntityPlayerMP(world(), "Bare");
        bare.func_70690_d(new PotionEffect(POISON, 200, 0));
        assertTrue(bare.func_70644_a(POISON));
        EntityCreeper creeper = new EntityCreeper(world());
        creeper.func_70690_d(new PotionEffect(POISON, 200, 0));
        // A creeper takes the poison, since immunity applies to players only.
        assertTrue(creeper.func_70644_a(POISON), "only players are immune");
        EntityPlayerMP wearer = new EntityPlayerMP(world(), "Ringbearer");
        // Slot 0 works as well as slot 3, so any bauble slot counts.
        BaublesApi.getBaublesHandler(wearer).setStackInSlot(0, new ItemStack(RING));
        wearer.func_70690_d(new PotionEffect(WITHER, 200, 0));
        assertTrue(wearer.func_70644_a(WITHER), "the line for an unknown item is skipped");
    }
}
