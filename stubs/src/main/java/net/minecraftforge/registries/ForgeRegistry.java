// Stand-in for Forge's ForgeRegistry: only the members FendaLin uses.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> names = new LinkedHashMap<>();
    private final BiMap<Integer, V> ids = HashBiMap.create();

    public ForgeRegistry(Class<V> superType, @Nullable ResourceLocation defaultKey) {
        this.superType = superType;
        this.defaultKey = defaultKey;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        // Unlike Forge, this stub has no frozen-registry check, no override rules and no maximum
        // ID.
        ResourceLocation key = ((IForgeRegistryEntry<?>) value).getRegistryName();
        if (key == null) {
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        }
        V old = names.put(key, value);
        Integer id = old == null ? null : ids.inverse().remove(old);
        if (ids.containsValue(value)) return;
        if (id == null) {
            id = 0;
            while (ids.containsKey(id)) id++;
        }
        ids.put(id, value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return names.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = names.get(key);
        return value == null && defaultKey != null ? names.get(defaultKey) : value;
    }

    public V getValue(int id) {
        return ids.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Forge returns the default key for an unknown value, but this stub returns null.
        for (Map.Entry<ResourceLocation, V> e : names.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(names.keySet());
    }

    @Override
    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(names.values());
    }
}
