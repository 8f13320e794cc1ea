/*
 * Makes OTG's derived world info hand back the game rules of the WorldInfo it wraps, so the
 * dimension uses the delegate's rules.
 */
package fendalin.mixin.otg.vanillagamerules;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.pg85.otg.forge.dimensions.OTGDerivedWorldInfo;

import net.minecraft.world.GameRules;
import net.minecraft.world.storage.WorldInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = OTGDerivedWorldInfo.class)
public abstract class OTGDerivedWorldInfoGameRulesMixin {

    @Shadow(remap = false)
    private WorldInfo delegate;

    @WrapMethod(method = "getGameRulesInstance")
    private GameRules fendalin_otgDerivedWorldInfo_useOverworldGameRules(Operation<GameRules> original) {
        // The original operation is never called, so any game rules OTG keeps for the derived info
        // are ignored.
        return this.delegate.func_82574_x();
    }
}
