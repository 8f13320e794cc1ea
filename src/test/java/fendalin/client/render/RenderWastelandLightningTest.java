/*
 * Checks that a lightning bolt drawn over a wasteland biome tints the fog. Each probe clears the
 * ambient bolts with a client tick, draws one bolt through the registered lightning renderer, then
 * posts a fog event that starts from grey 0.5 and reads back its blue channel. The lightning
 * config is shared global state, so it is changed inside try and restored in finally.
 */
package fendalin.client.render;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LightningConfig;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderWastelandLightningTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** Blue fog after drawing a fresh bolt at x, with the ambient bolts cleared first. */
    @SuppressWarnings("unchecked")
    private static float blueAfterDrawing(WorldClient world, double x)
    {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        // The player field is cleared only while the END tick is posted. It is then put back, so
        // the render below still sees the same player.
        mc.field_71439_g = null;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.field_71439_g = player;
        Render<EntityLightningBolt> render = (Render<EntityLightningBolt>) RenderingRegistry.entityRenderers.get(EntityLightningBolt.class).createRenderFor(mc.func_175598_ae());
        // Fails early if the registry's factory for lightning bolts does not produce this mod's
        // renderer.
        assertTrue(render instanceof RenderWastelandLightning);
        render.func_76986_a(new EntityLightningBolt(world, x, 64, 8.5, false), 0, 0, 0, 0, 0);
        // Every channel starts at 0.5, so any value other than 0.5 shows that a recent bolt
        // changed the fog.
        EntityViewRenderEvent.FogColors event = new EntityViewRenderEvent.FogColors(0.0, 0.5F, 0.5F, 0.5F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBlue();
    }

    @Test
    void boltsInTheWastelandAreDrawnInItsStyleWhenReplacing()
    {
        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        // Chunk (-250, 0) spans x -4000 to -3985. The bolt at x -3991.5 lands inside the
        // wasteland, and -4007.5 lands in chunk -251, outside it.
        Arrays.fill(world.func_72964_e(-250, 0).biomes, new Biome(new Biome.BiomeProperties("Wasteland")).setRegistryName("nuclearcraft", "nuclear_wasteland"));
        LightningConfig c = ForgeConfigHandler.lightning;
        String[] colors = c.wastelandColors;
        try
        {
            c.wastelandColors = new String[] {"#0000FF"};
            // reset runs after each config change so that the new colour list takes effect.
            c.reset();
            assertTrue(blueAfterDrawing(world, -3991.5) > 0.5F);
            assertEquals(0.5F, blueAfterDrawing(world, -4007.5));
            c.wastelandReplaceVanilla = false;
            // With replacing turned off, a bolt inside the wasteland leaves blue at 0.5.
            assertEquals(0.5F, blueAfterDrawing(world, -3991.5));
        }
        finally
        {
            c.wastelandReplaceVanilla = true;
            c.wastelandColors = colors;
            c.reset();
        }
    }
}
