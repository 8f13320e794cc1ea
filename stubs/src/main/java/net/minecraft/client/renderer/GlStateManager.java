// Stand-in for Minecraft's GlStateManager: only the members FendaLin uses.
package net.minecraft.client.renderer;

/**
 * Every method is empty, so no OpenGL state changes, unlike Minecraft's GlStateManager, which
 * caches and applies it.
 */
public class GlStateManager {
    public static void func_179084_k() {
    }

    public static void func_179089_o() {
    }

    public static void func_179090_x() {
    }

    public static void func_179092_a(int func, float ref) {
    }

    public static void func_179094_E() {
    }

    public static void func_179098_w() {
    }

    public static void func_179106_n() {
    }

    public static void func_179121_F() {
    }

    public static void func_179127_m() {
    }

    public static void func_179129_p() {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179140_f() {
    }

    public static void func_179147_l() {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public enum SourceFactor {
        SRC_ALPHA(770);

        public final int field_187395_p;

        SourceFactor(int factor) {
            this.field_187395_p = factor;
        }
    }

    public enum DestFactor {
        ONE(1),
        ONE_MINUS_SRC_ALPHA(771);

        public final int field_187345_o;

        DestFactor(int factor) {
            this.field_187345_o = factor;
        }
    }
}
