// Stand-in for Minecraft's VertexFormatElement: only the members FendaLin uses.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    private final EnumType field_177379_c;
    private final int field_177377_f;

    /**
     * Drops index and usage; Minecraft keeps both, forcing UV usage for a non-UV element with a
     * nonzero index.
     */
    public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count) {
        this.field_177379_c = type;
        this.field_177377_f = count;
    }

    public final EnumType func_177367_b() {
        return field_177379_c;
    }

    public final int func_177370_d() {
        return field_177377_f;
    }

    public final int func_177368_f() {
        return field_177379_c.func_177395_a() * field_177377_f;
    }

    public enum EnumType {
        FLOAT(4),
        UBYTE(1),
        SHORT(2);

        private final int field_177407_h;

        EnumType(int size) {
            this.field_177407_h = size;
        }

        public int func_177395_a() {
            return field_177407_h;
        }
    }

    public enum EnumUsage {
        POSITION,
        COLOR,
        UV
    }
}
