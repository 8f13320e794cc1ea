/*
 * Declares the mod's whole config as Forge @Config sections, each a public static object whose
 * fields Forge reads from and writes to the config file. Fields marked @Config.Ignore are lookups
 * derived from the raw string lists, and reset methods rebuild them: parseLists at startup,
 * onConfigChanged after an in-game edit. On a change the edited values are synced into the static
 * objects first, then every derived lookup is rebuilt, then the bauble handler is refreshed, so
 * each step reads what the step before produced.
 */
package fendalin.config;

import fendalin.FendaLin;
import fendalin.config.folders.*;
import fendalin.handlers.BaublePotionImmunityHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = "fendalin")
@Mod.EventBusSubscriber(modid = "fendalin")
public class ForgeConfigHandler
{
    @Config.Comment("Server-Side Options")
    @Config.Name("Server Options")
    public static final ServerConfig server = new ServerConfig();

    @Config.Comment("Wolf packs with alphas, stalking and hunting")
    @Config.Name("Wolf Packs")
    public static final WolfPackConfig wolfpack = new WolfPackConfig();

    @Config.Comment("Locked blocks and their keys")
    @Config.Name("Locked Blocks")
    public static final LockedBlockConfig lockedblocks = new LockedBlockConfig();

    @Config.Comment("Scape and Run: Parasites tweaks")
    @Config.Name("Scape and Run Parasites")
    public static final SRParasiteConfig srparasites = new SRParasiteConfig();

    @Config.Comment("Mobs that fight back when hit")
    @Config.Name("Retaliation")
    public static final RetaliationConfig retaliation = new RetaliationConfig();

    @Config.Comment("Player bosses")
    @Config.Name("Player Bosses")
    public static final PlayerBossConfig playerbosses = new PlayerBossConfig();

    @Config.Comment("Mobs that leap at their target")
    @Config.Name("Leaping Mobs")
    public static final LeapConfig leap = new LeapConfig();

    @Config.Comment("The Wildfire effect")
    @Config.Name("Wildfire")
    public static final WildfireConfig wildfire = new WildfireConfig();

    @Config.Comment("Stronghold placement and the Eye of Ender trail")
    @Config.Name("Strongholds")
    public static final StrongholdConfig strongholds = new StrongholdConfig();

    @Config.Comment("Stronghold pieces, loot and spawners")
    @Config.Name("Better Strongholds")
    public static final BetterStrongholdConfig betterstrongholds = new BetterStrongholdConfig();

    @Config.Comment("Safe spawn spots for new and respawning players")
    @Config.Name("Safe Spawn")
    public static final SafeSpawnConfig safespawn = new SafeSpawnConfig();

    @Config.Comment("Mobs that hunt players on sight")
    @Config.Name("Angry Mobs")
    public static final AngryMobConfig angrymobs = new AngryMobConfig();

    @Config.Comment("Radioactive storms and ambient lightning")
    @Config.Name("Lightning")
    public static final LightningConfig lightning = new LightningConfig();

    @Config.Comment("Nether thorium ore. Requires NuclearCraft")
    @Config.Name("Nether Thorium")
    public static final NetherThoriumConfig netherthorium = new NetherThoriumConfig();

    @Config.Comment("NuclearCraft Options")
    @Config.Name("NuclearCraft Options")
    public static final NuclearConfig nuclear = new NuclearConfig();

    @Config.Comment("OTG biome search")
    @Config.Name("OTG Biome Search")
    public static final OTGBiomeSearchConfig otgbiomesearch = new OTGBiomeSearchConfig();

    @Config.Comment("Random teleports in the Abyssal Rift")
    @Config.Name("Random Teleports")
    public static final RandomTpConfig randomtp = new RandomTpConfig();

    /**
     * Mixins are chosen once at startup, so a change here only counts after a restart.
     */
    @Config.Comment("Mixin toggles, read once at game start")
    @Config.Name("Mixin Toggles")
    @Config.RequiresMcRestart
    public static final MixinConfig mixinToggles = new MixinConfig();

    /**
     * General server options; baublePotionImmunityList holds the raw lines and
     * baublePotionImmunities the map reset builds from them.
     */
    public static class ServerConfig
    {
        @Config.Comment("Registers the Void Tear, Enigmoth Eye and Ghostly Gills crafting items")
        @Config.Name("Asmodeus Crafting Items")
        @Config.RequiresMcRestart
        public boolean asmodeusCraftingItems = true;

        @Config.Comment({"Baubles that make the wearer immune to potions. One bauble per line: <item id>=<potion id>,<potion id>,...",
                         "e.g. baubles:ring=minecraft:poison,minecraft:wither"})
        @Config.Name("Bauble Potion Immunities")
        public String[] baublePotionImmunityList = {};

        /**
         * Not written to the file; it only holds entries after reset has run.
         */
        @Config.Ignore
        public Map<ResourceLocation, ArrayList<String>> baublePotionImmunities = new HashMap<>();

        @Config.Comment("Path points a mob looks ahead when following a path. 0 = vanilla (the whole path)")
        @Config.Name("Path Follow Lookahead")
        @Config.RangeInt(min = 0, max = 64)
        public int pathFollowLookahead = 4;

        @Config.Comment("Stops Battletowers golems from targeting each other")
        @Config.Name("Prevent Golem Infighting")
        public boolean preventGolemInfighting = true;

