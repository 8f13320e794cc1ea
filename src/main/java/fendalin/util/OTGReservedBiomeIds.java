package fendalin.util;

import java.util.BitSet;

/**
 * Numeric biome IDs reserved so OTG does not assign them to its own biomes.
 */
public final class OTGReservedBiomeIds {

	private static final BitSet RESERVED = new BitSet(256);

	private OTGReservedBiomeIds() {
	}

	/** Clears all reservations. */
	public static synchronized void reset() {
		RESERVED.clear();
	}

	/** Reserves a numeric biome ID, so OTG never assigns it to one of its own biomes. */
	public static synchronized void reserve(int savedId) {
		// Negative IDs are dropped here and never count as reserved, because BitSet rejects
		// negative indices. The set grows past 256 when needed.
		if (savedId >= 0) RESERVED.set(savedId);
	}

	/** @return {@code true} if the ID is reserved and OTG should keep its hands off it. */
	public static synchronized boolean isReserved(int savedId) {
		return savedId >= 0 && RESERVED.get(savedId);
	}

}
