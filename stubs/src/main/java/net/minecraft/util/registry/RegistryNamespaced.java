// Stand-in for Minecraft's RegistryNamespaced: only the members FendaLin uses.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.List;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
    protected final List<V> ids = new ArrayList<V>();

    public void func_177775_a(int id, K key, V value) {
        while (ids.size() <= id) ids.add(null);
        ids.set(id, value);
        func_82595_a(key, value);
    }

    public int func_148757_b(V value) {
        // Matches by equals, where Minecraft's id map matches by identity.
        return ids.indexOf(value);
    }
}
