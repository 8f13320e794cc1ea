// Stand-in for Minecraft's EnumBlockRenderType: only the members FendaLin uses.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL;
}
