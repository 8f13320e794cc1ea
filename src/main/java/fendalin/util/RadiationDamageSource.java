/*
 * Holds one shared damage source named radiation, built once with two chained flag setters.
 */
package fendalin.util;

import net.minecraft.util.DamageSource;

/**
 * Radiation damage source.<br>
 */
public class RadiationDamageSource {
	 public static final DamageSource RADIATION = (new DamageSource("radiation")).func_76348_h().func_151518_m();
}
