// Stand-in for Minecraft's EntityAIAttackRangedBow: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemBow;

public class EntityAIAttackRangedBow<T extends EntityMob & IRangedAttackMob> extends EntityAIBase {
    private final T field_188499_a;
    private final double field_188500_b;
    private int field_188501_c;
    private final float field_188502_d;
    private int field_188503_e = -1;
    private int field_188504_f;

    public EntityAIAttackRangedBow(T mob, double moveSpeedAmp, int attackCooldown, float maxAttackDistance) {
        this.field_188499_a = mob;
        this.field_188500_b = moveSpeedAmp;
        this.field_188501_c = attackCooldown;
        this.field_188502_d = maxAttackDistance * maxAttackDistance;
        func_75248_a(3);
    }

    public void func_189428_b(int attackCooldown) {
        this.field_188501_c = attackCooldown;
    }

    @Override
    public boolean func_75250_a() {
        return field_188499_a.func_70638_az() != null && func_188498_f();
    }

    protected boolean func_188498_f() {
        return !field_188499_a.func_184614_ca().func_190926_b() && field_188499_a.func_184614_ca().func_77973_b() instanceof ItemBow;
    }

    @Override
    public boolean func_75253_b() {
        return (func_75250_a() || !field_188499_a.func_70661_as().func_75500_f()) && func_188498_f();
    }

    @Override
    public void func_75249_e() {
        field_188499_a.func_184724_a(true);
    }

    @Override
    public void func_75251_c() {
        field_188499_a.func_184724_a(false);
        field_188504_f = 0;
        field_188503_e = -1;
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase t = field_188499_a.func_70638_az();
        if (t == null) {
            return;
        }
        double d = field_188499_a.func_70068_e(t);
        boolean see = field_188499_a.func_70635_at().func_75522_a(t);
        field_188504_f = see ? Math.max(field_188504_f, 0) + 1 : Math.min(field_188504_f, 0) - 1;
        if (d <= field_188502_d && field_188504_f >= 20) {
            field_188499_a.func_70661_as().func_75499_g();
        } else {
            field_188499_a.func_70661_as().func_75497_a(t, field_188500_b);
        }
        field_188499_a.func_70671_ap().func_75651_a(t, 30.0F, 30.0F);
        // Unlike Minecraft, this stub neither strafes nor draws the bow: it shoots at a fixed
        // strength of 1.0 once the cooldown runs out and the target is seen in range.
        if (--field_188503_e <= 0 && see && d <= field_188502_d) {
            field_188499_a.func_82196_d(t, 1.0F);
            field_188503_e = field_188501_c;
        }
    }
}
