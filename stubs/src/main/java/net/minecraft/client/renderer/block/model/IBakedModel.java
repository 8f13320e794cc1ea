// Stand-in for Minecraft's IBakedModel: only the members FendaLin uses.
package net.minecraft.client.renderer.block.model;

import java.util.List;
import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import org.apache.commons.lang3.tuple.Pair;

public interface IBakedModel {
    List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand);

    TextureAtlasSprite func_177554_e();

    /**
     * Always pairs with a null matrix; Forge's default builds one from the model's camera
     * transforms.
     */
    default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        return Pair.of(this, null);
    }
}
