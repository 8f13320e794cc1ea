/*
 * Declares the harmful radiation fatigue effect and keeps its single shared instance.
 */
package fendalin.potion;

/** Slows block breaking by its amplifier (see BlockBreakSlowHandler). */
public class PotionRadiationFatigue extends PotionBase {
    /**
     * Created when the class loads; code refers to this one object.
     */
    public static final PotionRadiationFatigue INSTANCE = new PotionRadiationFatigue();

    public PotionRadiationFatigue() {
        super("radiation_fatigue", true, 0x5A8C2B);
    }
}
