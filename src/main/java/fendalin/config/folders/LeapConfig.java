/*
 * Holds the leaping-mob settings as raw config strings and turns them, on demand, into
 * LeapSettings objects. There is one object for the defaults line and one per rule line, filed
 * either under an entity id or under a ForgeData flag name. The three getters share one lazy parse
 * step, so whichever is called first fills all three caches at once. Later calls return the same
 * objects until reset() clears them. Each rule is built by applying its own keys on top of a copy
 * of the parsed defaults, so the defaults line is parsed before any rule line.
 */
package fendalin.config.folders;

import fendalin.FendaLin;
import fendalin.entity.ai.LeapSettings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Leaping-mobs config. Keeps the config lines and a cached parsed view of them,
 * built by {@link LeapSettings} on first use.
 */
public class LeapConfig
{
    /**
     * Stored here with the other settings; nothing in this class reads it, so the parsed caches
     * are built the same whether it is true or false.
     */
    @Config.Comment("Master toggle. If false, no mob gets the leap AI from this config or from NBT.")
    @Config.Name("Enabled")
    public boolean enabled = true;

    /**
     * Parsed by parse() as a whole key=value list with no target in front. Every rule line in
     * rules is applied on top of the result, so a key changed here shifts every rule that leaves
     * that key out.
     */
    @Config.Comment({"Settings every leap rule starts from, so a rule only needs the settings it changes. Also used by mobs that only have the NBT flag.",
                     "  minRange      Min horizontal distance to the target (blocks) to leap",
                     "  maxRange      Max horizontal distance to the target (blocks) to leap",
                     "  minHeight     Target must be at least this many blocks above the mob. 2 = only at players who pillared up, -64 = any height",
                     "  distance      [range] Leap distance compared to the target's distance. 1 = lands on the target, 0.8 = 20% short, 1.2 = 20% too far",
                     "  leapDistance  [range] Fixed leap length in blocks towards the target (e.g. 6~10), replaces \"distance\". 0 = use \"distance\"",
                     "  maxLeap       Longest leap in blocks. Targets further away (up to maxRange) still get leapt at, the mob lands this far towards them. 0 = no limit",
                     "  inaccuracy    [range] Blocks the landing spot is shifted in a random direction",
                     "  arc           true = flies a smooth, symmetric arch to the landing spot. false = a single physics push (flat start, steep drop)",
                     "  arcHeight     [range] (arc=true) Height of the arch compared to the leap length. 0.25 = a 8 block leap peaks 2 blocks high (min 0.65 for a 2 block hop up to 1.25 from 6 blocks)",
                     "  arcSpeed      [range] (arc=true) Horizontal speed in blocks per tick. A sprinting player moves at about 0.28",
                     "  vertical      [range] (arc=false) Upward speed. A normal jump is 0.42, the vanilla spider leap 0.4",
                     "  maxSpeed      (arc=false) Caps the horizontal leap speed",
                     "  cooldown      [range] Ticks between leaps (20 ticks = 1 second)",
                     "  chance        Chance to leap when all conditions are met. A failed roll retries 1 second later",
                     "  lineOfSight   true = only leaps when it can see the target",
                     "  noFall        true = no fall damage from its own leaps",
                     "  removeVanilla true = removes the vanilla leap AI (spiders, wolves, ocelots)",
                     "  homerun       (arc=true) true = hitting a mob out of the air bats it away from the attacker on an arch of its own, with an anvil clang:",
                     "                it climbs steeply, levels out at the far end, then drops. Stronger knockback flies further and faster,",
                     "                above sprint + Knockback II it also leaves a particle trail. false = hits don't stop the leap (knockback does nothing mid-leap)",
                     "  homerunPower  How far the homerun flies compared to the same knockback from the ground. 2 = twice as far (a plain hit ~5 blocks, Knockback II ~18)",
                     "  homerunMax    Longest homerun in blocks (Advanced Knockback II reaches it). Knockback resistance shortens the homerun",
                     "  priority      AI task priority, lower = more important. Vanilla spiders: 3 leap, 4 melee attack",
                     "                Always moved in front of the mob's melee attack AI (zombies attack at 2, so they leap at 1), or it could never leap while chasing",
                     "[range] settings take a fixed number (1.2) or a range (0.9~1.4) that is rolled again on every leap."})
    @Config.Name("Default Leap Settings")
    public String defaults = "minRange=3, maxRange=10, minHeight=-64, distance=1.0, leapDistance=0, maxLeap=0, arc=true, arcHeight=0.25~0.3, arcSpeed=0.5~0.6, vertical=0.5, inaccuracy=0, maxSpeed=2, cooldown=40~80, chance=0.3, lineOfSight=true, noFall=true, removeVanilla=false, homerun=true, homerunPower=2.0, homerunMax=30, priority=3";

