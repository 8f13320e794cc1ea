// Stand-in for Minecraft's MathHelper: only the members FendaLin uses.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /**
     * Exact Math.sin here and Math.cos in func_76134_b, unlike Minecraft, which reads both from a
     * lookup table, so results differ slightly.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76129_c(float value) {
        return (float) Math.sqrt(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76141_d(float value) {
        int i = (int) value;
        return value < (float) i ? i - 1 : i;
    }

    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }

    public static float func_76135_e(float value) {
        return value >= 0.0F ? value : -value;
    }

    public static int func_76123_f(float value) {
        int i = (int) value;
        return value > (float) i ? i + 1 : i;
    }

    public static int func_76143_f(double value) {
        int i = (int) value;
        return value > (double) i ? i + 1 : i;
    }

    public static int func_76125_a(int num, int min, int max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static double func_151237_a(double num, double min, double max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static float func_76142_g(float value) {
        value = value % 360.0F;
        if (value >= 180.0F) value -= 360.0F;
        if (value < -180.0F) value += 360.0F;
        return value;
    }

    public static double func_76138_g(double value) {
        value = value % 360.0D;
        if (value >= 180.0D) value -= 360.0D;
        if (value < -180.0D) value += 360.0D;
        return value;
    }

    /**
     * Calls Math.atan2 directly, where Minecraft uses a table-based approximation.
     */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}
