/*
 * Trims a dying mob's drop list in place for the Abyssal Rift, relying on mobs that implement
 * ExplicitDeathLoot to report which drops their table produced.
 */
package fendalin.handlers;

import fendalin.handlers.util.ExplicitDeathLoot;
import fendalin.util.Ref;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;

/** Rules that only apply in the Abyssal Rift. */
public class AbyssalRiftHandler {

    /**
     * In the Abyssal Rift, a mob that rolled an explicit death loot table keeps only the drops that
     * came from that table. Elsewhere the list is left as it is.
     */
    public static void enforceDeathLootTableOnly(EntityLivingBase entity, ArrayList<EntityItem> drops) {
        if (!Ref.entityIsInAbyssalRift(entity) || !(entity instanceof ExplicitDeathLoot)) return;
        ExplicitDeathLoot loot = (ExplicitDeathLoot) entity;
        // A mob that rolled no explicit table keeps all its drops.
        if (!loot.fendalin$hasExplicitDeathLoot()) return;
        List<EntityItem> tableDrops = loot.fendalin$getExplicitDeathLootDrops();
        // Changes the caller's list; a null table list removes every drop.
        drops.removeIf(item -> tableDrops == null || !tableDrops.contains(item));
    }
}
