/*
 * Sets the internal radiation resistance of a living entity, when it joins a server world, to the
 * value configured for its registry id. Entities with no positive entry or no radiation capability
 * are left as they are.
 */
package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;

import nc.capability.radiation.entity.IEntityRads;
import nc.radiation.RadiationHelper;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class RadiationResistanceApplier {

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Server-side only
        if (event.getWorld().field_72995_K) return;
        if (!(event.getEntity() instanceof EntityLivingBase)) return;

        EntityLivingBase entity = (EntityLivingBase) event.getEntity();

        ResourceLocation entityId = EntityList.func_191301_a(entity);
        if (entityId == null) return;

        // Keyed by full registry name. Unlisted entities default to 0 and are skipped, so zero or
        // negative values never overwrite a resistance.
        double resistance = ForgeConfigHandler.nuclear.radiationResistances.getOrDefault(entityId, 0.0);
        if (resistance <= 0) return;

        // Applied on world join; the value comes solely from the config
        IEntityRads entityRads = RadiationHelper.getEntityRadiation(entity);
        if (entityRads == null) return;

        // The configured value is applied again on every join of the entity, not just the first.
        entityRads.setInternalRadiationResistance(resistance);
    }
}
