// Stand-in for Minecraft's PlayerList: only the members FendaLin uses.
package net.minecraft.server.management;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class PlayerList {
    private final MinecraftServer field_72400_f;

    public PlayerList(MinecraftServer server) {
        this.field_72400_f = server;
    }

    @Nullable
    public EntityPlayerMP func_152612_a(String username) {
        for (WorldServer world : this.field_72400_f.field_71305_c) {
            for (EntityPlayer player : world.field_73010_i) {
                if (player instanceof EntityPlayerMP && player.func_70005_c_().equalsIgnoreCase(username)) {
                    return (EntityPlayerMP) player;
                }
            }
        }
        return null;
    }

    @Nullable
    public EntityPlayerMP func_177451_a(UUID playerUUID) {
        for (WorldServer world : this.field_72400_f.field_71305_c) {
            for (EntityPlayer player : world.field_73010_i) {
                if (player instanceof EntityPlayerMP && player.func_110124_au().equals(playerUUID)) {
                    return (EntityPlayerMP) player;
                }
            }
        }
        return null;
    }

    /**
     * Saves nothing here; the real list writes every online player's data.
     */
    public void func_72389_g() {
    }

    @Nullable
    public NBTTagCompound func_72378_q() {
        return null;
    }
}
