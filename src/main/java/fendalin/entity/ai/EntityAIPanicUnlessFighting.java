/*
 * Gates a panic task on combat state: fighting means having a living attack target and passing
 * RetaliationHandler.canFight. While that holds, the panic task neither starts nor continues.
 * Mutex bits are copied from the wrapped task and the other calls pass straight through.
 */
package fendalin.entity.ai;

import fendalin.handlers.RetaliationHandler;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;

// wraps a panic task so that it steps aside while the creature is fighting back
public class EntityAIPanicUnlessFighting extends EntityAIBase {

    private final EntityCreature creature;

    public final EntityAIBase panic;

    public EntityAIPanicUnlessFighting(EntityCreature creature, EntityAIBase panic) {

        this.creature = creature;
        this.panic = panic;
        func_75248_a(panic.func_75247_h());
    }

    private boolean isFighting() {

        // canFight is consulted only once a living target exists.
        return creature.func_70638_az() != null && creature.func_70638_az().func_70089_S()
                && RetaliationHandler.canFight(creature);
    }

    @Override
    public boolean func_75250_a() {

        return !isFighting() && panic.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {

        // Checking this on continue makes a fleeing creature drop the panic as soon as it has a
        // living target it can fight.
        return !isFighting() && panic.func_75253_b();
    }

    @Override
    public boolean func_75252_g() {

        return panic.func_75252_g();
    }

    @Override
    public void func_75249_e() {

        panic.func_75249_e();
    }

    @Override
    public void func_75251_c() {

        panic.func_75251_c();
    }

    @Override
    public void func_75246_d() {

        panic.func_75246_d();
    }
}
