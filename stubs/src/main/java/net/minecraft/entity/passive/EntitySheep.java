// Stand-in for Minecraft's EntitySheep: only the members FendaLin uses.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
    public EntitySheep(World world) {
        super(world);
    }
}
