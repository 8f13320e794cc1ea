// Stand-in for Minecraft's EntityCreature: only the members FendaLin uses.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World worldIn) {
        super(worldIn);
    }
}
