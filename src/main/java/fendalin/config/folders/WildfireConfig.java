/*
 * Holds the Wildfire settings: a map from weapon id to level and chance, the fire seconds per
 * level, and the re-ignite and tooltip toggles. The constructor fills the map with default entries
 * built from two fixed lists of weapon types, each given level 2 and chance 1.0.
 */
package fendalin.config.folders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Weapons that inflict Wildfire, which sets the target on fire and can keep
 * re-igniting it while the effect lasts.
 */
public class WildfireConfig
{
    /**
     * A LinkedHashMap keeps insertion order, so the default entries stay in the order initWeapons
     * adds them.
     */
    @Config.Comment({
        "Weapons that inflict Wildfire on hit (melee, or thrown for Spartan Weaponry throwing weapons).",
        "Listed weapons get a tooltip from the lang key fendalin.tooltip.wildfire.<modid>, falling back to fendalin.tooltip.wildfire.",
        "Wildfire sets the target on fire for \"Seconds Per Level\" seconds per level.",
        "Level: effect level (fire duration = level * Seconds Per Level)",
        "Chance: chance per hit to apply the effect (0.0 - 1.0)"
    })
    @Config.Name("Wildfire Weapons")
    public Map<ResourceLocation, WildfireEntry> weapons = new LinkedHashMap<>();

    @Config.Comment("Seconds of fire (and effect duration) per Wildfire level. For reference: Fire Aspect is 4s per level, Flame is 5s, lava is 15s")
    @Config.Name("Seconds Per Level")
    @Config.RangeInt(min = 1, max = 600)
    public int secondsPerLevel = 16;

    @Config.Comment("If true, entities with Wildfire are re-ignited as soon as they leave water or rain, until the effect runs out. If false, it is a single ignition that water can put out")
    @Config.Name("Re-ignite While Active")
    public boolean reignite = true;

    @Config.Comment("Show a tooltip on listed weapons saying they inflict Wildfire")
    @Config.Name("Show Tooltip")
    public boolean showTooltip = true;

    /** Weapon types of the fire dragonbone weapons of Spartan Fire */
    private static final String[] SPARTANFIRE_TYPES = {
        "glaive", "katana", "scythe", "greatsword", "longsword", "saber", "rapier",
        "dagger", "spear", "pike", "lance", "halberd", "warhammer", "hammer",
        "battleaxe", "mace", "staff", "throwing_axe", "throwing_knife", "javelin",
        "boomerang"
    };

    /** Weapon types of the fire dragonbone weapons of Better Survival */
    private static final String[] BETTERSURVIVAL_TYPES = {
        "hammer", "spear", "dagger", "battleaxe", "nunchaku"
    };

    /** Fills in the default weapons */
    private void initWeapons()
    {
        // Each type is turned into an id of the form "<type>_fire_dragonbone" under the
        // spartanfire namespace. For example, katana becomes spartanfire:katana_fire_dragonbone.
        for (String type : SPARTANFIRE_TYPES)
            this.weapons.put(new ResourceLocation("spartanfire", type + "_fire_dragonbone"), new WildfireEntry(2, 1.0F));

        // Here the type is appended after "itemfiredragonbone", so hammer becomes
        // mujmajnkraftsbettersurvival:itemfiredragonbonehammer. Types shared with the first list
        // do not collide, because the namespaces differ.
        for (String type : BETTERSURVIVAL_TYPES)
            this.weapons.put(new ResourceLocation("mujmajnkraftsbettersurvival", "itemfiredragonbone" + type), new WildfireEntry(2, 1.0F));
    }

    /**
     * Per-weapon values: the level scales the fire duration by Seconds Per Level, and the chance
     * is applied on each hit.
     */
    public static class WildfireEntry
    {
        @Config.Name("Level")
        @Config.RangeInt(min = 1, max = 10)
        public int level;

        @Config.Name("Chance")
        @Config.RangeDouble(min = 0, max = 1)
        public float chance;

        /**
         * This constructor leaves level and chance at 0 until they are filled in, which is below
         * the Level range of 1 to 10.
         */
        public WildfireEntry()
        {
            // For MC
        }

        public WildfireEntry(int level, float chance)
        {
            this.level = level;
            this.chance = chance;
        }
    }

    public WildfireConfig()
    {
        // Runs during construction, so the map already holds the defaults before anything else can
        // read it.
        this.initWeapons();
    }
}
