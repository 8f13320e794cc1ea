/*
 * Checks that the wolf-pack handler, listening for First Aid's per-part damage event, moves a
 * direct bite from an untamed wolf onto the body parts named in firstAidBiteParts. It also checks
 * that the changed parts are sent through First Aid's networking. bite builds a before model and
 * an after model, posts the event, and returns the after model as the handler left it. Tamed
 * wolves, indirect damage, a disabled redirect and lists with no known part names leave First
 * Aid's split unchanged. Each test restores the config, and the locale, in finally.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;

import ichttt.mods.firstaid.FirstAid;
import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent;
import ichttt.mods.firstaid.common.network.MessageUpdatePart;

import java.util.Locale;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WolfFirstAidHandlerTest
{
    static WorldServer world;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
    }

    /** Posts a bite that First Aid put 3 damage on the head and 1 on the left leg for, and returns the model after it. */
    static AbstractPlayerDamageModel bite(EntityPlayerMP player, DamageSource source)
    {
        // Fresh models start every part at full health. From the totals below, one part starts at
        // 6 and the other seven at 4, 34 in all.
        AbstractPlayerDamageModel before = new AbstractPlayerDamageModel(), after = new AbstractPlayerDamageModel();
        after.getFromEnum(EnumPlayerPart.HEAD).currentHealth -= 3;
        after.getFromEnum(EnumPlayerPart.LEFT_LEG).currentHealth -= 1;
        MinecraftForge.EVENT_BUS.post(new FirstAidLivingDamageEvent(player, after, before, source));
        return after;
    }

    static float health(AbstractPlayerDamageModel model, EnumPlayerPart part)
    {
        return model.getFromEnum(part).currentHealth;
    }

    @Test
    void wildWolfBitesLandOnTheListedBodyParts()
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        String[] parts = cfg.firstAidBiteParts;
        EntityPlayerMP player = new EntityPlayerMP(world, "bitten");
        EntityWolf wolf = new EntityWolf(world), tamed = new EntityWolf(world);
        tamed.func_70903_f(true);
        try
        {
            // The number of messages already delivered marks where this bite's update messages
            // begin.
            int sent = FirstAid.NETWORKING.delivered.size();
            AbstractPlayerDamageModel after = bite(player, DamageSource.func_76358_a(wolf));
            // With the default parts, the head is back at its full 4 because the 4 damage was
            // moved off it. The total is still 34 - 4 = 30.
            assertEquals(4F, health(after, EnumPlayerPart.HEAD));
            float total = 0;
            for (EnumPlayerPart part : EnumPlayerPart.VALUES) total += health(after, part);
            assertEquals(6 + 7 * 4 - 4F, total);
            // The first message sent for this bite updates the head, and at least one more follows
            // for the other changed parts.
            assertEquals(EnumPlayerPart.HEAD.ordinal(), ((MessageUpdatePart) FirstAid.NETWORKING.delivered.get(sent)).id);
            assertTrue(FirstAid.NETWORKING.delivered.size() > sent + 1);

            // Tamed wolves, indirect bites and a disabled redirect leave First Aid's split alone.
            assertEquals(1F, health(bite(player, DamageSource.func_76358_a(tamed)), EnumPlayerPart.HEAD));
            // Here the sheep deals the damage and the wolf is only its indirect source, so the
            // head keeps First Aid's 4 - 3 = 1.
            assertEquals(1F, health(bite(player, DamageSource.func_76354_b(new EntitySheep(world), wolf)), EnumPlayerPart.HEAD));
            // With the redirect turned off, a direct wild bite also leaves the head at 1.
            cfg.firstAidRedirectBites = false;
            assertEquals(1F, health(bite(player, DamageSource.func_76358_a(wolf)), EnumPlayerPart.HEAD));
            cfg.firstAidRedirectBites = true;

            // Names are read case-insensitively; an unknown name is skipped, and a list of only unknown names changes nothing.
            cfg.firstAidBiteParts = new String[] {" right_leg", "TAIL"};
            // ' right_leg' still matches after its leading space and 'TAIL' matches nothing. The
            // whole 4 lands on the right leg, taking it from 4 to 0, while the head and left leg
            // get their health back.
            after = bite(player, DamageSource.func_76358_a(wolf));
            assertEquals(4F, health(after, EnumPlayerPart.HEAD));
            assertEquals(0F, health(after, EnumPlayerPart.RIGHT_LEG));
            assertEquals(4F, health(after, EnumPlayerPart.LEFT_LEG));
            cfg.firstAidBiteParts = new String[] {"TAIL"};
            assertEquals(1F, health(bite(player, DamageSource.func_76358_a(wolf)), EnumPlayerPart.HEAD));
        }
        finally
        {
            cfg.firstAidBiteParts = parts;
            cfg.firstAidRedirectBites = true;
        }
    }

    @Test
    void lowerCaseBitePartsAreReadOnATurkishSystem()
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        String[] parts = cfg.firstAidBiteParts;
        Locale locale = Locale.getDefault();
        try
        {
            // Under the Turkish locale, upper-casing 'i' gives a dotted capital, so a
            // locale-dependent conversion of 'right_leg' would not match RIGHT_LEG. The bite must
            // still land on the right leg.
            Locale.setDefault(new Locale("tr", "TR"));
            cfg.firstAidBiteParts = new String[] {"right_leg"};
            AbstractPlayerDamageModel after = bite(new EntityPlayerMP(world, "bitten"), DamageSource.func_76358_a(new EntityWolf(world)));
            assertEquals(4F, health(after, EnumPlayerPart.HEAD));
            assertEquals(0F, health(after, EnumPlayerPart.RIGHT_LEG));
        }
        finally
        {
            Locale.setDefault(locale);
            cfg.firstAidBiteParts = parts;
        }
    }
}
