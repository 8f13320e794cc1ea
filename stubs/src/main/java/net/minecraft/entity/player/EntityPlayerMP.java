// Stand-in for Minecraft's EntityPlayerMP: only the members FendaLin uses.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World worldIn, String name) {
        super(worldIn, name);
        new NetHandlerPlayServer(null, null, this);
        this.func_174828_a(worldIn.field_73011_w.getRandomizedSpawnPoint(), 0.0F, 0.0F);
    }
}
