// Stand-in for Minecraft's EntityAISwimming: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving field_75373_a;

    /**
     * Unlike Minecraft, this does not enable swimming in the creature's pathfinder.
     */
    public EntityAISwimming(EntityLiving entity) {
        this.field_75373_a = entity;
        func_75248_a(4);
    }

    @Override
    public boolean func_75250_a() {
        return field_75373_a.func_70090_H() || field_75373_a.func_180799_ab();
    }

    @Override
    public void func_75246_d() {
        if (field_75373_a.func_70681_au().nextFloat() < 0.8F) {
            field_75373_a.field_70181_x += 0.04D;
        }
    }
}
