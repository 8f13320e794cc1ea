// Stand-in for Scape and Run: Parasites's EntityParasiteBase: only the members FendaLin uses.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityParasiteBase extends EntityMob {
    public EntityParasiteBase(World world) {
        super(world);
    }
}
