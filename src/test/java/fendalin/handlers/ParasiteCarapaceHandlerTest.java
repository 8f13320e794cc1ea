/*
 * Checks the carapace that soaks up part of the damage dealt to parasites. Each hit is posted as a
 * LivingDamageEvent, and the amount left in the event is what the parasite would take. A hit
 * drains the carapace's budget and world ticks refill it. Its Max, Amount and Rate are written to
 * the parasite's FendaLinCarapace tag. The parasite subclass is registered as
 * srparasites:carapace_test so the mob blacklist can name it.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SRParasiteConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParasiteCarapaceHandlerTest
{
    public static class Parasite extends EntityParasiteBase
    {
        public Parasite(World world)
        {
            super(world);
        }
    }

    private static WorldServer world;
    private static EntityPlayerMP player;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        // Registered only when absent, so running start again does not register the name twice.
        if (!ForgeRegistries.ENTITIES.containsKey(new ResourceLocation("srparasites", "carapace_test")))
            ForgeRegistries.ENTITIES.register(new EntityEntry(Parasite.class, "carapace_test").setRegistryName("srparasites", "carapace_test"));
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        player = new EntityPlayerMP(world, "Hunter");
    }

    private static Parasite parasite(double x)
    {
        Parasite parasite = new Parasite(world);
        parasite.func_70107_b(x, 64, 0.5);
        world.func_72838_d(parasite);
        return parasite;
    }

    private static float hit(Parasite parasite, DamageSource source, float amount)
    {
        LivingDamageEvent event = new LivingDamageEvent(parasite, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // Returns the amount left after all handlers have run, so absorption shows as a smaller
        // number.
        return event.getAmount();
    }

    private static void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }

    @Test
    void carapaceAbsorbsFromARefillingBudgetAndSyncsToTrackers()
    {
        Parasite parasite = parasite(5000.5);
        Minecraft.func_71410_x().field_71441_e.field_72996_f.add(parasite);
        try
        {
            DamageSource melee = DamageSource.func_76365_a(player);
            // A hit of 20 against a full budget of 10: 10 is absorbed and 10 passes. The tag then
            // shows Max 10, Amount 0 and Rate 0.05, and the next hit of 20 passes whole.
            assertEquals(10.0F, hit(parasite, melee, 20.0F), 1e-4F);
            NBTTagCompound client = parasite.getEntityData().func_74775_l("FendaLinCarapace");
            assertEquals(10.0F, client.func_74760_g("Max"));
            assertEquals(0.0F, client.func_74760_g("Amount"));
            assertEquals(0.05F, client.func_74760_g("Rate"));
            assertEquals(20.0F, hit(parasite, melee, 20.0F));

            // Worked number: 40 ticks at Rate 0.05 refill the budget from 0 to 2.0, which the tag
            // shows after StartTracking. A hit of 6 then passes 6 - 2 = 4.
            tick(40);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, parasite));
            assertEquals(2.0F, client.func_74760_g("Amount"), 1e-4F);
            assertEquals(4.0F, hit(parasite, melee, 6.0F), 1e-4F);
        }
        finally
        {
            Minecraft.func_71410_x().field_71441_e.field_72996_f.remove(parasite);
            parasite.func_70106_X();
        }
    }

    @Test
    void blacklistOnlyMeleeAndPermanentBreakHold()
    {
        SRParasiteConfig.CarapaceConfig config = ForgeConfigHandler.srparasites.carapace;
        String[] blacklist = config.mobBlacklist;
        try
        {
            // Blacklisting the registered name lets a hit of 20 through whole; the old list is put
            // back and reset before the next case.
            config.mobBlacklist = new String[] {"carapace_test"};
            config.reset();
            assertEquals(20.0F, hit(parasite(5010.5), DamageSource.func_76365_a(player), 20.0F));
            config.mobBlacklist = blacklist;
            config.reset();

            config.onlyMelee = true;
            Parasite shot = parasite(5020.5);
            // With onlyMelee on, func_76354_b(player, player) passes whole, while func_76365_a on
            // the same parasite has 10 absorbed.
            assertEquals(20.0F, hit(shot, DamageSource.func_76354_b(player, player), 20.0F));
            assertEquals(10.0F, hit(shot, DamageSource.func_76365_a(player), 20.0F), 1e-4F);
            config.onlyMelee = false;

            // That last hit emptied the budget of shot. With carapaceBreaksPermanently on, the 40
            // ticks do not refill it, so the next hit of 20 passes whole.
            config.carapaceBreaksPermanently = true;
            tick(40);
            assertEquals(20.0F, hit(shot, DamageSource.func_76365_a(player), 20.0F));
        }
        finally
        {
            // Every changed setting is put back, with onlyMelee and the permanent break set to
            // false, so other tests see them off.
            config.mobBlacklist = blacklist;
            config.reset();
            config.onlyMelee = false;
            config.carapaceBreaksPermanently = false;
        }
    }
}
