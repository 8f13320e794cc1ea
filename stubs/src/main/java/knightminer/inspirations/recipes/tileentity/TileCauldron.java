// Stand-in for Inspirations's TileCauldron: only the members FendaLin uses.
package knightminer.inspirations.recipes.tileentity;

import knightminer.inspirations.library.recipe.cauldron.ICauldronRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;

public class TileCauldron extends TileEntity {
    private ICauldronRecipe.CauldronState state = ICauldronRecipe.CauldronState.fluid(FluidRegistry.WATER);
    private int level;

    public int getFluidLevel() {
        return level;
    }

    public void setFluidLevel(int level) {
        this.level = level;
    }

    public ICauldronRecipe.CauldronState getState() {
        return state;
    }

    /**
     * Ignores updateBlock and triggers no block update, unlike Inspirations.
     */
    public void setState(ICauldronRecipe.CauldronState state, boolean updateBlock) {
        this.state = state;
    }
}
