// Stand-in for Minecraft's LootTableManager: only the members FendaLin uses.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class LootTableManager {
    public final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable func_186521_a(ResourceLocation name) {
        return tables.getOrDefault(name, LootTable.field_186464_a);
    }
}
