// Stand-in for Minecraft's EntityCreeper: only the members FendaLin uses.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCreeper extends EntityMob {
    public EntityCreeper(World world) {
        super(world);
        func_70105_a(0.6F, 1.7F);
    }
}
