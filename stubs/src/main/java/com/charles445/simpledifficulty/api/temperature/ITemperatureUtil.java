// Stand-in for Simple Difficulty's ITemperatureUtil: only the members FendaLin uses.
package com.charles445.simpledifficulty.api.temperature;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface ITemperatureUtil {
    int getWorldTemperature(World world, BlockPos pos);
}
