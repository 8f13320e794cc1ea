// Stand-in for Minecraft's TextureAtlasSprite: only the members FendaLin uses.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    protected final String field_110984_i;
    /**
     * Never set here, so all four stay 0; Minecraft fills them when the sprite is stitched.
     */
    protected float field_110979_l;
    protected float field_110980_m;
    protected float field_110977_n;
    protected float field_110978_o;

    protected TextureAtlasSprite(String spriteName) {
        this.field_110984_i = spriteName;
    }

    public float func_94209_e() {
        return field_110979_l;
    }

    public float func_94212_f() {
        return field_110980_m;
    }

    public float func_94206_g() {
        return field_110977_n;
    }

    public float func_94210_h() {
        return field_110978_o;
    }

    public float func_94207_b(double v) {
        return field_110977_n + (field_110978_o - field_110977_n) * (float) v / 16.0F;
    }

    public String func_94215_i() {
        return field_110984_i;
    }
}
