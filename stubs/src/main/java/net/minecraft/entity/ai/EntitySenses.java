// Stand-in for Minecraft's EntitySenses: only the members FendaLin uses.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses {
    EntityLiving field_75526_a;
    List<Entity> field_75524_b = new ArrayList<>();
    List<Entity> field_75525_c = new ArrayList<>();

    public EntitySenses(EntityLiving entity) {
        this.field_75526_a = entity;
    }

    public void func_75523_a() {
        field_75524_b.clear();
        field_75525_c.clear();
    }

    public boolean func_75522_a(Entity entity) {
        if (field_75524_b.contains(entity)) {
            return true;
        }
        if (field_75525_c.contains(entity)) {
            return false;
        }
        boolean seen = field_75526_a.func_70685_l(entity);
        (seen ? field_75524_b : field_75525_c).add(entity);
        return seen;
    }
}
