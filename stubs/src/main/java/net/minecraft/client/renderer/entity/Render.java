// Stand-in for Minecraft's Render: only the members FendaLin uses.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;
    protected float field_76987_f = 1.0F;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    public void func_110776_a(ResourceLocation location) {
        this.field_76990_c.field_78724_e.func_110577_a(location);
    }

    /**
     * Always white; Minecraft uses the team's color when the entity has one.
     */
    protected int func_188298_c(T entity) {
        return 16777215;
    }

    protected void func_188296_a(T entity, double x, double y, double z, String name, double distanceSq) {
        this.func_147906_a(entity, name, x, y, z, 64);
    }

    /**
     * Draws no label.
     */
    protected void func_147906_a(T entity, String str, double x, double y, double z, int maxDistance) {
    }
}
