// Stand-in for Minecraft's NetHandlerPlayServer: only the members FendaLin uses.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManagerIn, EntityPlayerMP playerIn) {
        this.field_147371_a = networkManagerIn;
        this.field_147369_b = playerIn;
        playerIn.field_71135_a = this;
    }

    /**
     * Only moves the player here; Minecraft also sends a position packet to the client and waits
     * for it to confirm the teleport.
     */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }
}
