// Stand-in for Forge's DimensionManager: only the members FendaLin uses.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.DimensionType;

public class DimensionManager {
    private static final Map<Integer, DimensionType> dimensions = new HashMap<>();

    /**
     * This overwrites an existing id, where Forge throws IllegalArgumentException.
     */
    public static void registerDimension(int id, DimensionType type) {
        dimensions.put(id, type);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    public static DimensionType getProviderType(int dim) {
        return dimensions.get(dim);
    }
}
