// Stand-in for Minecraft's BakedQuad: only the members FendaLin uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;

public class BakedQuad {
    protected final int[] field_178215_a;
    protected final int field_178213_b;
    protected final EnumFacing field_178214_c;
    protected final TextureAtlasSprite field_187509_d;
    protected final boolean applyDiffuseLighting;
    protected final VertexFormat format;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite, boolean applyDiffuseLighting, VertexFormat format) {
        this.field_178215_a = vertexData;
        this.field_178213_b = tintIndex;
        this.field_178214_c = face;
        this.field_187509_d = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public TextureAtlasSprite func_187508_a() {
        return field_187509_d;
    }

    public boolean func_178212_b() {
        return field_178213_b != -1;
    }

    public int func_178211_c() {
        return field_178213_b;
    }

    public EnumFacing func_178210_d() {
        return field_178214_c;
    }

    /**
     * The tint is set even when it is -1, and elements are read in the quad's own format; Forge's
     * pipe sets the tint only when one exists and maps elements onto the consumer's format.
     */
    public void pipe(IVertexConsumer consumer) {
        consumer.setQuadTint(field_178213_b);
        consumer.setQuadOrientation(field_178214_c);
        consumer.setApplyDiffuseLighting(applyDiffuseLighting);
        consumer.setTexture(field_187509_d);
        for (int v = 0; v < 4; v++) {
            for (int e = 0; e < format.func_177345_h(); e++) {
                VertexFormatElement element = format.func_177348_c(e);
                float[] data = new float[element.func_177370_d()];
                for (int i = 0; i < data.length; i++) {
                    int pos = v * format.func_177338_f() + format.func_181720_d(e) + i * element.func_177367_b().func_177395_a();
                    int bits = field_178215_a[pos >> 2] >>> ((pos & 3) * 8);
                    switch (element.func_177367_b()) {
                        case FLOAT:
                            data[i] = Float.intBitsToFloat(bits);
                            break;
                        case UBYTE:
                            data[i] = (bits & 255) / 255.0F;
                            break;
                        default:
                            data[i] = (short) bits / 32767.0F;
                    }
                }
                consumer.put(e, data);
            }
        }
    }
}
