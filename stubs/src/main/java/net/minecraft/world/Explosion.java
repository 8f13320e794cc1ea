// Stand-in for Minecraft's Explosion: only the members FendaLin uses.
package net.minecraft.world;

public class Explosion {
}
