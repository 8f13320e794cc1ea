// Stand-in for Minecraft's EntityAIHurtByTarget: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean field_75312_a;
    private int field_142052_b;
    private final Class<?>[] field_179447_c;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        super(creature, true);
        this.field_75312_a = entityCallsForHelp;
        this.field_179447_c = excludedReinforcementTypes;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase e = field_75299_d.func_70643_av();
        return field_75299_d.func_142015_aE() != field_142052_b && e != null && func_75296_a(e, false);
    }

    @Override
    public void func_75249_e() {
        EntityLivingBase e = field_75299_d.func_70643_av();
        field_75299_d.func_70624_b(e);
        field_188509_g = field_75299_d.func_70638_az();
        field_142052_b = field_75299_d.func_142015_aE();
        field_188510_h = 300;
        if (field_75312_a) {
            double d = func_111175_f();
            for (EntityCreature c : field_75299_d.field_70170_p.func_72872_a(field_75299_d.getClass(), field_75299_d.func_174813_aQ().func_72314_b(d, 10.0D, d))) {
                // Unlike Minecraft, helpers here need not share the caller's owner when the caller
                // is tameable, and they are not skipped when on the attacker's team.
                if (c != field_75299_d && c.func_70638_az() == null && !isExcluded(c)) {
                    func_179446_a(c, e);
                }
            }
        }
        super.func_75249_e();
    }

    private boolean isExcluded(EntityCreature c) {
        for (Class<?> cls : field_179447_c) {
            if (cls == c.getClass()) {
                return true;
            }
        }
        return false;
    }

    protected void func_179446_a(EntityCreature creature, EntityLivingBase target) {
        creature.func_70624_b(target);
    }
}
