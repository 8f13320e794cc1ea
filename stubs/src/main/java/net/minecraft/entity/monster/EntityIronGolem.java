// Stand-in for Minecraft's EntityIronGolem: only the members FendaLin uses.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityIronGolem extends EntityCreature {
    public EntityIronGolem(World world) {
        super(world);
        func_70105_a(1.4F, 2.7F);
    }
}
