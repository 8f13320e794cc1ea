// Stand-in for Minecraft's NetworkManager: only the members FendaLin uses.
package net.minecraft.network;

public class NetworkManager {
}
