// Stand-in for Minecraft's RenderLightningBolt: only the members FendaLin uses.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.util.ResourceLocation;

/**
 * Inherits the empty func_76986_a, so no bolt is drawn.
 */
public class RenderLightningBolt extends Render<EntityLightningBolt> {
    public RenderLightningBolt(RenderManager renderManager) {
        super(renderManager);
    }

    @Nullable
    @Override
    protected ResourceLocation func_110775_a(EntityLightningBolt entity) {
        return null;
    }
}
