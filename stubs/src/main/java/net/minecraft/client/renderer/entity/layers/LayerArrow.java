// Stand-in for Minecraft's LayerArrow: only the members FendaLin uses.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class LayerArrow implements LayerRenderer<EntityLivingBase> {
    public LayerArrow(RenderLivingBase<?> renderer) {
    }

    /**
     * Draws nothing; Minecraft's layer renders arrows stuck in the entity.
     */
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
