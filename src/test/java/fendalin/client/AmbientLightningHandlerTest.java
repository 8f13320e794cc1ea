/*
 * Checks the client's ambient lightning. Dimension 3 uses the underneath colours and dimension 1
 * the end colours, while in dimension 0 a wasteland or parasite biome picks its list. In each case
 * a bolt must appear within a tick limit and pull the fog toward its configured colour. Helpers
 * build a fresh client world with a given dimension and biome, tick the client, and read the fog
 * after each frame. A second test shows that malformed colour strings are skipped and that a list
 * with no valid entry falls back to a default. Both tests save and restore the config fields and
 * the client's world and player.
 */
package fendalin.client;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LightningConfig;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AmbientLightningHandlerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** Fog colour after a render frame, starting from grey. */
    static float[] fog()
    {
        EntityViewRenderEvent.FogColors event = new EntityViewRenderEvent.FogColors(0.0, 0.5F, 0.5F, 0.5F);
        // The frame event is posted before the fog event, so the fog read reflects this frame.
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.0F));
        MinecraftForge.EVENT_BUS.post(event);
        return new float[] {event.getRed(), event.getGreen(), event.getBlue()};
    }

    /** Clears the bolts, then ticks the client in a fresh world until a bolt flashes; null when none does. */
    static float[] flashIn(int dimension, String biome, int ticks)
    {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = null;
        // A tick with no player clears bolts from an earlier call, so any flash can only come from
        // the world built below.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        WorldClient world = new WorldClient(new WorldInfo(), dimension);
        // Every column of chunk 0,0 gets the named biome; the player then stands at 8.5, 64, 8.5,
        // the middle of that chunk.
        if (biome != null) Arrays.fill(world.func_72964_e(0, 0).biomes, new Biome(new Biome.BiomeProperties(biome)).setRegistryName(biome));
        mc.field_71441_e = world;
        mc.field_71439_g = new EntityPlayerSP(world, "Watcher");
        mc.field_71439_g.func_70107_b(8.5, 64, 8.5);
        for (int i = 0; i < ticks; i++)
        {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            float[] fog = fog();
            // Any channel moved off 0.5 grey counts as a flash.
            if (fog[0] != 0.5F || fog[1] != 0.5F || fog[2] != 0.5F) return fog;
        }
        return null;
    }

    /** The fog moved toward a colour whose channels are each 0 or 255. */
    static void assertTowards(int color, float[] fog)
    {
        assertNotNull(fog);
        // Shifts of 16, 8 and 0 bits pick red, green and blue. For 0xFFFF00, red and green must
        // rise above 0.5 and blue must not.
        for (int c = 0; c < 3; c++) assertEquals((color >> (16 - 8 * c) & 0xFF) != 0, fog[c] > 0.5F, "channel " + c);
    }

    @Test
    void eachPlaceGetsItsBoltsByConfigWithTheFogFlash()
    {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        EntityPlayerSP player = mc.field_71439_g;
        LightningConfig c = ForgeConfigHandler.lightning;
        String[] underneath = c.underneathColors, end = c.endColors, wasteland = c.wastelandColors, parasite = c.parasiteColors;
        double ui = c.underneathInterval, ei = c.endInterval, wi = c.wastelandInterval, pi = c.parasiteInterval;
        int wm = c.wastelandMaxDistance, pm = c.parasiteMaxDistance;
        try
        {
            // Every interval is set to 0.5 and both distances to 1. Each list gets one pure
            // colour, so the direction of a flash shows which list it came from.
            c.underneathInterval = c.endInterval = c.wastelandInterval = c.parasiteInterval = 0.5;
            c.wastelandMaxDistance = c.parasiteMaxDistance = 1;
            c.underneathColors = new String[] {"#FF0000"};
            c.endColors = new String[] {"#00FF00"};
            c.wastelandColors = new String[] {"#0000FF"};
            c.parasiteColors = new String[] {"#FFFF00"};
            c.reset();
            // Dimension 3 uses the underneath list and dimension 1 the end list; in dimension 0
            // the biome decides.
            assertTowards(0xFF0000, flashIn(3, null, 400));
            assertTowards(0x00FF00, flashIn(1, null, 400));
            assertTowards(0x0000FF, flashIn(0, "nuclearcraft:nuclear_wasteland", 400));
            assertTowards(0xFFFF00, flashIn(0, "srparasites:biome_parasite", 400));
            // Plains in dimension 0 matches no list, so no flash comes in 100 ticks; with
            // wasteland lightning off, the wasteland gives none either.
            assertNull(flashIn(0, "minecraft:plains", 100));
            c.wastelandLightning = false;
            assertNull(flashIn(0, "nuclearcraft:nuclear_wasteland", 100));
        }
        finally
        {
            c.wastelandLightning = true;
            c.underneathColors = underneath;
            c.endColors = end;
            c.wastelandColors = wasteland;
            c.parasiteColors = parasite;
            c.underneathInterval = ui;
            c.endInterval = ei;
            c.wastelandInterval = wi;
            c.parasiteInterval = pi;
            c.wastelandMaxDistance = wm;
            c.parasiteMaxDistance = pm;
            c.reset();
            mc.field_71441_e = world;
            mc.field_71439_g = player;
        }
    }

    @Test
    void malformedColoursAreSkippedAndAllBadFallsBack()
    {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        EntityPlayerSP player = mc.field_71439_g;
        LightningConfig c = ForgeConfigHandler.lightning;
        String[] underneath = c.underneathColors;
        double ui = c.underneathInterval;
        try
        {
            c.underneathInterval = 0.5;
            // Only " #00FFFF " is accepted, even with its surrounding spaces; the other entries
            // are skipped, so every flash goes toward cyan.
            c.underneathColors = new String[] {"red", "", "FFC00000", " #00FFFF "};
            c.reset();
            assertTowards(0x00FFFF, flashIn(3, null, 400));
            // With no valid entry, the list falls back to a default colour in which only the red
            // channel is set.
            c.underneathColors = new String[] {"#GG0000"};
            c.reset();
            assertTowards(0xC00000, flashIn(3, null, 400));
        }
        finally
        {
            c.underneathColors = underneath;
            c.underneathInterval = ui;
            c.reset();
            mc.field_71441_e = world;
            mc.field_71439_g = player;
        }
    }
}
