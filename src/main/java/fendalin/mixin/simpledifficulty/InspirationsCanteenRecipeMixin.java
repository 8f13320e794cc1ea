package fendalin.mixin.simpledifficulty;

import com.charles445.simpledifficulty.api.SDFluids;
import com.charles445.simpledifficulty.api.item.IItemCanteen;
import com.charles445.simpledifficulty.api.thirst.ThirstEnum;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Changes SimpleDifficulty's Inspirations canteen recipe.
 * <ul>
 *     <li>Only one dose is added per fill</li>
 *     <li>Purified water is accepted and adds a {@link ThirstEnum#PURIFIED purified} dose</li>
 * </ul>
 */
@Mixin(targets = "com.charles445.simpledifficulty.compat.mod.InspirationsHandler$CanteenRecipe", remap = false)
public abstract class InspirationsCanteenRecipeMixin {
	/**
	 * Runs where matches reads FluidRegistry.WATER, when canteen and fluid are already set. For
	 * purified water, the dose result is returned and the rest of matches is skipped.
	 */
	@Inject(
		method = "matches",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraftforge/fluids/FluidRegistry;WATER:Lnet/minecraftforge/fluids/Fluid;"
		),
		cancellable = true
	)
	private void fendalin$acceptPurifiedWater(
		CallbackInfoReturnable<Boolean> cir,
		@Local(argsOnly = true) ItemStack stack,
        @Local IItemCanteen canteen,
        @Local Fluid fluid
    ) {
        // Any other fluid falls through to SD's own check.
        if (fluid != null && fluid == SDFluids.purifiedWater) {
            cir.setReturnValue(fendalin$addOneDose(canteen, stack, ThirstEnum.PURIFIED));
        }
    }

    // add a single dose instead of SD's own dose handling
    @WrapOperation(
        method = "matches",
        at = @At(value = "INVOKE", target = "Lcom/charles445/simpledifficulty/api/item/IItemCanteen;tryAddDose(Lnet/minecraft/item/ItemStack;Lcom/charles445/simpledifficulty/api/thirst/ThirstEnum;)Z")
    )
    private boolean fendalin$oneDosePerLevel(IItemCanteen canteen, ItemStack stack, ThirstEnum type, Operation<Boolean> original) {
        // The original is never called, so every fill adds exactly one dose.
        return fendalin$addOneDose(canteen, stack, type);
    }

    /**
     * Adds one dose of the given type. Returns false if the canteen holds another type or is full,
     * true if the dose was added.
     */
    @Unique
    private static boolean fendalin$addOneDose(IItemCanteen canteen, ItemStack stack, ThirstEnum type) {
        // A negative dose count is treated as an empty canteen.
        final int doses = Math.max(0, canteen.getDoses(stack));

        // An empty canteen accepts any type. A partly filled one only accepts its current type, so
        // purified water cannot be added to normal water.
        if (doses > 0 && canteen.getThirstEnum(stack) != type) {
            return false;
        }
        if (doses >= canteen.getMaxDoses(stack)) {
            return false;
        }

        // setDoses also sets the type, so the first dose decides what an empty canteen holds. For
        // example, a canteen with 3 of 4 doses goes to 4.
        canteen.setDoses(stack, type, doses + 1);

        return true;
    }
}
