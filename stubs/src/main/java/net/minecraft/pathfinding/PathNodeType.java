// Stand-in for Minecraft's PathNodeType: only the members FendaLin uses.
package net.minecraft.pathfinding;

public enum PathNodeType {
    BLOCKED,
    OPEN,
    WALKABLE
}
