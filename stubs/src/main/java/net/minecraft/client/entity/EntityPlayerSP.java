// Stand-in for Minecraft's EntityPlayerSP: only the members FendaLin uses.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    /**
     * Takes a name, unlike Minecraft's constructor.
     */
    public EntityPlayerSP(World worldIn, String name) {
        super(worldIn, name);
    }
}
