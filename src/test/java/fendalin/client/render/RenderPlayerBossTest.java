/*
 * Builds the player boss renderer through its registered factory and renders a boss of every model
 * twice. The first pass is bare; the second adds skin, slim arms, opacity, scale, subtitle, wings,
 * horns and a bow. Each pass goes through the drawing calls and every layer, then checks the
 * chosen texture and the main model class each model leaves. Finally the loaded flag of
 * ModLoadedUtil.xat is switched off by reflection to show that a fresh renderer gets no wing
 * layer, and the flag is put back afterwards.
 */
package fendalin.client.render;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.compat.ModLoadedUtil;
import fendalin.config.folders.PlayerBossConfig.BossModel;
import fendalin.entity.EntityPlayerBoss;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderPlayerBossTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    static RenderPlayerBoss create()
    {
        // Each call makes a new renderer, so the layer list reflects the loaded flag at the moment
        // the renderer is made.
        return (RenderPlayerBoss) RenderingRegistry.entityRenderers.get(EntityPlayerBoss.class).createRenderFor(Minecraft.func_71410_x().func_175598_ae());
    }

    @SuppressWarnings("unchecked")
    static List<LayerRenderer<EntityPlayerBoss>> layers(RenderPlayerBoss render) throws Exception
    {
        // The layer list is a protected field of RenderLivingBase, so it is read by reflection.
        Field field = RenderLivingBase.class.getDeclaredField("field_177097_h");
        field.setAccessible(true);
        return (List<LayerRenderer<EntityPlayerBoss>>) field.get(render);
    }

    @Test
    void registeredRendererDrawsEveryModelAndAddsWingsOnlyWithXat() throws Exception
    {
        RenderPlayerBoss render = create();
        List<LayerRenderer<EntityPlayerBoss>> layers = layers(render);
        // With xat loaded, the wing layer is the last one added.
        assertEquals("LayerWings", layers.get(layers.size() - 1).getClass().getSimpleName());
        for (BossModel model : BossModel.values())
        {
            for (boolean styled : new boolean[] {false, true})
            {
                EntityPlayerBoss boss = new EntityPlayerBoss(Minecraft.func_71410_x().field_71441_e);
                NBTTagCompound data = boss.getRenderData();
                data.func_74778_a("Model", model.name());
                if (styled)
                {
                    data.func_74778_a("Skin", "knight");
                    data.func_74757_a("Slim", true);
                    data.func_74776_a("Opacity", 0.5F);
                    data.func_74776_a("Scale", 2.0F);
                    data.func_74778_a("Subtitle", "Second line");
                    data.func_74757_a("Wings", true);
                    data.func_74778_a("Horns", "DRAGON");
                    boss.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(new ItemBow()));
                }
                // Drives the renderer's drawing entry points and then every layer, so each model
                // and option is rendered at least once without throwing.
                render.func_76986_a(boss, 0, 0, 0, 0, 1);
                render.func_77036_a(boss, 0, 0, 0, 0, 0, 0.0625F);
                render.func_77041_b(boss, 1);
                render.func_188296_a(boss, 0, 0, 0, "Boss", 1);
                for (LayerRenderer<EntityPlayerBoss> layer : layers) layer.func_177141_a(boss, 0, 0, 1, 0, 0, 0, 0.0625F);
                ResourceLocation texture = render.func_110775_a(boss);
                // A styled boss's "knight" skin maps to textures/entity/player_boss/knight.png in
                // the fendalin namespace. A bare PLAYER uses the default player skin, and other
                // models use a texture whose path holds the model name in lower case.
                if (styled) assertEquals(new ResourceLocation("fendalin", "textures/entity/player_boss/knight.png"), texture);
                else if (model == BossModel.PLAYER) assertEquals(DefaultPlayerSkin.func_177335_a(), texture);
                else assertTrue(texture.func_110623_a().contains(model.name().toLowerCase()), texture.toString());
            }
            // Checked after both passes: PLAYER uses ModelPlayer, ZOMBIE and HUSK use ModelZombie,
            // and every other model uses ModelBossSkeleton.
            Class<?> expected = model == BossModel.PLAYER ? net.minecraft.client.model.ModelPlayer.class
                    : model == BossModel.ZOMBIE || model == BossModel.HUSK ? ModelZombie.class : ModelBossSkeleton.class;
            assertSame(expected, render.func_177087_b().getClass(), model.name());
        }

        Field loaded = ModLoadedUtil.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // The old value is kept so the finally block can restore it for other tests.
        Object was = loaded.get(ModLoadedUtil.xat);
        try
        {
            loaded.set(ModLoadedUtil.xat, false);
            // Without xat the renderer has exactly one layer fewer, and the missing layer is the
            // wing layer.
            assertEquals(layers.size() - 1, layers(create()).size());
            assertFalse(layers(create()).stream().anyMatch(layer -> layer.getClass().getSimpleName().equals("LayerWings")));
        }
        finally
        {
            loaded.set(ModLoadedUtil.xat, was);
        }
    }
}
