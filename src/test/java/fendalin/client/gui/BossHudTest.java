/*
 * Tests the boss bar hooks. A player boss whose config entry has a subtitle gets its bar drawn by
 * the handler, which cancels the vanilla bar, draws the subtitle and makes the bar taller. Other
 * bars pass through unchanged. The bar heights posted in one frame add up to the Infernal HUD
 * offset read after the next frame starts, and a ranked champion has its own offset. The test adds
 * its own boss entry and entities and removes them at the end.
 */
package fendalin.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import c4.champions.common.capability.CapabilityChampionship;
import c4.champions.common.rank.Rank;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.PlayerBossConfig.BossEntry;
import fendalin.entity.EntityPlayerBoss;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.BossInfoClient;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BossHudTest
{
    /**
     * One parent overlay event is shared by every bar and frame event the test posts.
     */
    static final RenderGameOverlayEvent PARENT = new RenderGameOverlayEvent(1, new ScaledResolution(Minecraft.func_71410_x()));

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    static RenderGameOverlayEvent.BossInfo bar(UUID id, int y)
    {
        BossInfoClient info = new BossInfoClient(id, new TextComponentString("Bar"), BossInfo.Color.RED, BossInfo.Overlay.NOTCHED_6);
        // Each bar starts with the vanilla increment of 19.
        RenderGameOverlayEvent.BossInfo event = new RenderGameOverlayEvent.BossInfo(PARENT, ElementType.BOSSINFO, info, 0, y, 19);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    static void frame()
    {
        // A BOSSHEALTH pre-event starts a frame; the offset then reflects the bars posted since
        // the previous one.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(PARENT, ElementType.BOSSHEALTH));
    }

    @Test
    void subtitledBarIsDrawnByTheHandlerAndTheInfernalHudMovesBelowTheBars()
    {
        WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        BossEntry entry = new BossEntry();
        entry.subtitle = "The Tester";
        ForgeConfigHandler.playerbosses.bosses.put("test_subtitle", entry);
        EntityPlayerBoss server = new EntityPlayerBoss(world);
        EntityPlayerBoss client = new EntityPlayerBoss(Minecraft.func_71410_x().field_71441_e);
        try
        {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("BossId", "test_subtitle");
            // Loading the boss from NBT with this id ties it to the test entry. Spawning it and
            // ticking the server world fills in its render data, including the bar UUID.
            server.func_70020_e(tag);
            server.func_70107_b(9000, 64, 0);
            world.func_72838_d(server);
            world.func_72835_b();
            // The client copy takes the server's render data, so it knows the bar id and the
            // subtitle.
            client.getRenderData().func_179237_a(server.getRenderData());
            Minecraft.func_71410_x().field_71441_e.func_72838_d(client);

            frame();
            RenderGameOverlayEvent.BossInfo subtitled = bar(UUID.fromString(client.getRenderData().func_74779_i("BossBar")), 12);
            assertTrue(subtitled.isCanceled());
            // The subtitled bar takes 30 instead of the plain 19, 11 more for the subtitle line.
            assertEquals(30, subtitled.getIncrement());
            assertTrue(Minecraft.func_71410_x().field_71466_p.drawn.contains("The Tester"));
            RenderGameOverlayEvent.BossInfo plain = bar(UUID.randomUUID(), 42);
            assertFalse(plain.isCanceled());
            assertEquals(19, plain.getIncrement());
            frame();
            // The last frame held bars of 30 and 19, giving 49; a frame with no bars brings it
            // back to 0.
            assertEquals(49, InfernalHudOffset.getOffset(null));
            frame();
            assertEquals(0, InfernalHudOffset.getOffset(null));

            EntityCreeper champion = new EntityCreeper(world);
            assertEquals(0, InfernalHudOffset.getOffset(champion));
            CapabilityChampionship.getChampionship(champion).setRank(new Rank(2));
            // A creeper with no rank adds nothing; with rank 2 the offset is 28.
            assertEquals(28, InfernalHudOffset.getOffset(champion));
        }
        finally
        {
            // The client copy is taken out of the client world's entity list directly, and the
            // server world is ticked so it drops the dead boss. Removing the entry leaves other
            // tests only the configured bosses.
            server.func_70106_X();
            client.func_70106_X();
            Minecraft.func_71410_x().field_71441_e.field_72996_f.remove(client);
            world.func_72835_b();
            ForgeConfigHandler.playerbosses.bosses.remove("test_subtitle");
        }
    }
}
