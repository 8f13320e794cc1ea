// Stand-in for Minecraft's EntityAITarget: only the members FendaLin uses.
package net.minecraft.entity.ai;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected boolean field_75297_f;
    protected EntityLivingBase field_188509_g;
    protected int field_188510_h = 60;
    private int field_75298_g;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this(creature, checkSight, false);
    }

    /**
     * Unlike Minecraft, the onlyNearby argument is ignored, so no reachability check is ever made.
     */
    public EntityAITarget(EntityCreature creature, boolean checkSight, boolean onlyNearby) {
        this.field_75299_d = creature;
        this.field_75297_f = checkSight;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase t = field_75299_d.func_70638_az();
        if (t == null) {
            t = field_188509_g;
        }
        if (t == null || !t.func_70089_S()) {
            return false;
        }
        double d = func_111175_f();
        if (field_75299_d.func_70068_e(t) > d * d) {
            return false;
        }
        if (field_75297_f) {
            if (field_75299_d.func_70635_at().func_75522_a(t)) {
                field_75298_g = 0;
            } else if (++field_75298_g > field_188510_h) {
                return false;
            }
        }
        if (t instanceof EntityPlayer && ((EntityPlayer) t).field_71075_bZ.field_75102_a) {
            return false;
        }
        field_75299_d.func_70624_b(t);
        return true;
    }

    protected double func_111175_f() {
        IAttributeInstance a = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return a == null ? 16.0D : a.func_111126_e();
    }

    @Override
    public void func_75249_e() {
        field_75298_g = 0;
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }

    protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles) {
        if (target == null || target == field_75299_d || !target.func_70089_S()) {
            return false;
        }
        if (target instanceof EntityPlayer && !includeInvincibles && ((EntityPlayer) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        // Minecraft also rejects classes the creature cannot attack, team-mates, its owner or the
        // owner's other pets, and targets outside its home area; none of that is checked here.
        return !field_75297_f || field_75299_d.func_70635_at().func_75522_a(target);
    }

    public EntityAITarget func_190882_b(int ticks) {
        field_188510_h = ticks;
        return this;
    }
}
