// Stand-in for Minecraft's EntityAISit: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

public class EntityAISit extends EntityAIBase {
    private final EntityTameable field_75272_a;
    private boolean field_75271_b;

    public EntityAISit(EntityTameable entity) {
        this.field_75272_a = entity;
        func_75248_a(5);
    }

    @Override
    public boolean func_75250_a() {
        if (!field_75272_a.func_70909_n() || field_75272_a.func_70090_H() || !field_75272_a.field_70122_E) {
            return false;
        }
        EntityLivingBase owner = field_75272_a.func_70902_q();
        if (owner == null) {
            return true;
        }
        return (field_75272_a.func_70068_e(owner) >= 144.0D || owner.func_70643_av() == null) && field_75271_b;
    }

    @Override
    public void func_75249_e() {
        field_75272_a.func_70661_as().func_75499_g();
        field_75272_a.func_70904_g(true);
    }

    @Override
    public void func_75251_c() {
        field_75272_a.func_70904_g(false);
    }

    public void func_75270_a(boolean sitting) {
        this.field_75271_b = sitting;
    }
}
