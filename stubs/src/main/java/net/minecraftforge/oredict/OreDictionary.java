// Stand-in for Forge's OreDictionary: only the members FendaLin uses.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;

public class OreDictionary {
    public static final Map<String, List<Object>> ores = new LinkedHashMap<>();

    public static void registerOre(String name, Block ore) {
        // Keeps the Block itself; Forge stores a wildcard ItemStack.
        ores.computeIfAbsent(name, k -> new ArrayList<>()).add(ore);
    }
}
