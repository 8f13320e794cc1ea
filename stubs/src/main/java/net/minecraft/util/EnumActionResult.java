// Stand-in for Minecraft's EnumActionResult: only the members FendaLin uses.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL;
}
