// Stand-in for Simple Difficulty's TemperatureUtil: only the members FendaLin uses.
package com.charles445.simpledifficulty.api.temperature;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TemperatureUtil {
    public static ITemperatureUtil internal;

    public static int getWorldTemperature(World world, BlockPos pos) {
        return internal.getWorldTemperature(world, pos);
    }
}
