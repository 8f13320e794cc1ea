// Stand-in for Trinkets and Baubles's EntityRacePropertiesHandler: only the members FendaLin uses.
package xzeroair.trinkets.races;

import net.minecraft.entity.EntityLivingBase;

public class EntityRacePropertiesHandler {
    protected final EntityLivingBase entity;
    protected final float height;

    public EntityRacePropertiesHandler(EntityLivingBase entity, float height) {
        this.entity = entity;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    public float getAdjustedHeight() {
        return entity.func_70093_af() ? getHeight() * 0.92F : getHeight();
    }
}
