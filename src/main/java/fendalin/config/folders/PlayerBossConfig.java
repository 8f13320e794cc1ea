/*
 * Holds the Forge config for player bosses and the global options that apply to all of them. Each
 * boss id maps to a BossEntry whose fields and nested sections (Equipment, BossBar, Flight,
 * Sounds, Wings, Drop list) give that boss' stats, look, AI, flight, sounds and loot. The enums
 * list the choices those fields accept. The constructor seeds the map with default bosses from
 * PlayerBossDefaults. isTargetBlacklisted checks an entity id against the Target Blacklist
 * entries.
 */
package fendalin.config.folders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.BossInfo;
import net.minecraftforge.common.config.Config;

/**
 * Player bosses: mobs that look and act like players. Each entry in {@link #bosses} is one boss type
 * with its own skin, name, stats, equipment, drops and sounds. Spawn one with its boss id:
 * {@code /summon fendalin:player_boss ~ ~ ~ {BossId:"eagle"}}
 */
public class PlayerBossConfig
{

    /**
     * A LinkedHashMap keeps entries in insertion order, so the defaults added in the constructor
     * keep the order PlayerBossDefaults gives them. Keys are case-sensitive strings. Putting a
     * second entry under an existing key replaces the first rather than adding a boss.
     */
    @Config.Comment({
            "Bosses that look like players (or a vanilla skeleton/zombie, see Model): a skin, armor, held items and optionally Trinkets and Baubles dragon wings and horns.",
            "With the PLAYER_BOSS AI they fight like skeletons: a bow in the main hand makes them shoot, anything else makes them fight in melee.",
            "Spawn one with its boss id, the key of its entry below, in a spawner or command:",
            "    /summon fendalin:player_boss ~ ~ ~ {BossId:\"eagle\"}",
            "    spawner SpawnData: {id:\"fendalin:player_boss\",BossId:\"eagle\"}",
            "Champions tiers, Infernal Mobs modifiers and other mods' entity NBT go in Extra NBT, or in the spawner NBT.",
            "Stats, look, flight and drops are re-applied from this config whenever the boss loads.",
            "Equipment and full health are only applied when the boss first spawns.",
            "Items are written as <modid:item>[@damage] [{nbt}], e.g. minecraft:bow@0 {ench:[{id:48s,lvl:5s}]}"
    })
    @Config.Name("Bosses")
    public Map<String, BossEntry> bosses = new LinkedHashMap<>();

    /**
     * Worked example of the scaling this setting avoids: a boss with Max Health 200, one ability
     * from Extra NBT and mobHealthFactor 0.2 would end up with 200 x 1 x 0.2 = 40 health.
     */
    @Config.Comment({
            "If true, infernal player bosses keep their configured Max Health.",
            "FermiumMixins' \"Fix Additional Health (InfernalMobs)\" multiplies infernal health by ability count x Infernal Mobs' mobHealthFactor,",
            "and player bosses only get the one ability from their Extra NBT, so with mobHealthFactor=0.2 they'd only have 20% of it."
    })
    @Config.Name("Ignore Infernal Health Scaling")
    public boolean ignoreInfernalHealth = true;

    /**
     * isTargetBlacklisted trims each entry before matching, so stray spaces around an id still
     * match. The default fendalin:player_boss entry keeps player bosses from targeting each other.
     */
    @Config.Comment({
            "Entities player bosses never target, not even when hit by them.",
            "Format: <modid:entity>, or <modid>:* for every entity of a mod, e.g. srparasites:* or srparasites:sim_human"
    })
    @Config.Name("Target Blacklist")
    public String[] targetBlacklist = {"srparasites:*", "fendalin:player_boss"};

    /**
     * The value a boss uses comes from Flight.mode, which defaults to WHEN_NEEDED.
     */
    public enum FlightMode
    {
        NEVER,        // walks only
        WHEN_NEEDED,  // flies toward its target when the target is out of reach (higher, lower, or no path)
        ALWAYS        // flies whenever it has a target
    }

    /**
     * Read from Wings.horns, which defaults to NONE.
     */
    public enum HornStyle
    {
        NONE,
        INVERTED,
        HORNS,
        DRAGON
    }

