package fendalin.mixin.srparasites;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Replaces SRP's own invisibility handling in its target scan: the invisibility check is forced
 * off, and instead the visibility distance of an invisible player is scaled by their armor
 * visibility, never dropping below the configured floor fraction.
 */
@Mixin(EntityAINearestAttackableTargetStatus.class)
public abstract class EntityAINearestAttackableTargetStatus_InvisArmorScalingMixin {

    /**
     * Reporting every player as visible turns off SRP's own invisibility penalty, so it does not
     * stack with the armor scaling below.
     */
    @ModifyExpressionValue(method = "getNearest", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/EntityPlayer;isInvisible()Z", remap = true), remap = false)
    private boolean fendaLin_srpNearestTargetStatus_skipSRPInvisPenalty(boolean isInvisible) {
        return false;
    }

    /**
     * Only invisible players have their range changed. For example, floor 0.2 and an armor
     * visibility of 0.5 give a factor of 0.2 + 0.8 * 0.5 = 0.6, so a range of 16 becomes 9.6.
     */
    @WrapOperation(method = "getNearest", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/common/ForgeHooks;getPlayerVisibilityDistance(Lnet/minecraft/entity/player/EntityPlayer;DD)D", remap = false), remap = false)
    private double fendaLin_srpNearestTargetStatus_invisArmorScaling(EntityPlayer player, double range,
            double maxYDistance, Operation<Double> original) {
        if (player.func_82150_aj()) {
            // Clamping the config to [0, 1] keeps the factor between the floor and 1 whenever
            // func_82243_bO() lies in [0, 1].
            double floor = MathHelper.func_151237_a(ForgeConfigHandler.srparasites.invisibleDetectionFloor, 0D, 1D);
            range *= floor + (1D - floor) * player.func_82243_bO();
        }
        return original.call(player, range, maxYDistance);
    }
}
