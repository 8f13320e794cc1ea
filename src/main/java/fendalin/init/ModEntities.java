/*
 * Registers one custom entity, the player boss, as fendalin:player_boss; nothing happens until
 * init is called, since the class has no event subscriptions and cannot be instantiated.
 */
package fendalin.init;

import fendalin.FendaLin;
import fendalin.entity.EntityPlayerBoss;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Registers FendaLin's custom entities.
 */
public final class ModEntities {

    private ModEntities() {
    }

    public static void init() {
        EntityRegistry.registerModEntity(new ResourceLocation("fendalin", "player_boss"),
                EntityPlayerBoss.class, "fendalin.player_boss", 129, FendaLin.INSTANCE,
                80, 3, true);
    }
}
