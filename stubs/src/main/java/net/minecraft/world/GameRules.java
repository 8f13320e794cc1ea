// Stand-in for Minecraft's GameRules: only the members FendaLin uses.
package net.minecraft.world;

public class GameRules {
}
