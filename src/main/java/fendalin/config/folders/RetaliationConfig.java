/*
 * Holds the settings for mobs that fight back and turns the "Retaliating Mobs" lines into two
 * lookup maps: one keyed by entity id and one keyed by mod namespace. The first get() after
 * construction or reset() parses the rules. Each later get() reads the cached maps, so edits to
 * the rules or to the default damage and speed only show once reset() has run. A lookup checks the
 * entity map first and the mod map second, and returns null for mobs that match neither.
 */
package fendalin.config.folders;

import fendalin.FendaLin;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Which mobs fight back when hit, plus the speed and damage of their chase.
 * New mobs only need a rule line.
 */
public class RetaliationConfig
{
    @Config.Comment({
        "Master toggle. If false, no mob gets the retaliation AI and kills don't alert nearby mobs."
    })
    @Config.Name("Enabled")
    public boolean enabled = true;

    @Config.Comment({
        "Mobs that fight back. One mob per line: <target>, key=value, ...",
        "<target> is an entity id (minecraft:cow) or @modid for every mob of that mod (@familiarfauna). An entity id wins over its @modid line.",
        "  damage  Damage per hit for mobs that get the FendaLin melee attack (mobs without a melee attack of their own)",
        "  speed   Chase speed multiplier, on top of the mob's movement speed. Villagers move fast by default, so they need a lower value",
        "Settings left out use \"Default Damage\" and \"Default Speed\".",
        "Vanilla style mobs (animals, villagers, most modded animals) fight back when hit and call nearby mobs of the same kind for help.",
        "Lycanites mobs keep their own AI and creature group (config/lycanitesmobs/creaturegroups). Listed ones fight back against",
        "players (not creative) and call nearby mobs for help, even when their group is \"wary\". Against other mobs their group still",
        "decides, so e.g. animals keep running from predators. Needs the \"Retaliation (LycanitesMobs)\" mixin toggle.",
        "Damage and speed don't apply to Lycanites mobs, they use their own attack.",
        "Changes only apply to mobs that (re)join the world, e.g. after a relog or chunk reload."
    })
    @Config.Name("Retaliating Mobs")
    public String[] rules = {
        "minecraft:cow",
        "minecraft:mooshroom",
        "minecraft:sheep",
        "minecraft:pig",
        "minecraft:chicken, damage=1",
        "minecraft:rabbit, damage=1",
        "minecraft:horse, damage=3",
        "minecraft:donkey, damage=3",
        "minecraft:mule, damage=3",
        "minecraft:skeleton_horse, damage=3",
        "minecraft:zombie_horse, damage=3",
        "minecraft:parrot, damage=1",
        "minecraft:ocelot",
        "minecraft:villager, speed=0.7",
        "iceandfire:snowvillager, speed=0.7",
        "quark:archaeologist, speed=0.7",
        "quark:crab",
        "familiarfauna:familiarfauna.deer, damage=3",
        "familiarfauna:familiarfauna.turkey, damage=1",
        "mod_lavacow:lavacow",
        "mod_lavacow:raven, damage=1",
        "iceandfire:hippogryph",
        "iceandfire:hippocampus",
        "lycanitesmobs:yale",
        "lycanitesmobs:maka",
        "lycanitesmobs:makaalpha",
        "lycanitesmobs:arisaur",
        "lycanitesmobs:joust",
        "lycanitesmobs:joustalpha",
        "lycanitesmobs:aspid",
        "lycanitesmobs:bobeko",
        "lycanitesmobs:ika",
        "lycanitesmobs:silex",
        "lycanitesmobs:cephignis",
        "lycanitesmobs:conba",
        "lycanitesmobs:concapede",
        "lycanitesmobs:krake",
        "lycanitesmobs:pinky",
        "lycanitesmobs:calpod",
        "lycanitesmobs:gorgomite",
        "lycanitesmobs:kobold",
        "lycanitesmobs:quillbeast"
    };

    /**
     * parse() copies this and Default Speed into each Settings it builds, so a changed default
     * only reaches lookups after reset() clears the cached maps.
     */
    @Config.Comment("Damage per hit for listed mobs without a damage setting")
    @Config.Name("Default Damage")
    @Config.RangeDouble(min = 0)
    public double defaultDamage = 1.0D;

    @Config.Comment("Chase speed multiplier for listed mobs without a speed setting")
    @Config.Name("Default Speed")
    @Config.RangeDouble(min = 0)
    public double defaultSpeed = 1.0D;

    @Config.Comment("Ticks between two hits of the FendaLin melee attack (20 ticks = 1 second)")
    @Config.Name("Attack Cooldown Ticks")
    @Config.RangeInt(min = 1)
    public int attackCooldown = 20;

    @Config.Comment({
        "AI task priority of the melee attack, lower = more important.",
        "Vanilla animals: 0 swim, 1 panic, 2 mate, 3 tempt, 4 follow parent, 5 wander. Villagers: 1 avoid zombies/trade, 2 move indoors.",
        "Panicking is skipped while the mob has someone to fight, so equal priorities are fine."
    })
    @Config.Name("Attack AI Priority")
    @Config.RangeInt(min = 0)
    public int attackPriority = 1;

    @Config.Comment("If false, babies keep running away instead of fighting back")
    @Config.Name("Babies Fight Back")
    public boolean babiesFightBack = false;

    @Config.Comment({
        "When a listed mob is killed, mobs of the same kind within this many blocks go after the killer.",
        "This also works when the mob was killed in one hit, which never makes it fight back itself. 0 = off"
    })
    @Config.Name("Kill Alert Radius")
    @Config.RangeDouble(min = 0)
    public double killAlertRadius = 16.0D;

