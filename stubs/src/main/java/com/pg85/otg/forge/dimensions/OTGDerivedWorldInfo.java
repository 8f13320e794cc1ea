// Stand-in for Open Terrain Generator's OTGDerivedWorldInfo: only the members FendaLin uses.
package com.pg85.otg.forge.dimensions;

import net.minecraft.world.GameRules;
import net.minecraft.world.storage.WorldInfo;

public class OTGDerivedWorldInfo extends WorldInfo {
    private WorldInfo delegate;
    private final GameRules gameRules = new GameRules();

    public OTGDerivedWorldInfo(WorldInfo delegate) {
        this.delegate = delegate;
    }

    public GameRules func_82574_x() {
        return gameRules;
    }
}
