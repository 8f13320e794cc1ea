// Stand-in for Minecraft's EntityAIAttackMelee: only the members FendaLin uses.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityAIAttackMelee extends EntityAIBase {
    World field_75443_a;
    protected EntityCreature field_75441_b;
    protected int field_75439_d;
    double field_75440_e;
    boolean field_75437_f;
    Path field_75438_g;
    private int field_75445_i;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.field_75443_a = creature.field_70170_p;
        this.field_75440_e = speed;
        this.field_75437_f = useLongMemory;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        if (t == null || !t.func_70089_S()) {
            return false;
        }
        field_75438_g = field_75441_b.func_70661_as().func_75494_a(t);
        return field_75438_g != null || func_179512_a(t) >= field_75441_b.func_70068_e(t);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        if (t == null || !t.func_70089_S()) {
            return false;
        }
        if (!field_75437_f) {
            return !field_75441_b.func_70661_as().func_75500_f();
        }
        // Unlike Minecraft, with long memory this stub never checks that the target is still
        // within the creature's home area before carrying on.
        return !(t instanceof EntityPlayer) || !((EntityPlayer) t).func_175149_v() && !((EntityPlayer) t).func_184812_l_();
    }

    @Override
    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75484_a(field_75438_g, field_75440_e);
        field_75445_i = 0;
    }

    @Override
    public void func_75251_c() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        if (t instanceof EntityPlayer && (((EntityPlayer) t).func_175149_v() || ((EntityPlayer) t).func_184812_l_())) {
            field_75441_b.func_70624_b(null);
        }
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase t = field_75441_b.func_70638_az();
        if (t == null) {
            return;
        }
        field_75441_b.func_70671_ap().func_75651_a(t, 30.0F, 30.0F);
        // Repathing here is simpler than in Minecraft, which also waits for the target to move and
        // adds extra delay while the target is far away.
        if (--field_75445_i <= 0 && (field_75437_f || field_75441_b.func_70635_at().func_75522_a(t))) {
            field_75445_i = 4 + field_75441_b.func_70681_au().nextInt(7);
            if (!field_75441_b.func_70661_as().func_75497_a(t, field_75440_e)) {
                field_75445_i += 15;
            }
        }
        field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(t, field_75441_b.func_70068_e(t));
    }

    protected void func_190102_a(EntityLivingBase target, double distanceSq) {
        if (distanceSq <= func_179512_a(target) && field_75439_d <= 0) {
            field_75439_d = 20;
            field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
            field_75441_b.func_70652_k(target);
        }
    }

    protected double func_179512_a(EntityLivingBase target) {
        return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
    }
}
