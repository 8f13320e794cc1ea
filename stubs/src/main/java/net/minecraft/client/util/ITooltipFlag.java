// Stand-in for Minecraft's ITooltipFlag: only the members FendaLin uses.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