    @Config.Comment("If true, a kill alerts every listed mob in range instead of only mobs of the same kind (e.g. killing a cow makes nearby sheep attack too)")
    @Config.Name("Kill Alerts Any Listed Mob")
    public boolean killAlertsAnyListed = false;

    /** Parsed settings of a single rule line, left out values use the config defaults */
    public static class Settings
    {
        /**
         * Holds whatever value the rule line gave. parse() does no range check here, so any number
         * Double.parseDouble accepts, negative ones included, ends up in this field and in speed.
         */
        public final double damage;
        public final double speed;

        public Settings(double damage, double speed)
        {
            this.damage = damage;
            this.speed = speed;
        }
    }

    /** Per-entity rules, unmodifiable */
    private Map<ResourceLocation, Settings> byEntity = null;
    /** Per-mod rules (keys without the @ prefix), unmodifiable */
    private Map<String, Settings> byMod = null;

    /** Forces the rules to be re-read on the next check */
    public void reset()
    {
        // Both maps are cleared together, and get() re-parses when either one is null.
        this.byEntity = null;
        this.byMod = null;
    }

    /** @return the fight back settings for this entity, or null if it is not listed */
    @Nullable
    public Settings get(Entity entity)
    {
        // An entity whose id lookup returns null is treated as unlisted, and in that case the
        // rules are not parsed.
        ResourceLocation id = EntityList.func_191301_a(entity);
        return id == null ? null : this.get(id);
    }

    /** @return the fight back settings for this entity id, or null if it is not listed */
    @Nullable
    public Settings get(ResourceLocation id)
    {
        // Checking both fields covers every state, since parse() always assigns the two maps as a
        // pair.
        if (this.byEntity == null || this.byMod == null)
            this.parse();

        // An entity id rule is checked first, so it wins over an @modid rule covering the same
        // mob. The per-mod map, keyed by the namespace of the id, is only asked when no entity
        // rule exists.
        Settings settings = this.byEntity.get(id);
        // With the lines "@quark, damage=2" and "quark:crab", the id quark:crab gets the crab
        // entry (damage 1.0, speed 1.0 with the defaults). The id quark:archaeologist falls
        // through to the @quark entry with damage 2.
        return settings != null ? settings : this.byMod.get(id.func_110624_b());
    }

    /**
     * Parses the rules into the lookup maps. Called lazily on the first lookup
     * after a reset.
     */
    private void parse()
    {
        // The new maps are built locally and assigned to the fields only after the loop ends, so
        // get() never reads a map this call has only partly filled.
        Map<ResourceLocation, Settings> newByEntity = new LinkedHashMap<>();
        Map<String, Settings> newByMod = new HashMap<>();

        for (String line : this.rules)
        {
            // "minecraft:chicken, damage=1" splits into "minecraft:chicken" and " damage=1": the
            // first part is the target and the rest are settings. Trailing empty parts are dropped
            // by String.split, so "minecraft:cow," yields the target alone.
            String[] parts = line.split(",");
            String target = parts[0].trim();

            if (target.isEmpty())
                continue;

            // Each line starts from the defaults, and only the keys it names override them.
            double damage = this.defaultDamage;
            double speed = this.defaultSpeed;

            for (int i = 1; i < parts.length; i++)
            {
                // The limit of 2 keeps everything after the first '=' in the value. So
                // "damage=1=2" gives the value "1=2", which fails to parse and is logged.
                String[] kv = parts[i].split("=", 2);

                // A part with no '=' at all, such as " fast" in "minecraft:cow, fast", is logged
                // and skipped, and the rest of the line still applies.
                if (kv.length != 2)
                {
                    FendaLin.LOGGER.warn("Retaliation: ignoring \"{}\" in \"{}\", expected key=value", parts[i].trim(), line);
                    continue;
                }

                String key = kv[0].trim();

                try
                {
                    // The value is parsed before the key is checked. So "color=red" is reported as
                    // "not a number" rather than as an unknown setting.
                    double value = Double.parseDouble(kv[1].trim());

                    // Keys must match exactly and are case sensitive after trimming. When a key
                    // repeats on one line, its last valid value wins.
                    if (key.equals("damage"))
                        damage = value;
                    else if (key.equals("speed"))
                        speed = value;
                    else
                        FendaLin.LOGGER.warn("Retaliation: unknown setting \"{}\" in \"{}\"", key, line);
                }
                catch (NumberFormatException e)
                {
                    FendaLin.LOGGER.warn("Retaliation: \"{}\" is not a number in \"{}\"", kv[1].trim(), line);
                }
            }

            Settings settings = new Settings(damage, speed);

            // "@familiarfauna" is stored in byMod under "familiarfauna", and every other target
            // goes to byEntity. A bare "@" leaves an empty modid, which is only logged.
            if (target.startsWith("@"))
            {
                String modid = target.substring(1).trim();

                if (modid.isEmpty())
                    FendaLin.LOGGER.warn("Retaliation: missing modid in \"{}\"", line);
                else
                    newByMod.put(modid, settings);
            }
            else
            {
                // A target without a colon, such as "cow", falls into the minecraft namespace
                // under ResourceLocation's usual parsing.
                newByEntity.put(new ResourceLocation(target), settings);
            }
        }

        this.byEntity = Collections.unmodifiableMap(newByEntity);
        this.byMod = Collections.unmodifiableMap(newByMod);
    }
}
