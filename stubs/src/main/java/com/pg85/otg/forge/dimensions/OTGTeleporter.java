// Stand-in for Open Terrain Generator's OTGTeleporter: only the members FendaLin uses.
package com.pg85.otg.forge.dimensions;

import net.minecraft.entity.Entity;

public class OTGTeleporter {
    /**
     * Always returns null and moves nothing, unlike Open Terrain Generator, which sends the entity
     * to the dimension.
     */
    public static Entity changeDimension(int dimensionId, Entity entity, boolean createPortal, boolean cartographerPortal) {
        return null;
    }
}
