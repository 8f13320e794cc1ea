package fendalin.handlers.util;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;

/**
 * Lets other code ask a player for a random spawn position.
 */
public interface SafeSpawnPlayer {
	/**
	 * Returns a random spawn position for this player, or null if there is none.
	 */
	@Nullable
	BlockPos fendalin$getRandomSpawn();
}
