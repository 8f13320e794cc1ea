package fendalin.config.folders;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Safe spawns. Random spawns preferably land inside buildings, spots under
 * natural terrain like caves don't count.
 */
public class SafeSpawnConfig
{
    @Config.Comment({
        "If true, random spawns (first join, respawning without a bed) prefer spots inside buildings: a 2 block high space",
        "under a roof that is not natural terrain (see Natural Blocks), anywhere within Search Radius of the random spawn point.",
        "If false, or no such spot is found, players spawn on the highest safe spot (ground or a rooftop)."
    })
    @Config.Name("Prefer Structure Spawns")
    public boolean preferStructures = true;

    @Config.Comment({
        "Chance that a first join spawn prefers a spot inside a building (see Prefer Structure Spawns).",
        "Otherwise the player spawns on the highest safe spot, keeping them out of caves the roof check mistakes for buildings."
    })
    @Config.Name("Structure Spawn Chance (First Join)")
    @Config.RangeDouble(min = 0, max = 1)
    public double structureChanceFirstJoin = 0.7D;

    @Config.Comment("Chance that a respawn without a bed prefers a spot inside a building (see Prefer Structure Spawns)")
    @Config.Name("Structure Spawn Chance (Respawn)")
    @Config.RangeDouble(min = 0, max = 1)
    public double structureChanceRespawn = 0.3D;

    @Config.Comment({
        "Blocks around the random spawn point that are searched for a safe spot (and a building to spawn in).",
        "All chunks this touches (plus one around) get fully generated first, so bigger values make spawning take longer."
    })
    @Config.Name("Search Radius")
    @Config.RangeInt(min = 0, max = 48)
    public int searchRadius = 16;

    @Config.Comment("Max blocks between the floor a player spawns on and the roof above it to count as inside a building")
    @Config.Name("Max Roof Height")
    @Config.RangeInt(min = 2, max = 64)
    public int maxRoofHeight = 12;

    @Config.Comment({
        "Blocks that never count as a building roof, as <modid:block> or <modid> for a whole mod.",
        "Dirt, grass, sand, gravel, clay, snow, ice, logs and leaves never count already.",
        "Add natural stone types here if players end up spawning in caves or under overhangs."
    })
    @Config.Name("Natural Blocks")
    public String[] naturalBlocks = {
            "minecraft:stone",
            "minecraft:sandstone",
            "minecraft:red_sandstone",
            "minecraft:hardened_clay",
            "minecraft:stained_hardened_clay",
            "minecraft:netherrack",
            "minecraft:end_stone",
            "minecraft:bedrock",
            "minecraft:monster_egg",
            "minecraft:coal_ore",
            "minecraft:iron_ore",
            "minecraft:gold_ore",
            "minecraft:diamond_ore",
            "minecraft:emerald_ore",
            "minecraft:lapis_ore",
            "minecraft:redstone_ore",
            "minecraft:lit_redstone_ore",
            "dynamictrees"
    };

    /** The naturalBlocks entries, built on the first lookup */
    private Set<String> naturalSet = null;

    /** @return true if the block should not be counted as a building roof */
    public boolean isNatural(Block block)
    {
        // The set is built once and reused. Edits to Natural Blocks only take effect after
        // reset().
        if (this.naturalSet == null)
        {
            this.naturalSet = new HashSet<>();

            for (String entry : this.naturalBlocks)
            {
                // Entries are trimmed and blank entries are skipped, so "" or "  " never matches
                // anything.
                if (!entry.trim().isEmpty())
                    this.naturalSet.add(entry.trim());
            }
        }

        ResourceLocation name = block.getRegistryName();
        // A block matches by its full name ("minecraft:stone") or by the namespace part of its
        // name alone. That second match is what lets a bare entry like "dynamictrees" cover every
        // block of a mod. A block without a registry name never counts as natural.
        return name != null && (this.naturalSet.contains(name.toString()) || this.naturalSet.contains(name.func_110624_b()));
    }

    /** Forces the naturalBlocks to be re-read on the next check */
    public void reset()
    {
        // Must be called after the config changes, or the old set stays in use.
        this.naturalSet = null;
    }
}
