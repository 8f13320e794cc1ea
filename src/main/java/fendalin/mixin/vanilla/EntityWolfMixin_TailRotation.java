package fendalin.mixin.vanilla;

import net.minecraft.entity.passive.EntityWolf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * For tamed wolves whose max health differs from the vanilla 20, the tail angle is derived from
 * the fraction of missing health, mapped onto the vanilla 20 HP range.
 */
@Mixin(EntityWolf.class)
public abstract class EntityWolfMixin_TailRotation {

    private static final float VANILLA_MAX_HEALTH = 20F;

    @Inject(method = "getTailRotation", at = @At("HEAD"), cancellable = true)
    private void fendaLin$tailByHealthFraction(CallbackInfoReturnable<Float> cir) {
        EntityWolf wolf = (EntityWolf) (Object) this;
        if (wolf.func_70919_bu() || !wolf.func_70909_n()) {
            return; // angry and untamed wolves keep the vanilla pose
        }
        float max = wolf.func_110138_aP();
        // A max health of zero or less is skipped, which keeps the division below from dividing by
        // zero.
        if (max <= 0F || max == VANILLA_MAX_HEALTH) {
            return; // at the vanilla max health the vanilla pose already matches
        }
        // Health is capped at max, so missing never goes below 0. For example, max 40 and health
        // 30 give (1 - 0.75) * 20 = 5, which returns (0.55 - 0.1) * PI = 0.45 * PI.
        float missing = (1F - Math.min(wolf.func_110143_aJ(), max) / max) * VANILLA_MAX_HEALTH;
        cir.setReturnValue((0.55F - missing * 0.02F) * (float) Math.PI);
    }
}
