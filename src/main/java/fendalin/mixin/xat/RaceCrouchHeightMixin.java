/*
 * Lets tall races use a configurable crouch height in the race handler's adjusted-height
 * calculation, while shorter races keep the built-in value.
 */
package fendalin.mixin.xat;

import fendalin.config.ForgeConfigHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import xzeroair.trinkets.races.EntityRacePropertiesHandler;

@Mixin(value = EntityRacePropertiesHandler.class, remap = false)
public abstract class RaceCrouchHeightMixin {

	@Shadow
	public abstract float getHeight();

	/**
	 * For races taller than 1.8F, replaces the crouch height constant with the configured value.
	 */
	@ModifyConstant(method = "getAdjustedHeight", constant = @Constant(floatValue = 0.92F))
	private float fendalin$tallRaceCrouchHeight(float defaultCrouchHeight) {
		// Example: a race of height 2.0F gets the config value, but one of exactly 1.8F keeps
		// 0.92F because the test is less-or-equal.
		if (getHeight() <= 1.8F) {
			return defaultCrouchHeight;
		}
		// The config value is narrowed to float to match the replaced constant.
		return (float) ForgeConfigHandler.server.tallRaceCrouchHeight;
	}
}
