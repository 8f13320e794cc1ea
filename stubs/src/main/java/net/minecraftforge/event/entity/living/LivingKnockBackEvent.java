// Stand-in for Forge's LivingKnockBackEvent: only the members FendaLin uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    protected float strength;
    protected double ratioX;
    protected double ratioZ;

    /**
     * attacker and originalAttacker are dropped here, while Forge keeps them for getAttacker and
     * getOriginalAttacker.
     */
    public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, Entity originalAttacker, float strength, double ratioX, double ratioZ) {
        super(target);
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public float getStrength() {
        return strength;
    }

    public double getRatioX() {
        return ratioX;
    }

    public double getRatioZ() {
        return ratioZ;
    }
}
