/*
 * Holds the stronghold ring settings and the three colors of the eye of ender trail.
 * getEyeTrailColor parses the hex colors once and caches them. It then blends near to middle to
 * far by the horizontal distance as a fraction of the far distance. reset() drops the cache so
 * that edited color strings are picked up on the next call.
 */
package fendalin.config.folders;

import net.minecraftforge.common.config.Config;

/**
 * Pushes strongholds further out from spawn, and colors the eye of ender trail
 * by the distance to the stronghold.
 */
public class StrongholdConfig
{
    @Config.Comment({
        "Pushes every stronghold ring this many blocks further away from spawn, keeping the normal ring layout beyond it.",
        "With vanilla ring settings the first ring then sits at about this + 1,400 to 2,700 blocks.",
        "Only affects newly generated worlds/dimensions: existing strongholds stay where they are, but eyes of ender use the new positions."
    })
    @Config.Name("Ring Offset (blocks)")
    @Config.RangeInt(min = 0)
    public int ringOffset = 10000;

    @Config.Comment({
        "Strongholds in the first ring. Each next ring gets more (vanilla: 3, 6, 10, 15, 21, ...).",
        "Since the rings are pushed outward they are a lot bigger, so they need more strongholds to not be far apart.",
        "0 = keep the world's own value (vanilla 3, or StrongholdSpread in the OTG WorldConfig)."
    })
    @Config.Name("Strongholds In First Ring")
    @Config.RangeInt(min = 0)
    public int spread = 12;

    @Config.Comment({
        "Total amount of strongholds in the world. Once they run out, no further rings are made.",
        "With the defaults (offset 10000, 12 in the first ring) 256 fills rings from ~12,000 to ~27,000 blocks.",
        "Higher values reach further out but make the first stronghold lookup (eye of ender, worldgen) slower.",
        "0 = keep the world's own value (vanilla 128, or StrongholdCount in the OTG WorldConfig)."
    })
    @Config.Name("Stronghold Count")
    @Config.RangeInt(min = 0)
    public int count = 256;

    @Config.Comment({
        "Eye of Ender trail color: at this distance (blocks, horizontal) or further from the stronghold the trail has the \"Far\" color,",
        "at half of it the \"Middle\" color and right on top of the stronghold the \"Near\" color, with a gradient in between.",
        "Requires the \"Eye Of Ender Distance Trail (Vanilla)\" mixin toggle."
    })
    @Config.Name("Eye Trail Far Distance (blocks)")
    @Config.RangeInt(min = 1)
    public int eyeTrailFarDistance = 10000;

    @Config.Comment("Eye of Ender trail color (hex) when far away from the stronghold. Particles still get the vanilla random brightness.")
    @Config.Name("Eye Trail Far Color")
    public String eyeTrailFarColor = "#804DFF";

    @Config.Comment("Eye of Ender trail color (hex) at half the far distance. #E64DFF is the vanilla purple.")
    @Config.Name("Eye Trail Middle Color")
    public String eyeTrailMidColor = "#E64DFF";

    @Config.Comment("Eye of Ender trail color (hex) when right on top of the stronghold.")
    @Config.Name("Eye Trail Near Color")
    public String eyeTrailNearColor = "#FF4073";

    /** The eye trail colors parsed to R G B between 0 and 1, index 0 = near, 1 = middle, 2 = far */
    private float[][] parsedEyeColors = null;

    /** Forces the eye colors to be re-parsed on the next lookup */
    public void reset()
    {
        this.parsedEyeColors = null;
    }

    /** Returns the eye trail color for <distance> blocks (horizontal) away from the stronghold, clamped at the far color */
    public float[] getEyeTrailColor(float distance)
    {
        if (this.parsedEyeColors == null)
        {
            // The fallback ints match the field defaults, so a color string that fails to parse
            // looks like the default color for that slot.
            this.parsedEyeColors = new float[][] {
                parseColor(this.eyeTrailNearColor, 0xFF4073),
                parseColor(this.eyeTrailMidColor, 0xE64DFF),
                parseColor(this.eyeTrailFarColor, 0x804DFF)
            };
        }

        // t is the distance as a fraction of the far distance, clamped to 0..1. Math.max(1, ...)
        // keeps the divisor at 1 or more. Example: with a far distance of 10000 and a distance of
        // 7500, t is 0.75.
        float t = Math.max(0.0F, Math.min(1.0F, distance / Math.max(1, this.eyeTrailFarDistance)));
        // Below the halfway point the color blends near to middle with f = 2t, and from halfway on
        // it blends middle to far with f = 2(t - 0.5). At t = 0.75 that gives middle to far with f
        // = 0.5, exactly between the two.
        float[] from = t < 0.5F ? this.parsedEyeColors[0] : this.parsedEyeColors[1];
        float[] to = t < 0.5F ? this.parsedEyeColors[1] : this.parsedEyeColors[2];
        float f = t < 0.5F ? t * 2.0F : (t - 0.5F) * 2.0F;

        // Each channel is interpolated on its own, and each call returns a new array.
        return new float[] {
            from[0] + (to[0] - from[0]) * f,
            from[1] + (to[1] - from[1]) * f,
            from[2] + (to[2] - from[2]) * f
        };
    }

    /** Parses a hex string like 69E6CC to R G B between 0 and 1, invalid input is the fallback color */
    private static float[] parseColor(String hex, int fallback)
    {
        int rgb = fallback;

        try
        {
            // Every '#' is removed, not only a leading one. "E64DFF" parses to 0xE64DFF, while a
            // short string like "FFF" becomes 0x000FFF and is not expanded. Eight digits starting
            // at 8 or above exceed int range, so they throw and the fallback is kept.
            rgb = Integer.parseInt(hex.trim().replace("#", ""), 16);
        }
        catch (NumberFormatException e)
        {
            // fallback
        }

        // The masks pull out one byte per channel: 0xE64DFF gives 230/255 ≈ 0.902, 77/255 ≈ 0.302
        // and 255/255 = 1.0. Any bits above the lowest 24 are ignored.
        return new float[] {
            ((rgb >> 16) & 0xFF) / 255.0F,
            ((rgb >> 8) & 0xFF) / 255.0F,
            (rgb & 0xFF) / 255.0F
        };
    }
}
