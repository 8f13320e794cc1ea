package fendalin.entity.ai;

import fendalin.FendaLin;
import fendalin.util.RandomRange;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

/**
 * Tunable leap behaviour for a single mob. It holds defaults that can be overridden with key=value
 * strings or NBT.
 */
public class LeapSettings
{
    /** Minimum distance to target before leaping is allowed. */
    public double minRange = 3.0;

    /** Maximum distance to target for leaping to trigger. */
    public double maxRange = 10.0;

    /** Minimum height of the target above the mob before leaping is allowed. */
    public double minHeightAbove = -64;

    /** Multiplies horizontal distance to target into the leap length before jumping. */
    public RandomRange distanceMultiplier = RandomRange.of(1);

    /** Sets the leap length directly. Replaces {@link #distanceMultiplier} when above 0. */
    public RandomRange leapDistance = RandomRange.of(0);

    /**
     * The maximum horizontal distance traveled by a leap.
     * Once reached, the motion of the leap is capped to prevent further velocity.
     */
    public double maxLeapLength = 0;

    //Leap arcing
    /** If true, leaps will arc up and down over obstacles. */
    public boolean arc = true;

    /** Controls how high leaps arc above the target. */
    public RandomRange arcHeight = RandomRange.of(0.25, 0.3);

    /** Modifies the horizontal speed at which arcing leaps move. */
    public RandomRange arcSpeed = RandomRange.of(0.5, 0.6);

    /** Power of leaping upwards, independent of the arc direction. */
    public RandomRange verticalPower = RandomRange.of(0.5);

    /** Modifies randomization on leap direction. */
    public RandomRange inaccuracy = RandomRange.of(0);

    /** Used to cap leaps below a certain X/Z speed (unrelated to arcing). */
    public double maxHorizontalSpeed = 2.0;

    /** Leap cooldown between one jump and another. */
    public RandomRange cooldown = RandomRange.of(40, 80);

    /** Determines the chance of a mob leaping during the AI update. */
    public float chance = 0.3f;

    /** If true, the mob only leaps at targets it can see. */
    public boolean lineOfSight = true;

    /** If true, fall damage will be prevented after using a leap. */
    public boolean preventFallDamage = true;

    /** If true, the mob's default leap AI will be removed. */
    public boolean removeVanillaLeap = false;

    /** If true, when reversing a leap will reduce speed and add to vertical velocity. */
    public boolean homerun = true;

    /** How much to multiply the length of the leap when reversing. */
    public double homerunPower = 2;

    /** Caps the length of reversing leaps. */
    public double homerunMax = 30;

    /** Priority of the leaping AI. */
    public int aiPriority = 3;

    /**
     * The copy shares the RandomRange objects with this one. set() only ever assigns a new range
     * and never edits one, so later set calls on either copy don't reach the other.
     */
    public LeapSettings copy()
    {
        LeapSettings settings = new LeapSettings();

        settings.minRange = minRange;
        settings.maxRange = maxRange;
        settings.minHeightAbove = minHeightAbove;
        settings.distanceMultiplier = distanceMultiplier;
        settings.leapDistance = leapDistance;
        settings.maxLeapLength = maxLeapLength;
        settings.arc = arc;
        settings.arcHeight = arcHeight;
        settings.arcSpeed = arcSpeed;
        settings.verticalPower = verticalPower;
        settings.inaccuracy = inaccuracy;
        settings.maxHorizontalSpeed = maxHorizontalSpeed;
        settings.cooldown = cooldown;
        settings.chance = chance;
        settings.lineOfSight = lineOfSight;
        settings.preventFallDamage = preventFallDamage;
        settings.removeVanillaLeap = removeVanillaLeap;
        settings.homerun = homerun;
        settings.homerunPower = homerunPower;
        settings.homerunMax = homerunMax;
        settings.aiPriority = aiPriority;

        return settings;
    }

    /** Applies a comma-separated list of {@code key=value} pairs. */
    public LeapSettings apply(String settings, String context)
    {
        // Empty entries, such as those from a trailing comma, are skipped. A bad entry is logged
        // and skipped while the rest still apply. Only the first '=' splits, so a value may itself
        // contain '='.
        for (String setting : settings.split(","))
        {
            if (setting.trim().isEmpty())
            {
                continue;
            }

            String[] split = setting.split("=", 2);

            if (split.length != 2 || !set(split[0].trim(), split[1].trim()))
            {
                FendaLin.LOGGER.warn("Leaping Mobs: invalid setting \"{}\" in \"{}\"", setting.trim(), context);
            }
        }

        return this;
    }

