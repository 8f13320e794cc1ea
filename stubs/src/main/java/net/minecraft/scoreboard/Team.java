// Stand-in for Minecraft's Team: only the members FendaLin uses.
package net.minecraft.scoreboard;

/**
 * Declares nothing here; the real abstract team declares its query methods.
 */
public abstract class Team {
}
