/*
 * Holds the stronghold settings that Forge's @Config annotations expose: terrain cut-off and
 * center room relocation, loot table overrides with extra rolls, and the spawner entity list. The
 * spawner list is parsed lazily from its "id, weight" strings into a cached unmodifiable list of
 * SpawnerEntry, which pickSpawnerEntity hands to WeightedRandom. Edits to spawnerEntities are not
 * seen until reset() drops that cache.
 */
package fendalin.config.folders;

import fendalin.FendaLin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedRandom;
import net.minecraftforge.common.config.Config;

public class BetterStrongholdConfig {

    @Config.Comment({
            "Stronghold pieces (except the center portal room) don't place blocks where the world is air,",
            "so they are cut off by caves, ravines and open sky instead of floating in them."
    })
    @Config.Name("Cut Off Stronghold Pieces Into Air")
    public boolean cutOffIntoAir = true;

    @Config.Comment({
            "Before the first piece of a new stronghold generates, checks if the chunk of the center portal room is solid underground.",
            "If not, the same check is done this many chunks away: first north/east/south/west, then the 4 corners (8 checks at most).",
            "The whole stronghold moves to the first solid spot, if none is solid it stays where it is.",
            "Chunks that don't exist yet get generated without being saved just to check them (terrain and caves only).",
            "0 = disabled. Only new strongholds are moved, eyes of ender and /locate point to the moved stronghold."
    })
    @Config.Name("Center Room Relocation Distance (chunks)")
    @Config.RangeInt(min = 0, max = 8)
    public int relocationDistance = 3;

    @Config.Comment({
            "Fraction (0-1) of the sampled blocks in the center room's chunk, at the height of the room, that has to be solid",
            "for the spot to count as solid ground. Air, liquids and plants don't count as solid."
    })
    @Config.Name("Center Room Min Solid Fraction")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double minSolidFraction = 0.9;

    @Config.Comment({
            "Loot table for chests in corridors, dead ends and the portal room.",
            "Empty = keep the mod's own table (bt:stronghold_c)."
    })
    @Config.Name("Corridor Chest Loot Table")
    public String corridorLootTable = "minecraft:chests/stronghold_corridor";

    @Config.Comment({
            "Loot table for chests in crossings (cross_1 to cross_4 and the second level crossing).",
            "Empty = keep the mod's own table (bt:stronghold_c)."
    })
    @Config.Name("Crossing Chest Loot Table")
    public String crossingLootTable = "minecraft:chests/stronghold_crossing";

    @Config.Comment({
            "Loot table for chests in the library.",
            "Empty = keep the mod's own table (bt:stronghold_c)."
    })
    @Config.Name("Library Chest Loot Table")
    public String libraryLootTable = "minecraft:chests/stronghold_library";

    @Config.Comment({
            "Loot tables rolled on top of the stronghold chest tables above (corridor, crossing, library), so stronghold chests",
            "also get e.g. a full simple dungeon roll. The table is looked up when the chest is opened, so modded items that other",
            "mods inject into it come along. Applies to every chest using those tables, also vanilla/OTG strongholds. Empty = off.",
            "Takes effect when the world loads its loot tables (world (re)load)."
    })
    @Config.Name("Extra Chest Loot Tables")
    public String[] extraLootTables = new String[]{"minecraft:chests/simple_dungeon"};

    @Config.Comment({
            "How often each extra loot table is rolled per stronghold chest"
    })
    @Config.Name("Extra Chest Loot Rolls")
    @Config.RangeInt(min = 0, max = 10)
    public int extraLootRolls = 1;

