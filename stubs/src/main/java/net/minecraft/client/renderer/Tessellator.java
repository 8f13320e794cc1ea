// Stand-in for Minecraft's Tessellator: only the members FendaLin uses.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator field_178183_a = new Tessellator(2097152);
    private final BufferBuilder field_178182_b;

    public Tessellator(int bufferSize) {
        this.field_178182_b = new BufferBuilder(bufferSize);
    }

    public static Tessellator func_178181_a() {
        return field_178183_a;
    }

    /**
     * Draws nothing; Minecraft's draw finishes the buffer and uploads it.
     */
    public void func_78381_a() {
    }

    public BufferBuilder func_178180_c() {
        return field_178182_b;
    }
}
