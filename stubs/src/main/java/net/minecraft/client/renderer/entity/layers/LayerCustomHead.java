// Stand-in for Minecraft's LayerCustomHead: only the members FendaLin uses.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;

public class LayerCustomHead implements LayerRenderer<EntityLivingBase> {
    public LayerCustomHead(ModelRenderer modelRenderer) {
    }

    /**
     * Draws nothing; Minecraft's layer renders the item or skull worn on the head.
     */
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
