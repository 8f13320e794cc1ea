// Stand-in for Simple Difficulty's InspirationsHandler: only the members FendaLin uses.
package com.charles445.simpledifficulty.compat.mod;

import com.charles445.simpledifficulty.api.item.IItemCanteen;
import com.charles445.simpledifficulty.api.thirst.ThirstEnum;
import knightminer.inspirations.library.recipe.cauldron.ICauldronRecipe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class InspirationsHandler {
    public static class CanteenRecipe implements ICauldronRecipe {
        public boolean matches(ItemStack stack, boolean boiling, int level, ICauldronRecipe.CauldronState state) {
            if (level == 0 || !(stack.func_77973_b() instanceof IItemCanteen)) {
                return false;
            }
            IItemCanteen canteen = (IItemCanteen) stack.func_77973_b();
            Fluid fluid = state.getFluid();
            if (fluid == FluidRegistry.WATER) {
                return canteen.tryAddDose(stack, ThirstEnum.NORMAL);
            }
            return false;
        }
    }
}
