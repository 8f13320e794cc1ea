// Stand-in for Minecraft's FontRenderer: only the members FendaLin uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the text and returns 0; widths below are always 0.
     */
    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(text);
        return 0;
    }

    public int func_78256_a(String text) {
        return 0;
    }
}
