package fendalin.mixin.xat;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import fendalin.handlers.RandomTpCancelHandler;
import fendalin.util.Ref;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import xzeroair.trinkets.traits.abilities.AbilityEnderQueen;

/**
 * Applies random-teleport cooldown debuffs after a successful Ender Queen's Crown ({@code enderCrown})
 * random teleport of a player in the Abyssal Rift, when that teleport method is enabled.
 */
@Mixin(AbilityEnderQueen.class)
public abstract class EnderQueensCrownRandomTpCancel {

	// the return value is passed through unchanged
	@ModifyReturnValue(
			method = "teleportRandomly(Lnet/minecraft/entity/EntityLivingBase;F)Z",
			at = @At("RETURN"),
			remap = false,
			require = 1
	)
	private boolean fendalin_trinketsAndBaubles_teleportRandomly(boolean success, @Local(argsOnly = true) EntityLivingBase entity) {
		if (!success) {
			// no teleport happened
			return false;
		}

		// Each early return below passes true through unchanged. Debuffs are only applied when
		// every check passes.
		if (entity.field_70170_p.field_72995_K) {
			return true;
		}

		if (!(entity instanceof EntityPlayer)) {
			return true;
		}

		// This string has to match the method name the handler checks.
		if (!RandomTpCancelHandler.isTpMethodEnabled("enderCrown")) {
			return true;
		}

		if (!Ref.entityIsInAbyssalRift(entity)) {
			return true;
		}

		// The teleport has already happened and is not undone here. It is only followed by the
		// debuffs.
		RandomTpCancelHandler.applyTpCooldownDebuffs((EntityPlayer) entity);
		return true;
	}
}
