/*
 * Holds settings for four client-side lightning effects and for extra radioactive-storm strikes,
 * and turns the string lists among them into lookup-ready forms on demand. Color lists become int
 * arrays of 24-bit RGB values, and biome lists become sets of ResourceLocations, each cached in
 * its own field on first use. Plain numbers and booleans are read straight from the fields. The
 * cached forms keep their value until reset() clears all six caches, after which the next getter
 * call parses the current string arrays again.
 */
package fendalin.config.folders;

import fendalin.FendaLin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;

/**
 * Lightning config, with cached parsed colors and biome sets.
 */
public class LightningConfig
{
    // radioactive storms

    @Config.Comment({"Extra lightning in radioactive areas, wherever the radiation is high enough to show the dust particles",
                     "(NuclearCraft Options > rad_particle_threshold), on top of vanilla lightning. Requires NuclearCraft"})
    @Config.Name("Radioactive Storms")
    public boolean radioactiveStorms = true;

    /**
     * The three chance fields are plain ints with no cache in this class, so a changed value needs
     * no reset() to be seen.
     */
    @Config.Comment({"Each tick, every loaded radioactive chunk near a player gets a 1 in this chance of a lightning strike while thundering.",
                     "Vanilla is 1 in 100000, so 10000 is 10 times as much lightning. 0 = none"})
    @Config.Name("Radioactive Storms: Thunder Chance")
    @Config.RangeInt(min = 0)
    public int thunderChance = 10000;

    @Config.Comment({"Same as Thunder Chance, but while it only rains (vanilla has no lightning then).",
                     "Also counts in biomes where it doesn't rain, like deserts. 0 = none"})
    @Config.Name("Radioactive Storms: Rain Chance")
    @Config.RangeInt(min = 0)
    public int rainChance = 40000;

    @Config.Comment("Same as Thunder Chance, but in clear weather. 0 = none")
    @Config.Name("Radioactive Storms: Clear Chance")
    @Config.RangeInt(min = 0)
    public int clearChance = 0;

    // underneath lightning

    @Config.Comment("Red and black lightning bolts shooting diagonally through the Underneath, only visual (client side, no damage or fire)")
    @Config.Name("Underneath Lightning")
    public boolean underneathLightning = true;

    @Config.Comment("Dimension id of the Underneath")
    @Config.Name("Underneath Lightning: Dimension")
    public int underneathDimension = 3;

    @Config.Comment("Average seconds between bolts")
    @Config.Name("Underneath Lightning: Interval")
    @Config.RangeDouble(min = 0.5, max = 3600)
    public double underneathInterval = 20;

    /**
     * Min and Max are two separate fields, each with its own declared range (0 to 256 for Min, 1
     * to 256 for Max); this class reads neither of them.
     */
    @Config.Comment("Min and max blocks away from the player that bolts appear")
    @Config.Name("Underneath Lightning: Min Distance")
    @Config.RangeInt(min = 0, max = 256)
    public int underneathMinDistance = 0;

    @Config.Name("Underneath Lightning: Max Distance")
    @Config.RangeInt(min = 1, max = 256)
    public int underneathMaxDistance = 96;

    /**
     * Parsed by getUnderneathColors() through parseColors, with 0xC00000, the first default entry,
     * as the fallback when no entry parses.
     */
    @Config.Comment("Hex colors of the bolts, each bolt picks one. Dark colors are drawn as dark bolts instead of glowing ones")
    @Config.Name("Underneath Lightning: Colors")
    public String[] underneathColors = {"#C00000", "#000000"};

    @Config.Comment("Volume of the thunder of a bolt, 0 = silent. The thunder is heard up to 16 x this many blocks away")
    @Config.Name("Underneath Lightning: Thunder Volume")
    @Config.RangeDouble(min = 0, max = 16)
    public float underneathVolume = 6;

    // end lightning

    @Config.Comment("Purple and black lightning bolts shooting diagonally through the void of the End, only visual (client side, no damage or fire)")
    @Config.Name("End Lightning")
    public boolean endLightning = true;

    @Config.Comment("Dimension id of the End")
    @Config.Name("End Lightning: Dimension")
    public int endDimension = 1;

    @Config.Comment("Average seconds between bolts")
    @Config.Name("End Lightning: Interval")
    @Config.RangeDouble(min = 0.5, max = 3600)
    public double endInterval = 35;

