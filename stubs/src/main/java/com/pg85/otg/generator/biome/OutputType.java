// Stand-in for Open Terrain Generator's OutputType: only the members FendaLin uses.
package com.pg85.otg.generator.biome;

public enum OutputType {
    DEFAULT_FOR_WORLD
}
