package fendalin.util;

import java.util.Random;

import javax.annotation.Nullable;

/**
 * A random value range, a fixed number or an interval.<br>
 * 
 * Expressions have the form of:
 * <ul>
 * <li>{@code 7}</li>
 * <li>{@code 0.5}</li>
 * <li>{@code 1~3}</li>
 * <li>{@code 2.5~3.4}</li>
 * </ul>
 * A fixed number always rolls the same; a range returns any value between the
 * bounds.
 */
public final class RandomRange {

	public final double min;

	public final double max;

	private RandomRange(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public static RandomRange of(double fixed) {
		return new RandomRange(fixed, fixed);
	}

	public static RandomRange of(double min, double max) {
		return new RandomRange(min, max);
	}

	/**
	 * Parses a fixed number or an interval, separated by {@code ~}. Returns
	 * {@code null} if the expression is invalid.
	 */
	@Nullable
	public static RandomRange parse(String expr) {
		// Trailing empty parts are dropped, so "1~" parses as a fixed 1. The bounds are not
		// reordered, so "3~1" rolls between 1 and 3.
		String[] split = expr.split("~");
		try {
			if (split.length == 1) {
				return of(Double.parseDouble(split[0].trim()));
			}
			if (split.length == 2) {
				return of(Double.parseDouble(split[0].trim()), Double.parseDouble(split[1].trim()));
			}
			return null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Rolls a value within the range; a fixed number is returned as is. */
	public double roll(Random rand) {
		// For example, 1~3 with nextDouble 0.5 gives 2.0. max itself is never returned, because
		// nextDouble stays below 1.
		return min == max ? min : min + rand.nextDouble() * (max - min);
	}

	@Override
	public String toString() {
		return min == max ? String.valueOf(min) : min + "~" + max;
	}

}