    @Config.Comment("Min and max blocks away from the player that bolts appear")
    @Config.Name("End Lightning: Min Distance")
    @Config.RangeInt(min = 0, max = 256)
    public int endMinDistance = 48;

    @Config.Name("End Lightning: Max Distance")
    @Config.RangeInt(min = 1, max = 256)
    public int endMaxDistance = 128;

    @Config.Comment("Hex colors of the bolts, each bolt picks one. Dark colors are drawn as dark bolts instead of glowing ones")
    @Config.Name("End Lightning: Colors")
    public String[] endColors = {"#A020F0", "#CC00FA", "#000000"};

    @Config.Comment("Volume of the thunder of a bolt, 0 = silent. The thunder is heard up to 16 x this many blocks away")
    @Config.Name("End Lightning: Thunder Volume")
    @Config.RangeDouble(min = 0, max = 16)
    public float endVolume = 2.5F;

    // wasteland lightning

    @Config.Comment("Black and dark yellow lightning constantly striking down from the sky in the nuclear wasteland, only visual (client side, no damage or fire)")
    @Config.Name("Wasteland Lightning")
    public boolean wastelandLightning = true;

    /**
     * Read only through isWastelandBiome(), which builds a set of these ids on its first call;
     * each entry is trimmed before it becomes a ResourceLocation.
     */
    @Config.Comment("Biomes the wasteland lightning strikes in")
    @Config.Name("Wasteland Lightning: Biomes")
    public String[] wastelandBiomes = {"nuclearcraft:nuclear_wasteland"};

    @Config.Comment("Average seconds between bolts while standing in one of the biomes, in any weather")
    @Config.Name("Wasteland Lightning: Interval")
    @Config.RangeDouble(min = 0.5, max = 3600)
    public double wastelandInterval = 20;

    @Config.Comment({"Real lightning striking in one of the biomes (storms, Radioactive Storms, tridents, commands) looks like wasteland lightning",
                     "instead of the normal white bolt. Only changes the look, it still burns and damages like normal"})
    @Config.Name("Wasteland Lightning: Replace Normal Lightning")
    public boolean wastelandReplaceVanilla = true;

    @Config.Comment("Min and max blocks away from the player that bolts strike")
    @Config.Name("Wasteland Lightning: Min Distance")
    @Config.RangeInt(min = 0, max = 256)
    public int wastelandMinDistance = 0;

    @Config.Name("Wasteland Lightning: Max Distance")
    @Config.RangeInt(min = 1, max = 256)
    public int wastelandMaxDistance = 64;

    @Config.Comment("Hex colors of the bolts, each bolt picks one. Dark colors are drawn as dark bolts instead of glowing ones")
    @Config.Name("Wasteland Lightning: Colors")
    public String[] wastelandColors = {"#000000", "#3D3300"};

    @Config.Comment("Volume of the thunder of a bolt, 0 = silent. The thunder is heard up to 16 x this many blocks away")
    @Config.Name("Wasteland Lightning: Thunder Volume")
    @Config.RangeDouble(min = 0, max = 16)
    public float wastelandVolume = 8;

    // parasite lightning

    @Config.Comment("Red and black lightning striking down from the sky in parasite biomes, only visual (client side, no damage or fire)")
    @Config.Name("Parasite Lightning")
    public boolean parasiteLightning = true;

    @Config.Comment("Biomes the parasite lightning strikes in")
    @Config.Name("Parasite Lightning: Biomes")
    public String[] parasiteBiomes = {"srparasites:biome_parasite"};

    @Config.Comment("Average seconds between bolts while standing in one of the biomes, in any weather")
    @Config.Name("Parasite Lightning: Interval")
    @Config.RangeDouble(min = 0.5, max = 3600)
    public double parasiteInterval = 20;

    @Config.Comment("Min and max blocks away from the player that bolts strike")
    @Config.Name("Parasite Lightning: Min Distance")
    @Config.RangeInt(min = 0, max = 256)
    public int parasiteMinDistance = 0;

    @Config.Name("Parasite Lightning: Max Distance")
    @Config.RangeInt(min = 1, max = 256)
    public int parasiteMaxDistance = 128;

    @Config.Comment("Hex colors of the bolts, each bolt picks one. Dark colors are drawn as dark bolts instead of glowing ones")
    @Config.Name("Parasite Lightning: Colors")
    public String[] parasiteColors = {"#C00000", "#000000"};

