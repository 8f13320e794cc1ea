// Stand-in for NuclearCraft's RadiationHelper: only the members FendaLin uses.
package nc.radiation;

import java.util.Map;
import java.util.WeakHashMap;
import nc.capability.radiation.entity.IEntityRads;
import nc.capability.radiation.source.IRadiationSource;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.chunk.Chunk;

public class RadiationHelper {
    private static final Map<EntityLivingBase, IEntityRads> ENTITY_RADS = new WeakHashMap<>();
    public static final Map<Chunk, IRadiationSource> CHUNK_SOURCES = new WeakHashMap<>();

    /**
     * Creates and caches a record for any entity that is not null, where NuclearCraft reads the
     * entity's capability and gives null if the entity lacks it.
     */
    public static IEntityRads getEntityRadiation(EntityLivingBase entity) {
        if (entity == null) {
            return null;
        }
        IEntityRads rads = ENTITY_RADS.get(entity);
        if (rads == null) {
            rads = new EntityRads();
            ENTITY_RADS.put(entity, rads);
        }
        return rads;
    }

    public static IRadiationSource getRadiationSource(Chunk chunk) {
        return chunk == null ? null : CHUNK_SOURCES.get(chunk);
    }

    public static class EntityRads implements IEntityRads {
        private double internalRadiationResistance;

        @Override
        public double getInternalRadiationResistance() {
            return internalRadiationResistance;
        }

        @Override
        public void setInternalRadiationResistance(double resistance) {
            this.internalRadiationResistance = resistance;
        }
    }
}
