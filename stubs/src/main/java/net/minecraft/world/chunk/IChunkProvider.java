// Stand-in for Minecraft's IChunkProvider: only the members FendaLin uses.
package net.minecraft.world.chunk;

/**
 * Empty, unlike Minecraft's interface.
 */
public interface IChunkProvider {
}
