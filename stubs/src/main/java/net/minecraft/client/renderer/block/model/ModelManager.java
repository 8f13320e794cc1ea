// Stand-in for Minecraft's ModelManager: only the members FendaLin uses.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;

public class ModelManager {
    public final IRegistry<ModelResourceLocation, IBakedModel> field_174958_a = new RegistrySimple<>();
    private final TextureAtlasSprite missingSprite = new TextureAtlasSprite("missingno") {
    };
    /**
     * This missing model has no quads, unlike Minecraft's, which is a baked missing-texture cube.
     */
    private final IBakedModel field_174955_d = new IBakedModel() {
        @Override
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
            return Collections.emptyList();
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            return missingSprite;
        }
    };

    public IBakedModel func_174951_a() {
        return field_174955_d;
    }
}
