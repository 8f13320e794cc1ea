/*
 * Declares one call that sets or adds a loot table by resource location.
 */
package fendalin.util;

import net.minecraft.util.ResourceLocation;

public interface LootTableSetter {

	public void fendalin$setOrAddLootTable(ResourceLocation lootTable);
	
}
