// Stand-in for Minecraft's INetHandler: only the members FendaLin uses.
package net.minecraft.network;

public interface INetHandler {
}
