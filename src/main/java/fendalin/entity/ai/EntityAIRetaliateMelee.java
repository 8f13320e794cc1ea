package fendalin.entity.ai;

import fendalin.handlers.RetaliationHandler;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;

// melee attack with a set damage and cooldown, running only while the creature may fight back
public class EntityAIRetaliateMelee extends EntityAIAttackMelee {

    private final float damage;

    private final int cooldown;

    public EntityAIRetaliateMelee(EntityCreature creature, double speed, double damage, int cooldown) {

        // parameter is whether the attacker pursues a target it cannot see
        super(creature, speed, true);
        this.damage = (float) damage;
        this.cooldown = cooldown;
    }

    @Override
    public boolean func_75250_a() {

        // with fighting not allowed, the task neither starts nor continues
        return RetaliationHandler.canFight(field_75441_b) && super.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {

        return RetaliationHandler.canFight(field_75441_b) && super.func_75253_b();
    }

    protected void func_190102_a(EntityLivingBase target, double distanceSq) {

        // out of reach or still counting down, nothing happens this tick
        if (distanceSq > func_179512_a(target) || field_75439_d > 0) {
            return;
        }

        // the configured cooldown replaces the default delay between swings
        field_75439_d = cooldown;
        field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
        field_75441_b.func_130011_c(target);
        // a damage of 0 leaves only the swing and the call above
        if (damage > 0.0F) {
            // the configured damage is dealt as a separate mob hit
            target.func_70097_a(DamageSource.func_76358_a(field_75441_b), damage);
        }
    }
}
