// Stand-in for Open Terrain Generator's LocalWorld: only the members FendaLin uses.
package com.pg85.otg.common;

public interface LocalWorld {
}
