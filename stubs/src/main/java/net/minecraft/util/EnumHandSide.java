// Stand-in for Minecraft's EnumHandSide: only the members FendaLin uses.
package net.minecraft.util;

public enum EnumHandSide {
    LEFT, RIGHT;
}
