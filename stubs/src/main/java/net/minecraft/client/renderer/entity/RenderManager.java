// Stand-in for Minecraft's RenderManager: only the members FendaLin uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;

public class RenderManager {
    public TextureManager field_78724_e;
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;

    /**
     * Ignores itemRenderer and registers no entity renderers, unlike Minecraft.
     */
    public RenderManager(TextureManager renderEngine, RenderItem itemRenderer) {
        this.field_78724_e = renderEngine;
    }
}
