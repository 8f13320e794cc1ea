// Stand-in for Minecraft's EntityAIWanderAvoidWater: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWanderAvoidWater extends EntityAIBase {
    protected final EntityCreature field_75457_a;
    protected final double field_75455_e;
    protected Vec3d field_75456_b;

    public EntityAIWanderAvoidWater(EntityCreature creature, double speed) {
        this.field_75457_a = creature;
        this.field_75455_e = speed;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (field_75457_a.func_70681_au().nextInt(120) != 0) {
            return false;
        }
        // Unlike Minecraft, the destination is any random spot rather than a land position, and
        // creatures that have been idle a long time are not held back.
        field_75456_b = RandomPositionGenerator.func_75463_a(field_75457_a, 10, 7);
        return field_75456_b != null;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(field_75456_b.field_72450_a, field_75456_b.field_72448_b, field_75456_b.field_72449_c, field_75455_e);
    }
}
