// Stand-in for Minecraft's EnumPushReaction: only the members FendaLin uses.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL,
    DESTROY,
    BLOCK,
    IGNORE,
    PUSH_ONLY
}
