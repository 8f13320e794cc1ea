// Stand-in for Forge's BiomeDictionary: only the members FendaLin uses.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.biome.Biome;

/**
 * Type.getType ignores subTypes here, while Forge records them so that addTypes also tags a biome
 * with each type's parent types.
 */
public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> biomeTypes = new HashMap<>();

    public static final class Type {
        private static final Map<String, Type> byName = new HashMap<>();
        private final String name;

        private Type(String name) {
            this.name = name;
        }

        public static Type getType(String name, Type... subTypes) {
            return byName.computeIfAbsent(name.toUpperCase(), Type::new);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static void addTypes(Biome biome, Type... types) {
        Collections.addAll(biomeTypes.computeIfAbsent(biome, b -> new HashSet<>()), types);
    }

    public static boolean hasType(Biome biome, Type type) {
        Set<Type> types = biomeTypes.get(biome);
        return types != null && types.contains(type);
    }
}
