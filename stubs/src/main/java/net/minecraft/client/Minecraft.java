// Stand-in for Minecraft's Minecraft: only the members FendaLin uses.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    /**
     * Built eagerly with stub subsystems when the class loads, whereas Minecraft's instance comes
     * from game startup.
     */
    private static final Minecraft field_71432_P = new Minecraft();
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();
    /**
     * Starts with no world and nothing here hands it one, unlike Minecraft, whose world loading
     * passes the world to the particle manager.
     */
    public ParticleManager field_71452_i = new ParticleManager(null, field_71446_o);
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiIngame field_71456_v = new GuiIngame(this);
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public boolean field_71445_n;
    public ModelManager field_175617_aL = new ModelManager();
    public RenderItem field_175621_X = new RenderItem(field_175617_aL);
    public RenderManager field_175616_W = new RenderManager(field_71446_o, field_175621_X);
    public BlockRendererDispatcher field_175618_aM = new BlockRendererDispatcher(new BlockModelShapes(field_175617_aL));
    public BlockColors field_184127_aH = new BlockColors();
    public ItemColors field_184128_aI = new ItemColors();

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    public boolean func_147113_T() {
        return field_71445_n;
    }

    public RenderManager func_175598_ae() {
        return field_175616_W;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderItem func_175599_af() {
        return field_175621_X;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return field_175618_aM;
    }

    public BlockColors func_184125_al() {
        return field_184127_aH;
    }
}
