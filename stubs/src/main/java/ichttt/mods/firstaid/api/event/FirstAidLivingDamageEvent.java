// Stand-in for First Aid's FirstAidLivingDamageEvent: only the members FendaLin uses.
package ichttt.mods.firstaid.api.event;

import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;

public class FirstAidLivingDamageEvent extends LivingEvent {
    private final AbstractPlayerDamageModel afterDamage;
    private final AbstractPlayerDamageModel beforeDamage;
    private final DamageSource source;

    public FirstAidLivingDamageEvent(EntityPlayer entity, AbstractPlayerDamageModel afterDamage, AbstractPlayerDamageModel beforeDamage, DamageSource source) {
        super(entity);
        this.afterDamage = afterDamage;
        this.beforeDamage = beforeDamage;
        this.source = source;
    }

    public EntityPlayer getEntityPlayer() {
        return (EntityPlayer) getEntityLiving();
    }

    public AbstractPlayerDamageModel getAfterDamage() {
        return afterDamage;
    }

    public AbstractPlayerDamageModel getBeforeDamage() {
        return beforeDamage;
    }

    public DamageSource getSource() {
        return source;
    }
}
