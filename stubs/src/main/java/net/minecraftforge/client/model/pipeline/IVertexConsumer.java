// Stand-in for Forge's IVertexConsumer: only the members FendaLin uses.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * Lacks Forge's getVertexFormat method.
 */
public interface IVertexConsumer {
    void setQuadTint(int tint);

    void setQuadOrientation(EnumFacing orientation);

    void setApplyDiffuseLighting(boolean diffuse);

    void setTexture(TextureAtlasSprite texture);

    void put(int element, float... data);
}
