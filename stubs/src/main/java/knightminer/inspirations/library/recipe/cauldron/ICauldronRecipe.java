// Stand-in for Inspirations's ICauldronRecipe: only the members FendaLin uses.
package knightminer.inspirations.library.recipe.cauldron;

import net.minecraftforge.fluids.Fluid;

public interface ICauldronRecipe {
    class CauldronState {
        private final Fluid fluid;

        private CauldronState(Fluid fluid) {
            this.fluid = fluid;
        }

        public static CauldronState fluid(Fluid fluid) {
            return new CauldronState(fluid);
        }

        public Fluid getFluid() {
            return fluid;
        }
    }
}
