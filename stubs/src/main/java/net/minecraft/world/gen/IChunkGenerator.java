// Stand-in for Minecraft's IChunkGenerator: only the members FendaLin uses.
package net.minecraft.world.gen;

/**
 * Empty, unlike Minecraft's interface.
 */
public interface IChunkGenerator {
}
