// Stand-in for Minecraft's ScaledResolution: only the members FendaLin uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;

    /**
     * Ignores the GUI scale and unicode settings, always the largest fitting scale.
     */
    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) {
            scale++;
        }
        scaledWidth = (mc.field_71443_c + scale - 1) / scale;
    }

    public int func_78326_a() {
        return scaledWidth;
    }
}