    @Config.Comment("Volume of the thunder of a bolt, 0 = silent. The thunder is heard up to 16 x this many blocks away")
    @Config.Name("Parasite Lightning: Thunder Volume")
    @Config.RangeDouble(min = 0, max = 16)
    public float parasiteVolume = 6;

    // cached parsed colors, null until first use

    private int[] underneathColorValues = null;
    private int[] wastelandColorValues = null;
    private int[] parasiteColorValues = null;
    private int[] endColorValues = null;

    public int[] getUnderneathColors()
    {
        // The first call parses and stores the array; later calls return that same array, so edits
        // to underneathColors are seen only after reset().
        if (this.underneathColorValues == null) this.underneathColorValues = parseColors(this.underneathColors, 0xC00000);
        return this.underneathColorValues;
    }

    public int[] getWastelandColors()
    {
        // Falls back to 0x000000, the first wasteland default, if no entry parses.
        if (this.wastelandColorValues == null) this.wastelandColorValues = parseColors(this.wastelandColors, 0x000000);
        return this.wastelandColorValues;
    }

    public int[] getParasiteColors()
    {
        if (this.parasiteColorValues == null) this.parasiteColorValues = parseColors(this.parasiteColors, 0xC00000);
        return this.parasiteColorValues;
    }

    public int[] getEndColors()
    {
        if (this.endColorValues == null) this.endColorValues = parseColors(this.endColors, 0xA020F0);
        return this.endColorValues;
    }

    // cached biome id sets, null until first use

    private Set<ResourceLocation> wastelandBiomeSet = null;
    private Set<ResourceLocation> parasiteBiomeSet = null;

    public boolean isWastelandBiome(@Nullable ResourceLocation biome)
    {
        if (this.wastelandBiomeSet == null) this.wastelandBiomeSet = parseBiomes(this.wastelandBiomes);
        // The set is built before the null check, so even a null argument triggers the parse; a
        // null biome then always gives false.
        return biome != null && this.wastelandBiomeSet.contains(biome);
    }

    public boolean isParasiteBiome(@Nullable ResourceLocation biome)
    {
        if (this.parasiteBiomeSet == null) this.parasiteBiomeSet = parseBiomes(this.parasiteBiomes);
        return biome != null && this.parasiteBiomeSet.contains(biome);
    }

    /**
     * Duplicate ids collapse into one set entry. An empty array gives an empty set, so every
     * isWastelandBiome or isParasiteBiome call then returns false.
     */
    private static Set<ResourceLocation> parseBiomes(String[] biomes)
    {
        Set<ResourceLocation> set = new HashSet<>();
        // Trimming lets an entry with stray spaces still equal the plain id passed to the
        // is...Biome checks.
        for (String id : biomes) set.add(new ResourceLocation(id.trim()));
        return set;
    }

    /**
     * Keeps entries in their config order, so index i of the result is the i-th entry that parsed,
     * not the i-th string when earlier ones failed.
     */
    private static int[] parseColors(String[] colors, int fallback)
    {
        List<Integer> parsed = new ArrayList<>();
        for (String color : colors)
        {
            try
            {
                // Every # is removed and the rest is read as base 16, then masked to the low 24
                // bits: "#C00000" gives 0xC00000, and "-1" parses to -1 and masks to 0xFFFFFF.
                // Eight hex digits above 7FFFFFFF, such as "#FF000000", overflow int and are
                // rejected.
                parsed.add(Integer.parseInt(color.trim().replace("#", ""), 16) & 0xFFFFFF);
            }
            catch (NumberFormatException e)
            {
                // A bad entry is logged and skipped; the rest of the list is still used.
                FendaLin.LOGGER.error("Invalid lightning color {}", color);
            }
        }
        // The fallback is used only when nothing parsed, whether the array was empty or every
        // entry failed, so the result always has at least one color.
        if (parsed.isEmpty()) parsed.add(fallback);
        // Converts the list to a plain int[], the type the getters cache and return.
        return parsed.stream().mapToInt(Integer::intValue).toArray();
    }

    public void reset()
    {
        // Only the parsed caches are cleared; the string arrays and numeric fields hold the
        // settings themselves and are read again by the next getter.
        this.underneathColorValues = null;
        this.wastelandColorValues = null;
        this.parasiteColorValues = null;
        this.endColorValues = null;

        this.wastelandBiomeSet = null;
        this.parasiteBiomeSet = null;
    }
}
