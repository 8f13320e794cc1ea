// Stand-in for Minecraft's TextureManager: only the members FendaLin uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /**
     * Binds nothing, unlike Minecraft, which loads and binds it.
     */
    public void func_110577_a(ResourceLocation resource) {
    }
}
