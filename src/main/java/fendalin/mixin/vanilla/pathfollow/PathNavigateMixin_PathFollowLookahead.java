package fendalin.mixin.vanilla.pathfollow;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Caps how far along the current path {@link PathNavigate#pathFollow} may look ahead.
 * <p>
 * The path length seen by {@code pathFollow} is clamped to the current path index plus
 * {@code pathFollowLookahead}. A lookahead of zero or less keeps the vanilla behaviour.
 */
@Mixin(PathNavigate.class)
public abstract class PathNavigateMixin_PathFollowLookahead {

	/**
	 * The path whose position caps the lookahead. It can be null, and then the length is passed
	 * through unchanged.
	 */
	@Shadow
	protected Path field_75514_c;

	@ModifyExpressionValue(
			method = "pathFollow",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/pathfinding/Path;getCurrentPathLength()I"
			)
	)
	private int fendalin_capPathFollowLookahead(int currentPathLength) {
		// Read on every call rather than stored, so each pathFollow uses the current config value.
		int lookahead = ForgeConfigHandler.server.pathFollowLookahead;
		if (lookahead <= 0 || field_75514_c == null) {
			return currentPathLength;
		}
		// Example: a length of 20, func_75873_e() at 5 and lookahead 4 gives 9. A length already
		// below the cap is kept as is.
		return Math.min(currentPathLength, field_75514_c.func_75873_e() + lookahead);
	}
}
