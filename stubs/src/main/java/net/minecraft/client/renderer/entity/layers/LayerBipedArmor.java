// Stand-in for Minecraft's LayerBipedArmor: only the members FendaLin uses.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class LayerBipedArmor implements LayerRenderer<EntityLivingBase> {
    protected ModelBiped field_177189_c;
    protected ModelBiped field_177186_d;

    public LayerBipedArmor(RenderLivingBase<?> renderer) {
        this.func_177177_a();
    }

    protected void func_177177_a() {
        this.field_177189_c = new ModelBiped(0.5F);
        this.field_177186_d = new ModelBiped(1.0F);
    }

    /**
     * Draws no armor; Minecraft renders each worn armor piece with these two models.
     */
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
