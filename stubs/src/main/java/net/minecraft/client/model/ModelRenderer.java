// Stand-in for Minecraft's ModelRenderer: only the members FendaLin uses.
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;

    /**
     * Ignores its arguments; addBox and postRender do nothing, unlike Minecraft.
     */
    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
    }

    public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_78794_c(float scale) {
    }
}
