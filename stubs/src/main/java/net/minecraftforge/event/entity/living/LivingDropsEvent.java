// Stand-in for Forge's LivingDropsEvent: only the members FendaLin uses.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final ArrayList<EntityItem> drops;

    /**
     * source, lootingLevel and recentlyHit are dropped here, while Forge keeps them for its
     * getters.
     */
    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.drops = drops;
    }

    public ArrayList<EntityItem> getDrops() {
        return drops;
    }
}