    @Config.Comment({
            "Entities the stronghold spawners can get, format: <entity id>, <weight>",
            "Each spawner that generates picks one entity from this list by weight. Unknown entity ids are skipped with a warning.",
            "Empty list = keep the mod's own spawners (zombie, skeleton, cave spider).",
            "Whether spawners generate at all is still up to the BetterStronghold config (\"Stronghold Mob Additions\", 1 in 3 gets removed)."
    })
    @Config.Name("Spawner Entities")
    public String[] spawnerEntities = new String[]{
            "minecraft:zombie, 10",
            "minecraft:skeleton, 10",
            "minecraft:silverfish, 6",
            "minecraft:cave_spider, 6",
            "minecraft:spider, 5",
            "minecraft:zombie_villager, 4",
            "minecraft:husk, 3",
            "minecraft:stray, 3",
            "minecraft:creeper, 3",
            "minecraft:witch, 3",
            "minecraft:endermite, 3",
            "minecraft:vindication_illager, 2",
            "minecraft:wither_skeleton, 2",
            "minecraft:evocation_illager, 1",
            "mod_lavacow:unburied, 5",
            "mod_lavacow:forsaken, 3",
            "mod_lavacow:mummy, 2",
            "mod_lavacow:banshee, 2",
            "mod_lavacow:undertaker, 1",
            "lycanitesmobs:ghoul, 3",
            "lycanitesmobs:geist, 3",
            "lycanitesmobs:darkling, 3",
            "lycanitesmobs:trite, 3",
            "lycanitesmobs:cryptkeeper, 2",
            "lycanitesmobs:grue, 2",
            "lycanitesmobs:tarantula, 2",
            "lycanitesmobs:banshee, 1",
            "lycanitesmobs:shade, 1",
            "iceandfire:dread_thrall, 3",
            "iceandfire:dread_ghoul, 3",
            "iceandfire:ghost, 1",
            "iceandfire:dread_knight, 1"
    };

    @Config.Comment({
            "false: every spawner spawns a single entity type picked from \"Spawner Entities\".",
            "true: every spawner can spawn the whole \"Spawner Entities\" list, picking by weight on every spawn."
    })
    @Config.Name("Mixed Spawners")
    public boolean mixedSpawners = false;

    /**
     * Parsed form of spawnerEntities; null means not parsed yet, and once set it is reused until
     * reset() clears it.
     */
    private List<SpawnerEntry> parsedSpawnerEntities = null;

    /**
     * Call after the config reloads so the next getSpawnerEntities call parses the current strings
     * instead of serving the old list.
     */
    public void reset() {
        parsedSpawnerEntities = null;
    }

    /**
     * Builds the list once: each string splits on commas, the trimmed first part is the entity id
     * and the trimmed second part the weight, which defaults to 1 when absent; parts after the
     * second are ignored. E.g. "minecraft:husk, 3" gives weight 3, and "minecraft:husk" alone
     * gives weight 1.
     */
    public List<SpawnerEntry> getSpawnerEntities() {
        if (parsedSpawnerEntities == null) {
            List<SpawnerEntry> list = new ArrayList<>();
            for (String str : spawnerEntities) {
                String[] parts = str.split(",");
                // Empty strings and lines starting with a comma, such as " , 5", are skipped
                // silently, with no warning.
                if (parts[0].trim().isEmpty()) {
                    continue;
                }
                ResourceLocation id = new ResourceLocation(parts[0].trim());
                int weight = 1;
                // A weight that isn't an int, such as "ten" or "99999999999", makes parseInt
                // throw, so the entry is logged and dropped instead of falling back to 1.
                try {
                    if (parts.length > 1) {
                        weight = Integer.parseInt(parts[1].trim());
                    }
                } catch (NumberFormatException e) {
                    FendaLin.LOGGER.warn("Better Stronghold: invalid weight in spawner entity \"{}\"", str);
                    continue;
                }
                // Zero or negative weights are dropped silently.
                if (weight <= 0) {
                    continue;
                }
                // Only ids that pass EntityList's func_180125_b check are kept; the rest are
                // logged and skipped.
                if (!EntityList.func_180125_b(id)) {
                    FendaLin.LOGGER.warn("Better Stronghold: unknown spawner entity \"{}\", skipping", id);
                    continue;
                }
                // Duplicate ids are not merged and stay as separate entries, each with its own
                // weight.
                list.add(new SpawnerEntry(id, weight));
            }
            // Wrapping as unmodifiable keeps callers from altering the shared cache; a list where
            // every entry was rejected caches as empty, not null, so parsing is not retried.
            parsedSpawnerEntities = Collections.unmodifiableList(list);
        }
        return parsedSpawnerEntities;
    }

    /**
     * Returns null when no entry survived parsing, so callers have to handle a missing pick;
     * otherwise rand and the list go to WeightedRandom's func_76271_a.
     */
    public SpawnerEntry pickSpawnerEntity(Random rand) {
        List<SpawnerEntry> list = getSpawnerEntities();
        return list.isEmpty() ? null : WeightedRandom.func_76271_a(rand, list);
    }

    /**
     * Carries the entity id, while the weight is passed to the WeightedRandom.Item superclass.
     */
    public static class SpawnerEntry extends WeightedRandom.Item {

        public final ResourceLocation id;

        public SpawnerEntry(ResourceLocation id, int weight) {
            super(weight);
            this.id = id;
        }
    }
}
