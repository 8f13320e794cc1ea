package fendalin.compat;

import com.charles445.simpledifficulty.api.temperature.TemperatureUtil;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SimpleDifficultyTemperature {

    /**
     * The SimpleDifficulty world temperature at this position, or null when
     * SimpleDifficulty's temperature internals are not set.
     */
    public static Integer getWorldTemperature(World world, BlockPos pos) {
        // The null result lets callers tell an unset internal apart from a real reading.
        if (TemperatureUtil.internal == null) {
            return null;
        }
        return TemperatureUtil.getWorldTemperature(world, pos);
    }
}
