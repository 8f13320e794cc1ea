/*
 * Turns OTG's ApplyGameRulesToWorld into a no-op, so the game rules in a dimension's
 * DimensionConfig are never written to the world.
 */
package fendalin.mixin.otg.vanillagamerules;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.pg85.otg.configuration.dimensions.DimensionConfig;
import com.pg85.otg.forge.dimensions.OTGDimensionManager;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = OTGDimensionManager.class)
public abstract class OTGDimensionManagerGameRulesMixin {

    /**
     * The original operation is never called, and the world and config arguments go unused.
     */
    @WrapMethod(method = "ApplyGameRulesToWorld", remap = false)
    private static void fendalin_otgDimensionManager_skipApplyGameRules(World world, DimensionConfig dimConfig, Operation<Void> original) {
        // OTG's dimension config game rules are not applied to the world
    }
}