    /** Applies settings stored as numeric or string NBT tags. */
    public LeapSettings apply(NBTTagCompound nbt)
    {
        for (String key : nbt.func_150296_c())
        {
            NBTBase tag = nbt.func_74781_a(key);
            String value;

            if (tag instanceof NBTPrimitive)
            {
                // Every numeric tag becomes a double string, so a byte 1 arrives as "1.0". That is
                // why parseBoolean accepts "1.0"/"0.0" and priority is parsed as a double.
                value = String.valueOf(((NBTPrimitive) tag).func_150286_g());
            }
            else if (tag instanceof NBTTagString)
            {
                value = ((NBTTagString) tag).func_150285_a_();
            }
            else
            {
                value = null;
            }

            if (value == null || !set(key, value))
            {
                FendaLin.LOGGER.warn("Leaping Mobs: invalid NBT setting {}:{}", key, tag);
            }
        }

        return this;
    }

    /**
     * Parses and applies a single setting.
     * <p>
     * Range-backed settings accept any value understood by {@link RandomRange#parse}, or a single
     * bound via the {@code Min}/{@code Max} suffixed key (e.g. {@code arcHeightMin=0.3}).
     *
     * @return true if the key was recognized and the value parsed
     */
    public boolean set(String key, String value)
    {
        try
        {
            // Keys are case-sensitive config names, not field names: minHeight sets
            // minHeightAbove, maxSpeed sets maxHorizontalSpeed, and noFall sets preventFallDamage.
            // Scalar keys are matched first, so homerunMax never reaches the Min/Max suffix
            // handling below.
            switch (key)
            {
                case "minRange":      minRange = Double.parseDouble(value); return true;
                case "maxRange":      maxRange = Double.parseDouble(value); return true;
                case "minHeight":     minHeightAbove = Double.parseDouble(value); return true;
                case "maxSpeed":      maxHorizontalSpeed = Double.parseDouble(value); return true;
                case "maxLeap":       maxLeapLength = Double.parseDouble(value); return true;
                case "chance":        chance = (float) Double.parseDouble(value); return true;
                // The cast truncates, so "3.7" gives priority 3.
                case "priority":      aiPriority = (int) Double.parseDouble(value); return true;

                case "lineOfSight":   lineOfSight = parseBoolean(value); return true;
                case "noFall":        preventFallDamage = parseBoolean(value); return true;
                case "removeVanilla": removeVanillaLeap = parseBoolean(value); return true;
                case "arc":           arc = parseBoolean(value); return true;

                case "homerun":       homerun = parseBoolean(value); return true;
                case "homerunPower":  homerunPower = Double.parseDouble(value); return true;
                case "homerunMax":    homerunMax = Double.parseDouble(value); return true;
            }

            RandomRange range = getRange(key);

            if (range != null)
            {
                RandomRange parsed = RandomRange.parse(value);

                return parsed != null && setRange(key, parsed);
            }

            // {key}Min / {key}Max adjusts a single bound, keeping the other bound of the existing range
            if (key.endsWith("Min") || key.endsWith("Max"))
            {
                String rangeKey = key.substring(0, key.length() - 3);
                RandomRange current = getRange(rangeKey);

                if (current != null)
                {
                    double v = Double.parseDouble(value);

                    return setRange(rangeKey, key.endsWith("Min")
                            ? RandomRange.of(v, current.max)
                            : RandomRange.of(current.min, v));
                }
            }

            return false;
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }

    /**
     * Maps config keys to range fields. The names differ from the field names: "distance" is
     * distanceMultiplier and "vertical" is verticalPower. setRange must list the same keys.
     */
    private RandomRange getRange(String key)
    {
        switch (key)
        {
            case "distance":     return distanceMultiplier;
            case "leapDistance": return leapDistance;
            case "arcHeight":    return arcHeight;
            case "arcSpeed":     return arcSpeed;
            case "vertical":     return verticalPower;
            case "inaccuracy":   return inaccuracy;
            case "cooldown":     return cooldown;
            default:             return null;
        }
    }

    private boolean setRange(String key, RandomRange range)
    {
        switch (key)
        {
            case "distance":     distanceMultiplier = range; return true;
            case "leapDistance": leapDistance = range;       return true;
            case "arcHeight":    arcHeight = range;          return true;
            case "arcSpeed":     arcSpeed = range;           return true;
            case "vertical":     verticalPower = range;      return true;
            case "inaccuracy":   inaccuracy = range;         return true;
            case "cooldown":     cooldown = range;           return true;
            default:             return false;
        }
    }

    private static boolean parseBoolean(String value)
    {
        // Anything other than these six spellings throws, so set() reports the key as invalid
        // instead of defaulting to false.
        if (value.equalsIgnoreCase("true") || value.equals("1") || value.equals("1.0"))
        {
            return true;
        }

        if (value.equalsIgnoreCase("false") || value.equals("0") || value.equals("0.0"))
        {
            return false;
        }

        throw new IllegalArgumentException(value);
    }
}
