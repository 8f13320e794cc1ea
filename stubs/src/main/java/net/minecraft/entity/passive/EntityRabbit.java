// Stand-in for Minecraft's EntityRabbit: only the members FendaLin uses.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal {
    public EntityRabbit(World world) {
        super(world);
    }
}
