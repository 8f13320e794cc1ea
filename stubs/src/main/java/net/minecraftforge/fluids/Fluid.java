// Stand-in for Forge's Fluid: only the members FendaLin uses.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {
    protected final String fluidName;

    /**
     * still and flowing are dropped here, while Forge keeps them as the fluid's textures.
     */
    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName;
    }
}
