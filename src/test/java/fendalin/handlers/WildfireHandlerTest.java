/*
 * Checks four things about the wildfire handler. A listed weapon, used in melee from the main hand
 * or thrown, sets the target on fire and gives it the Wildfire effect. The effect lights the
 * target again while reignite is on. Listed weapons get one tooltip line, taken from the mod's own
 * key when one is translated and from a generic line otherwise. Radiation fatigue slows block
 * breaking. The world is fetched once before all tests, and every config value a test changes is
 * restored in finally.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WildfireConfig;
import fendalin.potion.PotionRadiationFatigue;
import fendalin.potion.PotionWildfire;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WildfireHandlerTest
{
    private static WorldServer world;
    /**
     * The item is registered under an id that is expected to be a key in the wildfire weapons map,
     * as read back further down.
     */
    private static final Item katana = new Item().setRegistryName("spartanfire", "katana_fire_dragonbone");

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
    }

    private static EntityPlayer attacker(Item held)
    {
        EntityPlayer player = new EntityPlayerMP(world, "pyro");
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(held));
        return player;
    }

    private static EntityLivingBase hit(DamageSource source)
    {
        EntitySheep sheep = new EntitySheep(world);
        // The sheep is hit without being added to the world, so only the damage handling runs. The
        // first test adds it afterwards to watch the effect tick.
        sheep.func_70107_b(2400, 64, 0);
        sheep.func_70097_a(source, 1.0F);
        return sheep;
    }

    @Test
    void listedWeaponHitSetsFireAndWildfireWhichReignitesWhileItLasts()
    {
        EntityLivingBase sheep = hit(DamageSource.func_76365_a(attacker(katana)));
        assertTrue(sheep.func_70027_ad());
        PotionEffect effect = sheep.func_70660_b(PotionWildfire.INSTANCE);
        // The duration in ticks is getFireSeconds(2) times 20, with amplifier 1.
        assertEquals(PotionWildfire.getFireSeconds(2) * 20, effect.func_76459_b());
        assertEquals(1, effect.func_76458_c());
        world.func_72838_d(sheep);
        // The fire is put out and five world ticks run, so the sheep burning again shows the
        // effect relit it.
        sheep.func_70066_B();
        for (int tick = 0; tick < 5; tick++) world.func_72835_b();
        assertTrue(sheep.func_70027_ad());
        try
        {
            ForgeConfigHandler.wildfire.reignite = false;
            // With reignite off, the same five ticks must leave the fire out.
            sheep.func_70066_B();
            for (int tick = 0; tick < 5; tick++) world.func_72835_b();
            assertFalse(sheep.func_70027_ad());
        }
        finally
        {
            ForgeConfigHandler.wildfire.reignite = true;
            // The sheep was added to the shared world, so it is killed whether or not the
            // assertions passed.
            sheep.func_70106_X();
        }
    }

    @Test
    void onlyMeleeMainHandOrThrownListedWeaponsRollTheChance()
    {
        EntityPlayer player = attacker(katana);
        // A thrown weapon that carries the listed item counts even though its damage is indirect.
        EntityThrownWeapon thrown = new EntityThrownWeapon(world, player, new ItemStack(katana));
        assertNotNull(hit(new EntityDamageSourceIndirect("thrown", thrown, player)).func_70660_b(PotionWildfire.INSTANCE));
        // A projectile from a player holding a listed weapon, or a melee hit with an unlisted one
        assertNull(hit(new EntityDamageSourceIndirect("arrow", new EntitySheep(world), player)).func_70660_b(PotionWildfire.INSTANCE));
        assertFalse(hit(DamageSource.func_76365_a(attacker(Items.field_151103_aS))).func_70027_ad());
        WildfireConfig.WildfireEntry entry = ForgeConfigHandler.wildfire.weapons.get(katana.getRegistryName());
        float chance = entry.chance;
        try
        {
            // With the entry's chance at 0, even a melee hit with the listed weapon must not set
            // fire, so the hit rolls against entry.chance.
            entry.chance = 0.0F;
            assertFalse(hit(DamageSource.func_76365_a(player)).func_70027_ad());
        }
        finally
        {
            entry.chance = chance;
        }
    }

    @Test
    void listedWeaponsShowTheTooltipPerModWithFallback()
    {
        List<String> tooltip = new ArrayList<>();
        // Every event adds to the same list. The katana adds the generic line and the bone adds
        // nothing.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(katana), null, tooltip, null));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Items.field_151103_aS), null, tooltip, null));
        try
        {
            // Once the key for the spartanfire namespace has a translation, the katana's line is
            // taken from it instead of the generic line.
            I18n.TRANSLATIONS.put("fendalin.tooltip.wildfire.spartanfire", "Spartan wildfire");
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(katana), null, tooltip, null));
            ForgeConfigHandler.wildfire.showTooltip = false;
            // With showTooltip off, this event adds nothing, which is why the list ends with
            // exactly two lines.
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(katana), null, tooltip, null));
        }
        finally
        {
            I18n.TRANSLATIONS.remove("fendalin.tooltip.wildfire.spartanfire");
            ForgeConfigHandler.wildfire.showTooltip = true;
        }
        assertEquals(2, tooltip.size());
        assertEquals("§6Inflicts Wildfire", tooltip.get(0));
        assertEquals("Spartan wildfire", tooltip.get(1));
    }

    @Test
    void radiationFatigueSlowsBlockBreakingByItsAmplifier()
    {
        EntityPlayer player = attacker(Items.field_151103_aS);
        // Radiation fatigue at amplifier 1 must bring the original break speed of 8.0 down to 2.0,
        // a factor of four.
        player.func_70690_d(new PotionEffect(PotionRadiationFatigue.INSTANCE, 100, 1));
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, null, 8.0F, new BlockPos(0, 64, 0));
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(2.0F, event.getNewSpeed());
    }
}