    /**
     * Each entry is split only at its first comma: the part before it is the target and the rest
     * is handed to LeapSettings as the key list. The first entry therefore becomes target
     * minecraft:spider with settings " minRange=3, maxRange=8, ...".
     */
    @Config.Comment({"Mobs that leap at their attack target. One mob per line: <target>, key=value, key=value, ...",
                     "Any setting left out comes from \"Default Leap Settings\" (same keys).",
                     "<target> is an entity id (minecraft:spider), or flag:<ForgeData key> for any mob with that ForgeData flag set to true.",
                     "  flag:ScalingHealth.IsBlight       Scaling Health blights (the purple fire mobs)",
                     "  flag:FendaLinOverworldAllowed  parasites spawned during WakingNights",
                     "Flags win over entity ids (a blight zombie leaps like a blight). Flags are checked when the mob joins the world and for 1 second after, since some mods set them a bit later.",
                     "Mobs can also get leaping through NBT: {ForgeData:{FendaLinLeap:1b}}, or a compound with the same keys to change single settings:",
                     "  {ForgeData:{FendaLinLeap:{maxRange:12, distance:\"0.8~1.2\", cooldownMin:40, cooldownMax:80}}}",
                     "FendaLinLeap:0b disables leaping for that mob even if a rule matches it.",
                     "Changes only apply to mobs that (re)join the world, e.g. after a relog or chunk reload."})
    @Config.Name("Leap Rules")
    public String[] rules = {
    "minecraft:spider, minRange=3, maxRange=8, distance=0.85~1.15, arcHeight=0.2~0.3, arcSpeed=0.5~0.65, inaccuracy=0~1, cooldown=40~80, chance=0.25, removeVanilla=true",
    "minecraft:cave_spider, minRange=2, maxRange=6, distance=0.85~1.1, arcHeight=0.2~0.25, arcSpeed=0.55~0.7, inaccuracy=0~1, cooldown=30~60, chance=0.25, removeVanilla=true",
    "iceandfire:dread_scuttler, minRange=3, maxRange=9, distance=0.85~1.15, arcHeight=0.22~0.3, arcSpeed=0.5~0.6, inaccuracy=0~1, cooldown=50~90, chance=0.25",
    "defiledlands:scuttler, minRange=3, maxRange=8, distance=0.85~1.15, arcHeight=0.2~0.3, arcSpeed=0.5~0.65, inaccuracy=0~1, cooldown=40~80, chance=0.25",
    "lycanitesmobs:tarantula, minRange=3, maxRange=10, distance=0.85~1.15, arcHeight=0.25~0.3, arcSpeed=0.5~0.6, inaccuracy=0~1, cooldown=50~90, chance=0.25",
    "lycanitesmobs:frostweaver, minRange=3, maxRange=8, distance=0.85~1.15, arcHeight=0.2~0.3, arcSpeed=0.5~0.65, inaccuracy=0~1, cooldown=40~80, chance=0.25",
    "lycanitesmobs:trite, minRange=2, maxRange=6, distance=0.85~1.1, arcHeight=0.2~0.25, arcSpeed=0.55~0.7, inaccuracy=0~1, cooldown=30~60, chance=0.25",
    "minecraft:wolf, minRange=3, maxRange=8, distance=0.9~1.1, arcHeight=0.15~0.22, arcSpeed=0.6~0.75, cooldown=40~80, chance=0.3, removeVanilla=true",
    "minecraft:ocelot, minRange=2, maxRange=7, distance=0.9~1.1, arcHeight=0.25~0.3, arcSpeed=0.6~0.7, cooldown=40~80, chance=0.3, removeVanilla=true",
    "quark:foxhound, minRange=3, maxRange=8, distance=0.9~1.1, arcHeight=0.15~0.22, arcSpeed=0.6~0.75, cooldown=40~80, chance=0.3",
    "iceandfire:dread_beast, minRange=3, maxRange=9, distance=0.9~1.1, arcHeight=0.15~0.22, arcSpeed=0.6~0.75, cooldown=40~80, chance=0.3",
    "lycanitesmobs:uvaraptor, minRange=4, maxRange=12, distance=0.9~1.1, arcHeight=0.18~0.25, arcSpeed=0.65~0.8, cooldown=50~90, chance=0.3",
    "lycanitesmobs:ventoraptor, minRange=4, maxRange=12, distance=0.9~1.1, arcHeight=0.18~0.25, arcSpeed=0.6~0.75, cooldown=50~90, chance=0.3",
    "lycanitesmobs:warg, minRange=4, maxRange=10, distance=0.9~1.1, arcHeight=0.22~0.3, arcSpeed=0.55~0.65, cooldown=60~100, chance=0.3",
    "lycanitesmobs:maug, minRange=4, maxRange=10, distance=0.9~1.1, arcHeight=0.22~0.3, arcSpeed=0.55~0.65, cooldown=60~100, chance=0.3",
    "lycanitesmobs:barghest, minRange=4, maxRange=10, distance=0.9~1.1, arcHeight=0.22~0.3, arcSpeed=0.55~0.65, cooldown=60~100, chance=0.3",
    "lycanitesmobs:chupacabra, minRange=3, maxRange=8, distance=0.9~1.1, arcHeight=0.15~0.22, arcSpeed=0.6~0.75, cooldown=40~80, chance=0.3",
    "lycanitesmobs:lurker, minRange=3, maxRange=10, distance=0.95~1.1, arcHeight=0.18~0.25, arcSpeed=0.6~0.75, cooldown=60~100, chance=0.4",
    "lycanitesmobs:dawon, minRange=4, maxRange=10, distance=0.9~1.1, arcHeight=0.25~0.3, arcSpeed=0.55~0.65, cooldown=60~100, chance=0.3",
    "lycanitesmobs:bobeko, minRange=2, maxRange=7, distance=0.9~1.1, arcHeight=0.25~0.3, arcSpeed=0.6~0.7, cooldown=40~80, chance=0.3",
    "lycanitesmobs:feradon, minRange=4, maxRange=10, distance=0.9~1.1, arcHeight=0.22~0.3, arcSpeed=0.55~0.65, cooldown=60~100, chance=0.3",
    "lycanitesmobs:geken, minRange=2, maxRange=6, distance=0.9~1.1, arcHeight=0.25~0.35, arcSpeed=0.4~0.5, cooldown=30~60, chance=0.3",
    "lycanitesmobs:salamander, minRange=3, maxRange=8, distance=0.9~1.1, arcHeight=0.2~0.25, arcSpeed=0.5~0.6, cooldown=60~100, chance=0.3",
    "lycanitesmobs:darkling, minRange=2, maxRange=6, distance=0.9~1.1, arcHeight=0.25~0.35, arcSpeed=0.4~0.5, cooldown=30~60, chance=0.3",
    "lycanitesmobs:gorgomite, minRange=2, maxRange=6, distance=0.9~1.1, arcHeight=0.25~0.35, arcSpeed=0.4~0.5, cooldown=30~60, chance=0.3",
    "minecraft:zombie, minRange=3, maxRange=10, maxLeap=8, distance=0.9~1.05, arcHeight=0.2~0.3, arcSpeed=0.45~0.6, inaccuracy=0~1.5, cooldown=60~140, chance=0.25",
    "minecraft:husk, minRange=3, maxRange=10, maxLeap=8, distance=0.9~1.05, arcHeight=0.2~0.3, arcSpeed=0.45~0.6, inaccuracy=0~1.5, cooldown=60~140, chance=0.25",
    "minecraft:zombie_villager, minRange=3, maxRange=10, maxLeap=8, distance=0.9~1.05, arcHeight=0.2~0.3, arcSpeed=0.45~0.6, inaccuracy=0~1.5, cooldown=60~140, chance=0.25",
    "flag:ScalingHealth.IsBlight, minRange=3, maxRange=12, maxLeap=10, distance=0.85~1.2, arcHeight=0.25~0.3, arcSpeed=0.55~0.7, inaccuracy=0~1.5, cooldown=60~100, chance=0.4"};

