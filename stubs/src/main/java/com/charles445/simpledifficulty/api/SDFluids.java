// Stand-in for Simple Difficulty's SDFluids: only the members FendaLin uses.
package com.charles445.simpledifficulty.api;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

public class SDFluids {
    public static Fluid purifiedWater = new Fluid("purifiedwater", new ResourceLocation("simpledifficulty", "blocks/purifiedwater_still"), new ResourceLocation("simpledifficulty", "blocks/purifiedwater_flow"));
}
