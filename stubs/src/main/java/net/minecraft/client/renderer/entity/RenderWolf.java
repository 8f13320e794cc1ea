// Stand-in for Minecraft's RenderWolf: only the members FendaLin uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;

public class RenderWolf extends RenderLiving<EntityWolf> {
    private static final ResourceLocation field_110917_a = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation field_110915_f = new ResourceLocation("textures/entity/wolf/wolf_tame.png");
    private static final ResourceLocation field_110916_g = new ResourceLocation("textures/entity/wolf/wolf_angry.png");

    public RenderWolf(RenderManager renderManager) {
        // Empty model and no collar layer; Minecraft's RenderWolf uses ModelWolf with a collar
        // layer.
        super(renderManager, new ModelBase() {
        }, 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityWolf entity) {
        if (entity.func_70909_n()) {
            return field_110915_f;
        }
        return entity.func_70919_bu() ? field_110916_g : field_110917_a;
    }
}
