/*
 * Holds constants and checks for places in the modpack, here whether an entity is in the Abyssal
 * Rift dimension.
 */
package fendalin.util;

import net.minecraft.entity.Entity;

/** Fixed references to places of the modpack that FendaLin reacts to. */
public final class Ref {

    /** Dimension id of the Abyssal Rift. */
    public static final int ABYSSAL_RIFT_DIMENSION = 2;

    private Ref() {
    }

    public static boolean entityIsInAbyssalRift(Entity entity) {
        // An entity with no world yet gives false instead of reaching the provider.
        return entity.field_70170_p != null && entity.field_70170_p.field_73011_w.getDimension() == ABYSSAL_RIFT_DIMENSION;
    }
}