    // parsed views of the lines above. null until the first getter call
    private LeapSettings parsedDefaults = null;
    /**
     * Filled by parse() as an unmodifiable map in rule order. When two lines name the same entity
     * id, the later line's settings replace the earlier ones, but the key keeps the position of
     * its first line.
     */
    private Map<ResourceLocation, LeapSettings> byEntity = null;
    /**
     * Keys are the text after the flag: prefix, trimmed, so "flag:ScalingHealth.IsBlight" is
     * stored under "ScalingHealth.IsBlight"; duplicates behave as in byEntity.
     */
    private Map<String, LeapSettings> byFlag = null;
    /**
     * Compared with startsWith, so the prefix must be lowercase and come first after trimming; a
     * target such as "Flag:X" is taken as an entity id instead.
     */
    private static final String FLAG_PREFIX = "flag:";

    /** Drops the parsed view, it is rebuilt on the next use */
    public void reset()
    {
        // All three are cleared together because parse() always rebuilds all three; the next call
        // to any getter re-reads the current defaults and rules fields.
        this.parsedDefaults = null;
        this.byEntity = null;
        this.byFlag = null;
    }

    /** Parsed default settings, every rule starts from these */
    public LeapSettings getDefaults()
    {
        // Any null cache triggers a full parse(), which also fills byEntity and byFlag, so those
        // getters then return without parsing again.
        if (this.parsedDefaults == null) parse();
        return this.parsedDefaults;
    }

