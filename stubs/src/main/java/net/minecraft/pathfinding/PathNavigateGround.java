// Stand-in for Minecraft's PathNavigateGround: only the members FendaLin uses.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
    public PathNavigateGround(EntityLiving entity, World world) {
        super(entity, world);
    }

    @Override
    protected PathFinder func_179679_a() {
        // Minecraft also enables door entry on this processor; this stub does not.
        field_179695_a = new WalkNodeProcessor();
        return new PathFinder(field_179695_a);
    }
}
