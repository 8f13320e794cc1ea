// Stand-in for Forge's UnpackedBakedQuad: only the members FendaLin uses.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class UnpackedBakedQuad extends BakedQuad {
    protected final float[][][] unpackedData;

    public UnpackedBakedQuad(float[][][] unpackedData, int tint, EnumFacing orientation, TextureAtlasSprite texture, boolean applyDiffuseLighting, VertexFormat format) {
        // The int array is never packed, so it stays all zeros; Forge packs unpackedData into it
        // on demand.
        super(new int[format.func_177338_f()], tint, orientation, texture, applyDiffuseLighting, format);
        this.unpackedData = unpackedData;
    }

    @Override
    public void pipe(IVertexConsumer consumer) {
        consumer.setQuadTint(field_178213_b);
        consumer.setQuadOrientation(field_178214_c);
        consumer.setApplyDiffuseLighting(applyDiffuseLighting);
        consumer.setTexture(field_187509_d);
        for (int v = 0; v < 4; v++) {
            for (int e = 0; e < format.func_177345_h(); e++) {
                consumer.put(e, unpackedData[v][e]);
            }
        }
    }

    public static class Builder implements IVertexConsumer {
        private final VertexFormat format;
        private final float[][][] unpackedData;
        private int tint = -1;
        private EnumFacing orientation;
        private TextureAtlasSprite texture;
        private boolean applyDiffuseLighting = true;
        private int vertices = 0;
        private int elements = 0;

        public Builder(VertexFormat format) {
            this.format = format;
            this.unpackedData = new float[4][format.func_177345_h()][4];
        }

        @Override
        public void setQuadTint(int tint) {
            this.tint = tint;
        }

        @Override
        public void setQuadOrientation(EnumFacing orientation) {
            this.orientation = orientation;
        }

        @Override
        public void setApplyDiffuseLighting(boolean diffuse) {
            this.applyDiffuseLighting = diffuse;
        }

        @Override
        public void setTexture(TextureAtlasSprite texture) {
            this.texture = texture;
        }

        @Override
        public void put(int element, float... data) {
            for (int i = 0; i < 4; i++) {
                unpackedData[vertices][element][i] = i < data.length ? data[i] : 0.0F;
            }
            if (++elements == format.func_177345_h()) {
                vertices++;
                elements = 0;
            }
        }

        /**
         * Builds even when fewer than four vertices were put, where Forge throws an
         * IllegalStateException.
         */
        public UnpackedBakedQuad build() {
            return new UnpackedBakedQuad(unpackedData, tint, orientation, texture, applyDiffuseLighting, format);
        }
    }
}
