/*
 * Turns the Angry Mobs rule lines into a map from entity id to targeting settings. reset parses
 * every line and swaps the new map in, and a line with a bad number is left out whole.
 */
package fendalin.config.folders;

import fendalin.FendaLin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Mobs that hunt players on sight. The rule lines are parsed into {@link #angryMobs} by {@link #reset()}.
 */
public class AngryMobConfig
{
    @Config.Comment({"Mobs that target a player they can see. One mob per line: <entity id>, key=value, ...",
                     "  priority  Target AI task priority, lower = more important (default 2)",
                     "  chance    Chance rolled once per sighting of a player. 0 = never, 1 = always (default 1)",
                     "  baby      true = babies of this mob are angry too (default false)",
                     "  adult     true = adults of this mob are angry (default true)",
                     "Wolves are skipped while wolf packs are enabled.",
                     "Changes only apply to mobs that (re)join the world."})
    @Config.Name("Angry Mobs")
    public String[] rules = {
        "minecraft:polar_bear, priority=2, chance=0.5",
        "minecraft:llama, priority=2, chance=0.1"
    };

    @Config.Comment("Ticks an angry mob keeps chasing a player it can no longer see")
    @Config.Name("Lose Sight Ticks")
    @Config.RangeInt(min = 0, max = 1200)
    public int loseSightTicks = 60;

    /**
     * Derived from rules; empty until reset first runs.
     */
    @Config.Ignore
    public Map<ResourceLocation, Entry> angryMobs = new HashMap<>();

    public void reset()
    {
        Map<ResourceLocation, Entry> map = new HashMap<>();
        for (String line : rules)
        {
            // Comma split: part 0 is the entity id, each later part one key=value option.
            String[] parts = line.split(",");
            Entry entry = new Entry();
            try
            {
                for (int i = 1; i < parts.length; i++)
                {
                    String[] kv = parts[i].split("=");
                    // A key without '=' gets an empty value: priority or chance then throw and
                    // drop the line, while baby or adult become false.
                    String key = kv[0].trim(), value = kv.length > 1 ? kv[1].trim() : "";
                    if (key.equals("priority")) entry.aiPriority = Integer.parseInt(value);
                    else if (key.equals("chance")) entry.chance = Float.parseFloat(value);
                    else if (key.equals("baby")) entry.baby = Boolean.parseBoolean(value);
                    else if (key.equals("adult")) entry.adult = Boolean.parseBoolean(value);
                    else FendaLin.LOGGER.warn("[Angry Mobs] Unknown key {} in {}", key, line);
                }
                // Added only after every option has parsed, so one bad number drops the whole line
                // while an unknown key only warns. e.g. "minecraft:polar_bear, priority=2,
                // chance=0.5" gives priority 2, chance 0.5, baby false, adult true. A repeated id
                // keeps the last line.
                map.put(new ResourceLocation(parts[0].trim()), entry);
            }
            catch (NumberFormatException e)
            {
                FendaLin.LOGGER.warn("[Angry Mobs] Bad number in {}", line);
            }
        }
        angryMobs = map;
    }

    /**
     * Defaults for the options a line leaves out.
     */
    public static class Entry
    {
        public int aiPriority = 2;
        public float chance = 1.0F;
        public boolean baby = false;
        public boolean adult = true;
    }
}
