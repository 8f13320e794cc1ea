/*
 * A potion effect that, at set intervals, passes its remaining duration (rounded up to whole
 * seconds) to func_70015_d on the entity, if the reignite config flag is on. The create method
 * builds an instance sized from secondsPerLevel and the level.
 */
package fendalin.potion;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;

public class PotionWildfire extends PotionBase {
    public static final PotionWildfire INSTANCE = new PotionWildfire();

    public PotionWildfire() {
        super("wildfire", true, 0xFF5A00);
    }

    @Override
    public void func_76394_a(EntityLivingBase entityLivingBase, int amplifier) {
        if (entityLivingBase.field_70170_p.field_72995_K) {
            return;
        }
        if (!ForgeConfigHandler.wildfire.reignite) {
            return;
        }
        if (entityLivingBase.func_70045_F() || entityLivingBase.func_70027_ad()) {
            return;
        }
        if (entityLivingBase.func_70026_G()) {
            return;
        }
        PotionEffect thisEffect = entityLivingBase.func_70660_b(this);
        if (thisEffect != null) {
            // Rounds ticks up to whole seconds with a minimum of 1. For example, 41 ticks gives
            // (41+19)/20 = 3, and 0 ticks gives 1.
            int remainingSeconds = Math.max(1, (thisEffect.func_76459_b() + 19) / 20);
            entityLivingBase.func_70015_d(remainingSeconds);
        }
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The periodic action runs only on ticks where the remaining duration is a multiple of 5.
        return duration % 5 == 0;
    }

    public static int getFireSeconds(int level) {
        return ForgeConfigHandler.wildfire.secondsPerLevel * Math.max(1, level);
    }

    public static PotionEffect create(int level) {
        // With level 3 and secondsPerLevel 4, this gives 12 seconds, 240 ticks and amplifier 2. A
        // level of 0 or below counts as 1 for the duration and gives amplifier 0.
        int duration = getFireSeconds(level) * 20;
        int amplifier = Math.max(0, level - 1);
        return new PotionEffect(INSTANCE, duration, amplifier);
    }
}
