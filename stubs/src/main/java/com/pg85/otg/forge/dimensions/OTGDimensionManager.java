// Stand-in for Open Terrain Generator's OTGDimensionManager: only the members FendaLin uses.
package com.pg85.otg.forge.dimensions;

import com.pg85.otg.configuration.dimensions.DimensionConfig;
import net.minecraft.world.World;

public class OTGDimensionManager {
    /**
     * Copies only keepInventory, where Open Terrain Generator applies every game rule set in the
     * dimension config.
     */
    public static void ApplyGameRulesToWorld(World world, DimensionConfig dimConfig) {
        world.func_72912_H().func_82574_x().func_82764_b("keepInventory", dimConfig.GameRules.KeepInventory + "");
    }
}