        /**
         * A share of the race's own height, e.g. 0.85 of a 2.0-block race is 1.7 blocks.
         */
        @Config.Comment("Crouch height of Trinkets and Baubles races taller than 1.8 blocks, compared to their height (vanilla 0.92)")
        @Config.Name("Tall Race Crouch Height")
        @Config.RangeDouble(min = 0.1, max = 1.0)
        public double tallRaceCrouchHeight = 0.85;

        public void reset()
        {
            Map<ResourceLocation, ArrayList<String>> map = new HashMap<>();
            for (String line : baublePotionImmunityList)
            {
                // Splits at the first '=' only, so the item id is everything before it and all
                // after it is the potion list.
                String[] parts = line.split("=", 2);
                // A line with no '=' is skipped without a warning.
                if (parts.length < 2) continue;
                // e.g. baubles:ring=minecraft:poison,minecraft:wither maps baubles:ring to
                // [minecraft:poison, minecraft:wither]; a second line for the same item appends to
                // that item's list instead of replacing it.
                map.computeIfAbsent(new ResourceLocation(parts[0].trim()), k -> new ArrayList<>()).addAll(Arrays.asList(parts[1].split(",")));
            }
            // The map is built aside and swapped in at the end, so entries from removed lines
            // disappear on reload.
            baublePotionImmunities = map;
        }
    }

    public static class NuclearConfig
    {
        @Config.Comment("Radiation level a chunk section needs for the radiation dust particles and radioactive storms")
        @Config.Name("rad_particle_threshold")
        @Config.RangeDouble(min = 0.0)
        public double rad_particle_threshold = 0.1;

        @Config.Comment({"Radiation resistance mobs get when they join the world. One mob per line: <entity id>=<resistance>",
                         "e.g. minecraft:zombie=0.5"})
        @Config.Name("Radiation Resistance")
        public String[] radiationResistance = {};

        /**
         * Entity id to resistance; filled only by reset.
         */
        @Config.Ignore
        public Map<ResourceLocation, Double> radiationResistances = new HashMap<>();

        public void reset()
        {
            Map<ResourceLocation, Double> map = new HashMap<>();
            for (String line : radiationResistance)
            {
                String[] parts = line.split("=", 2);
                try
                {
                    // Lines without '=' are skipped silently; e.g. minecraft:zombie=0.5 stores
                    // 0.5, and a repeated entity id keeps the last line's value.
                    if (parts.length == 2) map.put(new ResourceLocation(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                }
                catch (NumberFormatException e)
                {
                    // Only this line is lost; the loop goes on with the next.
                    FendaLin.LOGGER.warn("[Radiation Resistance] Bad number in {}", line);
                }
            }
            radiationResistances = map;
        }
    }

    /**
     * These field names are read straight from config/fendalin.cfg by FendaLinMixinLoader before
     * Forge fills them, so renaming one here or there makes that mixin fall back to on.
     */
    public static class MixinConfig
    {
        @Config.Comment("Alpha wolves are named after the Alpha Name")
        @Config.Name("Alpha Wolf Name (Vanilla)")
        public boolean alphaWolfName = true;

        @Config.Comment("Alpha wolves use the alpha wolf textures")
        @Config.Name("Alpha Wolf Skin (Vanilla)")
        public boolean alphaWolfSkin = true;

        @Config.Comment("Eyes of Ender leave a trail colored by the distance to the stronghold")
        @Config.Name("Eye Of Ender Distance Trail (Vanilla)")
        public boolean eyeOfEnderTrail = true;

        @Config.Comment("Glowing dropped keys have an outline in their lock color")
        @Config.Name("Key Outline Color (Vanilla)")
        public boolean keyOutlineColor = true;
    }

    /**
     * Read live by RandomTpCancelHandler on each call, with no derived lookup to rebuild.
     */
    public static class RandomTpConfig
    {
        @Config.Comment("Teleport methods whose random teleports in the Abyssal Rift are followed by the cooldown debuffs, e.g. enderCrown")
        @Config.Name("Teleport Methods")
        public String[] tpMethods = {"enderCrown"};

        @Config.Comment("Potion ids of the cooldown debuffs")
        @Config.Name("Cooldown Debuffs")
        public String[] cooldownDebuffs = {"minecraft:slowness", "minecraft:weakness"};

        /**
         * At least one tick; the default 200 is 10 seconds.
         */
        @Config.Comment("Ticks the cooldown debuffs last")
        @Config.Name("Cooldown Ticks")
        @Config.RangeInt(min = 1)
        public int cooldownTicks = 200;
    }

    /** Builds the lookups that come from config lines. */
    public static void parseLists()
    {
        // At startup only these four lookups are built; the other sections' reset methods run only
        // from onConfigChanged.
        server.reset();
        nuclear.reset();
        angrymobs.reset();
        srparasites.carapace.reset();
    }

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
    {
        // The event fires for every mod's config screen; other mods' changes are ignored.
        if (!event.getModID().equals("fendalin")) return;
        // Copies the edited values into the static fields first; the resets below parse those
        // fields, so running them earlier would rebuild from stale lines.
        ConfigManager.sync("fendalin", Config.Type.INSTANCE);
        parseLists();
        leap.reset();
        retaliation.reset();
        safespawn.reset();
        lightning.reset();
        strongholds.reset();
        betterstrongholds.reset();
        lockedblocks.reset();
        // Runs last, after every derived lookup holds the new values.
        BaublePotionImmunityHandler.refreshConfig();
    }
}