    /**
     * Which entity the boss renders as, along with that entity's width and height.
     * PLAYER is the classic player model with a skin; the others render as that vanilla
     * mob with the configured equipment.
     */
    public enum BossModel
    {
        PLAYER(0.6F, 1.8F),
        SKELETON(0.6F, 1.99F),
        WITHER_SKELETON(0.7F, 2.4F),
        STRAY(0.6F, 1.99F),
        ZOMBIE(0.6F, 1.95F),
        HUSK(0.6F, 1.95F);

        /**
         * The size of this model's hitbox in blocks. Both fields are final and set once per
         * constant by the constructor below.
         */
        public final float width;
        public final float height;

        /**
         * Enum constructors are implicitly private, so the six constants above are the only models
         * that can exist.
         */
        BossModel(float width, float height)
        {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * How the boss picks targets. Combat uses the boss' bow when it holds one and melee otherwise.
     */
    public enum BossAI
    {
        PLAYER_BOSS,    // attacks players on sight; spotting or being attacked by a player alerts its kind
        ZOMBIE,         // players, villagers and iron golems on sight; calls its kind for help when hit
        SKELETON,       // players and iron golems on sight; flees from wolves
        SPIDER,         // players and iron golems in the dark; fights back when hit
        ZOMBIE_PIGMAN,  // neutral until hit, then it and its kind stay angry at players for a while
        ENDERMAN,       // neutral until hit or stared at
        IRON_GOLEM,     // hostiles except creepers and player bosses; fights back when hit
        PASSIVE         // never attacks; panics when hit
    }

    /**
     * One boss type, keyed by its boss id in the bosses map. Every nested section is created
     * together with the entry, so equipment, bossBar, flight, sounds and wings are non-null on a
     * new entry, and drops starts as an empty list.
     */
    public static class BossEntry
    {
        @Config.Comment("Name above the boss and on its boss bar. § color codes allowed")
        @Config.Name("Name")
        public String name = "";

        @Config.Comment("Second line under the name, on the boss bar and above the boss. § color codes allowed. Empty = none")
        @Config.Name("Subtitle")
        public String subtitle = "";

        @Config.Comment({
                "Model the boss renders with. PLAYER uses Skin and Slim Arms, the others look like that vanilla mob",
                "and also take its hitbox, size and sounds. Wings and horns only show on PLAYER"
        })
        @Config.Name("Model")
        public BossModel model = BossModel.PLAYER;

        @Config.Comment({
                "How the boss picks its targets. Every AI fights with a bow or melee depending on the main hand, with optional flight",
                "PLAYER_BOSS: attacks players on sight, fights back when hit. Spotting or getting hit by a player sends all nearby PLAYER_BOSS bosses after that player too",
                "ZOMBIE: attacks players, villagers and iron golems on sight, calls nearby ZOMBIE bosses for help when hit",
                "SKELETON: attacks players and iron golems on sight, runs from wolves",
                "SPIDER: attacks players and iron golems only in the dark, fights back when hit",
                "ZOMBIE_PIGMAN: neutral until hit, then it and all nearby ZOMBIE_PIGMAN bosses get angry at players for 20-40 seconds",
                "ENDERMAN: neutral until hit or a player looks straight at it (a pumpkin on the head prevents that)",
                "IRON_GOLEM: attacks hostile mobs (except creepers and other player bosses), fights back when hit",
                "PASSIVE: never attacks, panics and runs when hit"
        })
        @Config.Name("AI")
        public BossAI ai = BossAI.PLAYER_BOSS;

        @Config.Comment({
                "Skin: a file name in assets/fendalin/textures/entity/player_boss/ without .png (e.g. exampleskin),",
                "or a full texture location (modid:textures/entity/skin.png).",
                "The texture has to fit the Model's layout (player skins only fit PLAYER). Empty = Steve, or the vanilla mob's texture"
        })
        @Config.Name("Skin")
        public String skin = "";

        @Config.Comment("Use the slim (Alex) arm model, needed for skins made for slim arms. PLAYER model only")
        @Config.Name("Slim Arms")
        public boolean slimArms = false;

        /**
         * The annotation declares 0.25 to 4.0 as the allowed range, so the smallest boss is a
         * quarter and the largest four times the model's size.
         */
        @Config.Comment("Size multiplier of the model, hitbox and wings. 2 = twice as tall as a player")
        @Config.Name("Scale")
        @Config.RangeDouble(min = 0.25, max = 4.0)
        public float scale = 1.0F;

        @Config.Comment({
                "How solid the boss' body looks. 1 = solid, lower = see-through like a ghost (0.5 = half transparent).",
                "Only the body and skin fade: held items, visible armor and wings stay solid. Its shadow fades along with it"
        })
        @Config.Name("Opacity")
        @Config.RangeDouble(min = 0.05, max = 1.0)
        public float opacity = 1.0F;

        /**
         * Only a lower bound of 1 is declared, so there is no upper limit on health here.
         */
        @Config.Name("Max Health")
        @Config.RangeDouble(min = 1.0)
        public double maxHealth = 200.0;

        /**
         * Like Armor Toughness below, only a lower bound of 0 is declared.
         */
        @Config.Name("Armor")
        @Config.RangeDouble(min = 0.0)
        public double armor = 0.0;

        @Config.Name("Armor Toughness")
        @Config.RangeDouble(min = 0.0)
        public double armorToughness = 0.0;

        @Config.Name("Attack Damage")
        @Config.RangeDouble(min = 0.0)
        public double attackDamage = 5.0;

        /**
         * 0 is a sentinel that means the vanilla reach, not zero reach. Any value above 0, up to
         * 16, is used as the reach in blocks.
         */
        @Config.Comment({
                "Melee reach in blocks, from the boss' center to the target's center.",
                "0 = vanilla mob reach, which grows with Scale (about 1.2 blocks at scale 1). Also used while flying"
        })
        @Config.Name("Attack Reach")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public double attackReach = 0.0;

        /**
         * Example of the cap: with 20 set, a player hit that would deal 35 after armor deals 20.
         * With the default 0, the cap is switched off and the full 35 goes through.
         */
        @Config.Comment({
                "Max damage a single hit from a player (melee, arrows, spells) can deal to this boss, after armor.",
                "Stops very strong gear from one-shotting the boss. 0 = no cap"
        })
        @Config.Name("Player Damage Cap")
        @Config.RangeDouble(min = 0.0)
        public double playerDamageCap = 0.0;

        @Config.Comment({
                "Name the boss' main hand weapon in death messages: \"<player> was slain by <boss> using [weapon]\".",
                "Vanilla only does this for renamed items, so the weapon gets its own name as a custom name when equipped"
        })
        @Config.Name("Announce Weapon")
        public boolean announceWeapon = true;

        @Config.Comment({
                "Custom name of the main hand weapon, shown in death messages: \"<player> was slain by <boss> using [Cheese Stick]\".",
                "§ color codes allowed. Empty = the item's own name"
        })
        @Config.Name("Weapon Name")
        public String weaponName = "";

        /**
         * The default 0.25 makes the boss walk slightly faster than a zombie.
         */
        @Config.Comment("Walking speed, players walk at 0.1, zombies at 0.23")
        @Config.Name("Movement Speed")
        @Config.RangeDouble(min = 0.0)
        public double movementSpeed = 0.25;

        /**
         * Uses the vanilla attribute scale: 1.0, the default, means the boss takes no knockback,
         * and 0 means full knockback.
         */
        @Config.Name("Knockback Resistance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double knockbackResistance = 1.0;

        @Config.Comment({
                "PLAYER_BOSS AI only: how many blocks up and down a boss that spots a player alerts other PLAYER_BOSS bosses",
                "(sideways it reaches Follow Range). Raise it to wake bosses on the floor above or below"
        })
        @Config.Name("Alert Height")
        @Config.RangeDouble(min = 0.0, max = 256.0)
        public double alertHeight = 10.0;

        /**
         * The upper limit of 2048 matches the highest value the vanilla follow range attribute
         * accepts.
         */
        @Config.Comment("How far away the boss notices players")
        @Config.Name("Follow Range")
        @Config.RangeDouble(min = 1.0, max = 2048.0)
        public double followRange = 32.0;

        @Config.Name("Experience")
        @Config.RangeInt(min = 0)
        public int experience = 50;

        @Config.Name("Fire Immune")
        public boolean fireImmune = true;

        @Config.Name("Fall Damage Immune")
        public boolean fallImmune = true;

        /**
         * The default of 20 ticks gives one arrow per second. The maximum of 200 ticks is one
         * arrow every 10 seconds.
         */
        @Config.Comment("Ticks between arrows when holding a bow (20 ticks = 1 second)")
        @Config.Name("Bow Attack Interval")
        @Config.RangeInt(min = 1, max = 200)
        public int bowInterval = 20;

        /**
         * 1.0 keeps normal arrow damage, 2.0 doubles it, and 0 removes it.
         */
        @Config.Comment("Multiplier on the damage of the boss' arrows")
        @Config.Name("Arrow Damage Multiplier")
        @Config.RangeDouble(min = 0.0)
        public double arrowDamageMultiplier = 1.0;

        @Config.Name("Equipment")
        public Equipment equipment = new Equipment();

        /**
         * The empty default means no extra NBT is applied.
         */
        @Config.Comment({
                "Extra entity NBT applied when the boss is created, before it joins the world, like spawner SpawnData.",
                "Use it for other mods' data, e.g. {ForgeCaps:{\"champions:championship\":{tier:4}},ForgeData:{InfernalMobsMod:\"Storm\"}}",
                "NBT given by the spawner or /summon wins over this. Stats, name and equipment come from the fields above. Empty = none"
        })
        @Config.Name("Extra NBT")
        public String extraNbt = "";

        @Config.Name("Boss Bar")
        public BossBar bossBar = new BossBar();

        @Config.Name("Flight")
        public Flight flight = new Flight();

        @Config.Name("Sounds")
        public Sounds sounds = new Sounds();

        @Config.Comment("Trinkets and Baubles dragon wings and horns. Only shown when Trinkets and Baubles (0.33+) is installed")
        @Config.Name("Wings")
        public Wings wings = new Wings();

        /**
         * The loot table is rolled as well as the Drops list, not in place of it.
         */
        @Config.Comment("Loot table rolled on death in addition to the drops below, e.g. dregora:entities/playerbosses/abyssal_tower_developers. Empty = none")
        @Config.Name("Loot Table")
        public String lootTable = "";

        /**
         * New entries start with no drops. Each Drop is rolled separately against its own chance.
         */
        @Config.Comment("Items dropped on death")
        @Config.Name("Drops")
        public List<Drop> drops = new ArrayList<>();
    }

    /**
     * The six slot strings use the same item format given in the Bosses comment. Per the Bosses
     * comment, they are applied only when the boss first spawns.
     */
    public static class Equipment
    {
        @Config.Name("Main Hand")
        public String mainhand = "";
        @Config.Name("Off Hand")
        public String offhand = "";
        @Config.Name("Head")
        public String head = "";
        @Config.Name("Chest")
        public String chest = "";
        @Config.Name("Legs")
        public String legs = "";
        @Config.Name("Feet")
        public String feet = "";

        /**
         * Rolled on its own for each of the six slots. As in vanilla, looting adds 1% per level, so
         * even 0 lets a looting kill drop a piece without Curse of Vanishing now and then.
         */
        @Config.Comment("Chance for each equipment piece to drop on death")
        @Config.Name("Drop Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public float dropChance = 0.0F;
    }

    /**
     * Color and Style take vanilla BossInfo values. The default is a purple progress bar that
     * leaves the sky as it is.
     */
    public static class BossBar
    {
        @Config.Name("Enabled")
        public boolean enabled = true;

        @Config.Name("Color")
        public BossInfo.Color color = BossInfo.Color.PURPLE;

        @Config.Name("Style")
        public BossInfo.Overlay overlay = BossInfo.Overlay.PROGRESS;

        @Config.Name("Darken Sky")
        public boolean darkenSky = false;
    }

    /**
     * Hover Height and Keep Distance apply only to bosses that hold a bow. Melee bosses dive at
     * their target instead.
     */
    public static class Flight
    {
        @Config.Comment({
                "NEVER: walks only. WHEN_NEEDED: takes off when its target is out of reach (higher, lower, or no path). ALWAYS: flies whenever it has a target.",
                "Flying bosses with a bow hover above their target and keep shooting, melee bosses dive at it."
        })
        @Config.Name("Mode")
        public FlightMode mode = FlightMode.WHEN_NEEDED;

        /**
         * At 20 ticks per second, the default 0.4 blocks per tick is 8 blocks per second, and the
         * maximum 3.0 is 60 blocks per second.
         */
        @Config.Comment("Max flying speed in blocks per tick")
        @Config.Name("Speed")
        @Config.RangeDouble(min = 0.05, max = 3.0)
        public double speed = 0.4;

        @Config.Comment("Blocks above its target a bow boss hovers at")
        @Config.Name("Hover Height")
        @Config.RangeDouble(min = 0.0, max = 32.0)
        public double hoverHeight = 5.0;

        /**
         * Together with the default Hover Height of 5, the default 8 blocks puts a hovering bow
         * boss about 9.4 blocks from its target in a straight line (the square root of 25 + 64).
         */
        @Config.Comment("Horizontal distance a bow boss keeps from its target while flying")
        @Config.Name("Keep Distance")
        @Config.RangeDouble(min = 0.0, max = 32.0)
        public double keepDistance = 8.0;
    }

    /**
     * An empty string selects the fallback described on Idle Sound: the Model's own sound for
     * idle, hurt and death, and no sound for target and respond.
     */
    public static class Sounds
    {
        @Config.Comment({
                "Sound ids, e.g. fendalin:entity.developer.idle or minecraft:entity.ghast.scream.",
                "Empty = the Model's own sound for idle, hurt and death (players have no idle sound), and none for target and respond"
        })
        @Config.Name("Idle Sound")
        public String idle = "";

        @Config.Comment("Played once, a moment after the boss spots a player when it had no target before")
        @Config.Name("Target Sound")
        public String target = "";

        @Config.Comment({
                "Played by bosses answering another boss: PLAYER_BOSS bosses alerted by one that spotted a player,",
                "and ZOMBIE bosses called for help. Each one answers after a random 1-3 seconds"
        })
        @Config.Name("Respond Sound")
        public String respond = "";

        @Config.Name("Hurt Sound")
        public String hurt = "";

        @Config.Name("Death Sound")
        public String death = "";

        @Config.Comment("Base pitch of all sounds, each one varies a little around it. Give every boss its own so players can tell them apart")
        @Config.Name("Pitch")
        @Config.RangeDouble(min = 0.5, max = 2.0)
        public float pitch = 1.0F;

        /**
         * Worked ranges: the default 1 is heard up to 16 blocks away, and 4 up to 64 blocks.
         * Setting 0 makes these sounds silent.
         */
        @Config.Comment("Volume of the target, hurt and death sounds. Above 1 it isn't louder up close, but is heard further away: up to 16 x this many blocks")
        @Config.Name("Volume")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public float volume = 1.0F;

        @Config.Comment("Volume of the idle sound, heard up to 16 x this many blocks away")
        @Config.Name("Idle Volume")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public float idleVolume = 1.0F;

        @Config.Comment("Volume of the respond sound, heard up to 16 x this many blocks away")
        @Config.Name("Respond Volume")
        @Config.RangeDouble(min = 0.0, max = 16.0)
        public float respondVolume = 1.0F;

        /**
         * The default 4 seconds is about 80 ticks between idle sounds on average. The upper limit
         * is one hour.
         */
        @Config.Comment("Average seconds between idle sounds, which only play while the boss has no target. Vanilla mobs are about 4")
        @Config.Name("Idle Interval")
        @Config.RangeDouble(min = 1.0, max = 3600.0)
        public double idleInterval = 4.0;

        /**
         * The 2.5 second lockout is 50 ticks. Within it, further hits never play the sound,
         * whatever the chance.
         */
        @Config.Comment("Chance to play the hurt sound when hit. It never plays again within 2.5 seconds, so long hurt sounds don't overlap")
        @Config.Name("Hurt Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public float hurtChance = 1.0F;

        /**
         * The default 30 seconds is 600 ticks. Setting 0 lets the target sound play every time the
         * boss picks up a new target.
         */
        @Config.Comment("Min seconds between two target sounds of this boss, so losing and finding a target again doesn't repeat it")
        @Config.Name("Target Cooldown")
        @Config.RangeDouble(min = 0.0, max = 3600.0)
        public double targetCooldown = 30.0;
    }

    /**
     * The three colors are hex strings with a leading #. The defaults make wings and horns white,
     * and both stay hidden until Show Wings is turned on.
     */
    public static class Wings
    {
        @Config.Name("Show Wings")
        public boolean enabled = false;

        @Config.Comment("Hex color of the wing bones")
        @Config.Name("Primary Color")
        public String primaryColor = "#FFFFFF";

        @Config.Comment("Hex color of the wing membrane. Same as primary = one-colored wings")
        @Config.Name("Secondary Color")
        public String secondaryColor = "#FFFFFF";

        @Config.Name("Horns")
        public HornStyle horns = HornStyle.NONE;

        @Config.Name("Horn Color")
        public String hornColor = "#FFFFFF";
    }

    /**
     * One item entry in a boss' Drops list. The count range is Min Count to Max Count.
     */
    public static class Drop
    {
        @Config.Comment("<modid:item>[@damage] [{nbt}], e.g. fendalin:lock_key {LockId:\"brutal_dev\"}")
        @Config.Name("Item")
        public String item = "";

        @Config.Name("Min Count")
        @Config.RangeInt(min = 0)
        public int min = 1;

        @Config.Name("Max Count")
        @Config.RangeInt(min = 0)
        public int max = 1;

        /**
         * A chance of 1.0, the default, makes the item drop on every kill, and 0 makes it drop
         * only through the looting bonus.
         */
        @Config.Name("Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public float chance = 1.0F;

        /**
         * Read as this comment states, an entry with Chance 0.5 and Looting Bonus 0.1 would have
         * 0.5 + 3 x 0.1 = 0.8 with Looting III.
         */
        @Config.Comment("Extra chance per looting level")
        @Config.Name("Looting Bonus")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public float lootingBonus = 0.0F;

        /**
         * The four-argument constructor below would otherwise remove Java's implicit no-argument
         * constructor. This one keeps every field at its declared default.
         */
        public Drop()
        {
        }

        /**
         * Looting Bonus is not a parameter, so drops built this way keep lootingBonus at 0.
         */
        public Drop(String item, int min, int max, float chance)
        {
            this.item = item;
            this.min = min;
            this.max = max;
            this.chance = chance;
        }
    }

    public PlayerBossConfig()
    {
        // Fills the new, empty map with the built-in boss entries, so every fresh PlayerBossConfig
        // starts with them.
        PlayerBossDefaults.addDefaults(bosses);
    }

    /**
     * True if the given entity should never be targeted. An entry ending in ":*" matches
     * every entity of that mod, any other entry has to match the full id.
     */
    public boolean isTargetBlacklisted(@Nullable ResourceLocation entityId)
    {
        // A null id never matches, so an entity without an id is never blacklisted.
        if (entityId == null) return false;
        // An empty blacklist skips the loop and returns false for every entity.
        for (String entry : targetBlacklist)
        {
            // Trimming only changes the loop variable, so the targetBlacklist array itself is left
            // as it is.
            entry = entry.trim();
            // For srparasites:* the last two characters are cut off, leaving srparasites, which is
            // compared with entityId.func_110624_b(). Any other entry, such as
            // fendalin:player_boss, must equal the whole entityId.toString(). Both comparisons use
            // String.equals, so they are case-sensitive, and a bare * without a colon is compared
            // as a full id.
            if (entry.endsWith(":*") ? entityId.func_110624_b().equals(entry.substring(0, entry.length() - 2))
                    : entityId.toString().equals(entry))
            {
                // Returns at the first matching entry, so the order of entries and any duplicates
                // do not change the result.
                return true;
            }
        }
        return false;
    }

}
