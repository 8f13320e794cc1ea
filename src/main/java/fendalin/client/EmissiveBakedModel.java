package fendalin.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.pipeline.UnpackedBakedQuad;
import net.minecraftforge.client.model.pipeline.VertexTransformer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Renders the quads of a model that use the given texture fullbright, by overwriting their lightmap
 * coordinates and turning off diffuse shading. The listed models are wrapped when models are baked.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "fendalin", value = Side.CLIENT)
public class EmissiveBakedModel extends BakedModelWrapper<IBakedModel> {

    /**
     * Maps each wrapped model location to the sprite name whose quads are made fullbright.
     */
    private static final Map<ModelResourceLocation, String> EMISSIVE = new HashMap<>();

    static {
        EMISSIVE.put(new ModelResourceLocation("fendalin:locked_block", "normal"), "fendalin:blocks/keyhole");
        EMISSIVE.put(new ModelResourceLocation("fendalin:lock_key", "inventory"), "fendalin:items/lock_key");
    }

    /** Lightmap coordinate written for both block and sky light, giving full brightness. */
    private static final float FULL_BRIGHT = 0.0073243305F;

    private final Map<EnumFacing, List<BakedQuad>> sideQuads = new EnumMap<>(EnumFacing.class);
    private final List<BakedQuad> generalQuads;

    public EmissiveBakedModel(IBakedModel original, String textureId) {
        super(original);

        // quads are precomputed once per side and for the general list
        for (EnumFacing side : EnumFacing.values()) {
            this.sideQuads.put(side, convert(original.func_188616_a(null, side, 0L), textureId));
        }

        this.generalQuads = convert(original.func_188616_a(null, null, 0L), textureId);
    }

    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
        for (Map.Entry<ModelResourceLocation, String> entry : EMISSIVE.entrySet()) {
            // Models missing from the registry are left unwrapped.
            IBakedModel model = event.getModelRegistry().func_82594_a(entry.getKey());

            if (model != null) {
                event.getModelRegistry().func_82595_a(entry.getKey(), new EmissiveBakedModel(model, entry.getValue()));
            }
        }
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
        return side == null ? this.generalQuads : this.sideQuads.get(side);
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
        // When the original model returns itself for this perspective, the wrapper is substituted
        // so the brightened quads are still used. Any other model is passed through as it is.
        Pair<? extends IBakedModel, Matrix4f> pair = this.originalModel.handlePerspective(type);
        return pair.getLeft() == this.originalModel ? Pair.of(this, pair.getRight()) : pair;
    }

    /** Brightens the quads that use the given texture and leaves the rest as they are. */
    private static List<BakedQuad> convert(List<BakedQuad> quads, String textureId) {
        List<BakedQuad> result = new ArrayList<>(quads.size());
        for (BakedQuad quad : quads) {
            // The match is exact, e.g. "fendalin:blocks/keyhole". Other quads are kept as the
            // same instance.
            result.add(quad.func_187508_a().func_94215_i().equals(textureId) ? makeEmissive(quad) : quad);
        }

        return result;
    }

    /**
     * Rebuilds a quad in the block vertex format with the lightmap set to full brightness and diffuse
     * lighting turned off.
     */
    private static BakedQuad makeEmissive(BakedQuad quad) {
        // The format must contain a lightmap element, or the replacement in put never applies.
        VertexFormat format = DefaultVertexFormats.field_176600_a;
        UnpackedBakedQuad.Builder builder = new UnpackedBakedQuad.Builder(format);

        quad.pipe(new VertexTransformer(builder) {
            @Override
            public void setApplyDiffuseLighting(boolean applyDiffuseLighting) {
                // Diffuse shading is forced off whatever the source quad asks for.
                super.setApplyDiffuseLighting(false);
            }

            @Override
            public void put(int element, float... data) {
                // Both lightmap coordinates get the same value, so block and sky light are equal.
                if (format.func_177348_c(element) == DefaultVertexFormats.field_181716_p) {
                    super.put(element, FULL_BRIGHT, FULL_BRIGHT);
                } else {
                    super.put(element, data);
                }
            }
        });

        return builder.build();
    }
}
