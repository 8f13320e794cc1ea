/*
 * Replaces vanilla lightning rendering in wasteland biomes with a sky bolt from
 * AmbientLightningHandler. The decision for each bolt is made once and remembered in one of two
 * weak sets, so later frames either skip the bolt or draw it normally without checking again.
 */
package fendalin.client.render;

import fendalin.client.AmbientLightningHandler;
import fendalin.config.ForgeConfigHandler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.entity.RenderLightningBolt;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.util.math.Vec3d;

public class RenderWastelandLightning extends RenderLightningBolt {
    /**
     * Weak keys let a bolt's entry disappear once nothing else refers to that entity.
     */
    private static final Set<EntityLightningBolt> REPLACED = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<EntityLightningBolt> KEPT_VANILLA = Collections.newSetFromMap(new WeakHashMap<>());

    public RenderWastelandLightning(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityLightningBolt entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // A bolt that has already been replaced never draws the vanilla bolt again.
        if (REPLACED.contains(entity)) {
            return;
        }
        if (!KEPT_VANILLA.contains(entity)) {
            // While replacement is off or the bolt is outside a wasteland biome, it goes into
            // neither set, so this check runs again on every frame.
            if (ForgeConfigHandler.lightning.wastelandReplaceVanilla
                    && ForgeConfigHandler.lightning.isWastelandBiome(entity.field_70170_p.func_180494_b(entity.func_180425_c()).getRegistryName())) {
                // If skyBoltAt returns false, the bolt is recorded in KEPT_VANILLA and drawn
                // normally from then on.
                if (AmbientLightningHandler.skyBoltAt(entity.field_70170_p,
                        new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), 1f, 0f)) {
                    REPLACED.add(entity);
                    return;
                } else {
                    KEPT_VANILLA.add(entity);
                }
            }
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
