// Stand-in for Open Terrain Generator's DimensionConfig: only the members FendaLin uses.
package com.pg85.otg.configuration.dimensions;

public class DimensionConfig {
    public GameRulesConfig GameRules = new GameRulesConfig();

    public static class GameRulesConfig {
        public boolean KeepInventory;
    }
}
