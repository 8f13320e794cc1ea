package fendalin.handlers.util;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;

/** Exposes the items an entity dropped from an explicit death loot table. */
public interface ExplicitDeathLoot {
	/**
	 * Tells whether this entity dropped items from an explicit death loot table.
	 */
	boolean fendalin$hasExplicitDeathLoot();

	/** Items dropped via death loot, or null. */
	@Nullable
	List<EntityItem> fendalin$getExplicitDeathLootDrops();
}
