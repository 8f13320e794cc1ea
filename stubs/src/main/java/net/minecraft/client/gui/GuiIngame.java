// Stand-in for Minecraft's GuiIngame: only the members FendaLin uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    /**
     * Ignores mc, unlike Minecraft.
     */
    public GuiIngame(Minecraft mc) {
    }
}
