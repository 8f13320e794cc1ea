// Stand-in for Minecraft's RegistrySimple: only the members FendaLin uses.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    /**
     * A LinkedHashMap keeps insertion order, where Minecraft's hash-based map gives no set order.
     */
    protected final Map<K, V> field_82596_a = new LinkedHashMap<K, V>();

    @Nullable
    public V func_82594_a(@Nullable K name) {
        return field_82596_a.get(name);
    }

    public void func_82595_a(K key, V value) {
        field_82596_a.put(key, value);
    }

    public Set<K> func_148742_b() {
        return field_82596_a.keySet();
    }

    public Iterator<V> iterator() {
        return field_82596_a.values().iterator();
    }
}
