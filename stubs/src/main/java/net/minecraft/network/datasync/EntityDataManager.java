// Stand-in for Minecraft's EntityDataManager: only the members FendaLin uses.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> field_187232_a = new HashMap<Class<? extends Entity>, Integer>();
    private final Entity field_187233_b;
    private final Map<Integer, Object> field_187234_c = new HashMap<Integer, Object>();

    public EntityDataManager(Entity entityIn) {
        this.field_187233_b = entityIn;
    }

    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        int id = 0;
        if (field_187232_a.containsKey(clazz)) {
            id = field_187232_a.get(clazz) + 1;
        } else {
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (field_187232_a.containsKey(c)) {
                    id = field_187232_a.get(c) + 1;
                    break;
                }
            }
        }
        // No upper bound on the id here; Minecraft throws once an id passes 254.
        field_187232_a.put(clazz, id);
        return serializer.func_187161_a(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (field_187234_c.containsKey(key.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        field_187234_c.put(key.func_187155_a(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!field_187234_c.containsKey(key.func_187155_a())) throw new NullPointerException("Unregistered data parameter " + key.func_187155_a());
        return (T) field_187234_c.get(key.func_187155_a());
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        if (!Objects.equals(value, field_187234_c.get(key.func_187155_a()))) {
            // Only stores the value and notifies the entity; Minecraft also marks the entry dirty
            // so the change reaches clients.
            field_187234_c.put(key.func_187155_a(), value);
            field_187233_b.func_184206_a(key);
        }
    }
}
