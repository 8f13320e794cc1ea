/*
 * Gates the vanilla hurt-by-target task, with its call for help to nearby allies, on the creature
 * not being tamed.
 */
package fendalin.entity.ai;

import fendalin.handlers.RetaliationHandler;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIHurtByTarget;

// fights back when attacked, but never on a tamed creature
public class EntityAIRetaliateTarget extends EntityAIHurtByTarget {

    public EntityAIRetaliateTarget(EntityCreature creature) {

        super(creature, true, new Class[0]);
    }

    @Override
    public boolean func_75250_a() {

        // Only starting is gated, so an already running retaliation is not cut off by taming.
        return !RetaliationHandler.isTamed(field_75299_d) && super.func_75250_a();
    }
}