    /** Rules by entity id, defaults already applied. Cached until {@link #reset()} */
    public Map<ResourceLocation, LeapSettings> getByEntity()
    {
        // The returned map is the unmodifiable view stored by parse(), the same object on every
        // call until reset().
        if (this.byEntity == null) parse();
        return this.byEntity;
    }

    /** Rules for mobs with a certain set ForgeData flag, defaults already applied */
    public Map<String, LeapSettings> getByFlag()
    {
        if (this.byFlag == null) parse();
        return this.byFlag;
    }

    /**
     * Builds every result in local variables and writes the three fields only after the loop. If
     * the defaults line or a rule line throws, the fields keep their previous values, and a later
     * getter call that finds a null field tries again.
     */
    private void parse()
    {
        // the defaults line parsed on its own
        LeapSettings newDefaults = new LeapSettings().apply(this.defaults, this.defaults);

        Map<ResourceLocation, LeapSettings> newByEntity = new LinkedHashMap<>();
        Map<String, LeapSettings> newByFlag = new LinkedHashMap<>();

        for (String line : this.rules)
        {
            // A line with no comma gives one part, so "minecraft:zombie" alone leaves that rule
            // with the plain default settings.
            String[] parts = line.split(",", 2);
            // An empty or whitespace-only line yields a blank first part and is skipped without a
            // warning.
            if (parts[0].trim().isEmpty()) continue;

            // Each rule applies its keys onto the object returned by newDefaults.copy(), not onto
            // newDefaults, which is reused for every line and stored as the defaults after the
            // loop.
            LeapSettings settings = newDefaults.copy();
            if (parts.length > 1) settings.apply(parts[1], line);

            String target = parts[0].trim();
            if (target.startsWith(FLAG_PREFIX))
            {
                // Trimming here means "flag: X" is stored as "X". A target of "flag:" with nothing
                // after it leaves an empty name, which is logged, and the line is dropped.
                String flag = target.substring(FLAG_PREFIX.length()).trim();
                if (!flag.isEmpty()) newByFlag.put(flag, settings);
                else FendaLin.LOGGER.warn("Leaping Mobs: missing flag name in \"{}\"", line);
            }
            else
            {
                // Any target without the flag prefix is turned into a ResourceLocation here; this
                // method makes no check against registered entities.
                newByEntity.put(new ResourceLocation(target), settings);
            }
        }

        this.parsedDefaults = newDefaults;
        // Wrapped as unmodifiable views so callers of getByEntity() and getByFlag() cannot change
        // the cached rules; a new map pair is made on every parse.
        this.byEntity = Collections.unmodifiableMap(newByEntity);
        this.byFlag = Collections.unmodifiableMap(newByFlag);
    }
}
