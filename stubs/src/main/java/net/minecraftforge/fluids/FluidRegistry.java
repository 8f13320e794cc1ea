// Stand-in for Forge's FluidRegistry: only the members FendaLin uses.
package net.minecraftforge.fluids;

public abstract class FluidRegistry {
    public static final Fluid WATER = new Fluid("water", null, null);
}
