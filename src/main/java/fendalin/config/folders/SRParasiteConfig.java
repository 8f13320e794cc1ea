/*
 * Holds the Scape and Run: Parasites settings as one config section with two nested subsections.
 * The carapace subsection turns its blacklist into a set in reset, which
 * ForgeConfigHandler.parseLists calls. The maul slam subsection has no derived state and checks
 * its weapon list directly on every call to isSlamWeapon.
 */
package fendalin.config.folders;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Scape and Run: Parasites tweaks: the parasite carapace, the maul slam and invisible player detection.
 */
public class SRParasiteConfig
{
    @Config.Comment("Parasite carapace: parasites absorb part of each hit from a damage budget that refills over time")
    @Config.Name("Carapace")
    public CarapaceConfig carapace = new CarapaceConfig();

    @Config.Comment("Maul slam: a melee kill with a slam weapon sends a ground wave around the victim")
    @Config.Name("Maul Slam")
    public MaulSlamConfig maulSlam = new MaulSlamConfig();

    @Config.Comment({"Lowest share of their detection range parasites keep against an invisible player.",
                     "The share grows with the armor the player wears: 0.2 and half armor = 0.6 of the range."})
    @Config.Name("Invisible Detection Floor")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double invisibleDetectionFloor = 0.2;

    public static class CarapaceConfig
    {
        @Config.Comment("Enabled: only melee hits (the attacker hits directly, no projectile or magic) are absorbed")
        @Config.Name("Only Melee")
        public boolean onlyMelee = false;

        @Config.Comment("Once the budget is used up it never refills")
        @Config.Name("Carapace Breaks Permanently")
        public boolean carapaceBreaksPermanently = false;

        @Config.Comment("Item shown beside the carapace bar: \"modid:itemname [meta]\"")
        @Config.Name("Bar Icon")
        public String barIcon = "minecraft:shield";

        /**
         * e.g. a parasite with 40 max health gets a 20-point budget at the default 0.5.
         */
        @Config.Comment("Carapace budget compared to the parasite's max health. 0.5 = half its max health")
        @Config.Name("Carapace Health Multiplier")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public float carapaceHealthMultiplier = 0.5F;

        /**
         * e.g. 0.05 per tick is 1.0 of budget per second, so a 20-point budget refills from empty
         * in 20 seconds.
         */
        @Config.Comment("Budget refilled per tick (20 ticks = 1 second)")
        @Config.Name("Carapace Recover Per Tick")
        @Config.RangeDouble(min = 0.0, max = 100.0)
        public float carapaceRecoverPerTick = 0.05F;

        @Config.Comment("Hits up to this damage are divided by Min Divisor")
        @Config.Name("Min Damage Threshold")
        @Config.RangeDouble(min = 0.0, max = 10000.0)
        public float minDmgThreshold = 5.0F;

        /**
         * With the defaults, hits of 5 or less use divisor 1.5 and hits of 20 or more use 3.0.
         */
        @Config.Comment("Hits from this damage on are divided by Max Divisor; between the thresholds the divisor scales")
        @Config.Name("Max Damage Threshold")
        @Config.RangeDouble(min = 0.0, max = 10000.0)
        public float maxDmgThreshold = 20.0F;

        @Config.Comment("Damage divisor for weak hits (1 = the carapace absorbs nothing)")
        @Config.Name("Min Divisor")
        @Config.RangeDouble(min = 1.0, max = 100.0)
        public float minDivisor = 1.5F;

        @Config.Comment("Damage divisor for strong hits")
        @Config.Name("Max Divisor")
        @Config.RangeDouble(min = 1.0, max = 100.0)
        public float maxDivisor = 3.0F;

        @Config.Comment("The carapace bar is full width once the budget reaches this amount")
        @Config.Name("Bar Full Width Amount")
        @Config.RangeDouble(min = 1.0, max = 10000.0)
        public float barFullWidthAmount = 100.0F;

        @Config.Comment("Parasites without a carapace, by the path of their entity id (e.g. sim_human for srparasites:sim_human)")
        @Config.Name("Carapace Mob Blacklist")
        public String[] mobBlacklist = {};

        /**
         * The blacklist lines as a set, rebuilt by reset; entries are kept exactly as written, so
         * they must be the bare path, e.g. sim_human.
         */
        @Config.Ignore
        public Set<String> carapaceMobBlacklist = new HashSet<>();

        public void reset()
        {
            // A new set each time, so removed lines vanish on reload and duplicate lines collapse
            // to one.
            carapaceMobBlacklist = new HashSet<>(Arrays.asList(mobBlacklist));
        }
    }

    public static class MaulSlamConfig
    {
        @Config.Comment("Master toggle for the maul slam")
        @Config.Name("Enabled")
        public boolean enabled = true;

        @Config.Comment("Show the dust and the wave of lifted blocks on the client")
        @Config.Name("Show Effect")
        public boolean showEffect = true;

        /**
         * Compared as full id strings, e.g. srparasites:weapon_maul, by isSlamWeapon.
         */
        @Config.Comment("Weapons that slam, by item id")
        @Config.Name("Slam Weapons")
        public String[] weapons = {"srparasites:weapon_maul", "srparasites:weapon_maul_sentient"};

        /**
         * e.g. the default 40 ticks lets a player slam once every 2 seconds.
         */
        @Config.Comment("Ticks before the same player slams again (20 ticks = 1 second)")
        @Config.Name("Cooldown")
        @Config.RangeInt(min = 0, max = 12000)
        public int cooldown = 40;

        @Config.Comment("Radius of the wave in blocks")
        @Config.Name("Radius")
        @Config.RangeDouble(min = 0.5, max = 32.0)
        public float radius = 5.0F;

        /**
         * The range floor of 0.01 keeps the speed above 0; at the defaults the front covers the
         * 5-block radius in 5 / 0.5 = 10 ticks.
         */
        @Config.Comment("Blocks the wave front moves per tick. Must be above 0 for the wave to spread")
        @Config.Name("Wave Speed")
        @Config.RangeDouble(min = 0.01, max = 8.0)
        public float waveSpeed = 0.5F;

        @Config.Comment("Height the blocks are lifted at the center of the wave")
        @Config.Name("Wave Height")
        @Config.RangeDouble(min = 0.0, max = 4.0)
        public float waveHeight = 0.5F;

        @Config.Comment("Chance per block that the wave throws up dust (0 to 1)")
        @Config.Name("Dust Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public float dustChance = 0.3F;

        /**
         * True only for a non-null id whose text form equals a listed entry exactly; the array is
         * read on every call, so edits apply without any reset.
         */
        public boolean isSlamWeapon(ResourceLocation id)
        {
            return id != null && Arrays.asList(weapons).contains(id.toString());
        }
    }
}
