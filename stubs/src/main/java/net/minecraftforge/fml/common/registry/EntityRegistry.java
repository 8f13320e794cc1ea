// Stand-in for FML's EntityRegistry: only the members FendaLin uses.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    public static final Map<Integer, EntityEntry> registered = new LinkedHashMap<>();

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        EntityEntry entry = new EntityEntry(entityClass, entityName).setRegistryName(registryName);
        // Tracking arguments and mod are ignored here, unlike FML, which uses them for entity
        // tracking.
        registered.put(id, entry);
        ForgeRegistries.ENTITIES.register(entry);
    }
}
