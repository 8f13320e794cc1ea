// Stand-in for Minecraft's BlockModelShapes: only the members FendaLin uses.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BlockModelShapes {
    private final ModelManager field_178128_c;

    public BlockModelShapes(ModelManager manager) {
        this.field_178128_c = manager;
    }

    public TextureAtlasSprite func_178122_a(IBlockState state) {
        return func_178125_b(state).func_177554_e();
    }

    /**
     * Always the manager's func_174951_a result, whatever the state; Minecraft looks up the
     * state's baked model first.
     */
    public IBakedModel func_178125_b(IBlockState state) {
        return field_178128_c.func_174951_a();
    }
}
