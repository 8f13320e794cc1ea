// Stand-in for Minecraft's Material: only the members FendaLin uses.
package net.minecraft.block.material;

public class Material {
    /**
     * Non-solid materials here are plain Material objects with the solid flag off, where Minecraft
     * uses subclasses such as MaterialTransparent and MaterialLogic.
     */
    public static final Material field_151579_a = new Material(MapColor.field_151660_b, false, false);
    public static final Material field_151577_b = new Material(MapColor.field_151661_c);
    public static final Material field_151578_c = new Material(MapColor.field_151664_l);
    public static final Material field_151576_e = new Material(MapColor.field_151665_m);
    public static final Material field_151584_j = new Material(MapColor.field_151669_i).func_76219_n();
    public static final Material field_151585_k = new Material(MapColor.field_151669_i, false, false).func_76219_n();
    public static final Material field_151582_l = new Material(MapColor.field_151669_i, false, false).func_76219_n();
    public static final Material field_151581_o = new Material(MapColor.field_151660_b, false, false).func_76219_n();
    public static final Material field_151595_p = new Material(MapColor.field_151658_d);
    public static final Material field_151588_w = new Material(MapColor.field_151657_g);
    public static final Material field_151598_x = new Material(MapColor.field_151657_g);
    public static final Material field_151597_y = new Material(MapColor.field_151666_j, false, false).func_76219_n();
    public static final Material field_151596_z = new Material(MapColor.field_151666_j);
    public static final Material field_151570_A = new Material(MapColor.field_151669_i).func_76219_n();
    public static final Material field_151571_B = new Material(MapColor.field_151667_k);
    public static final Material field_151572_C = new Material(MapColor.field_151669_i).func_76219_n();

    private final MapColor field_151591_t;
    private final boolean solid;
    private final boolean liquid;
    private EnumPushReaction field_76234_F = EnumPushReaction.NORMAL;

    public Material(MapColor color) {
        this(color, true, false);
    }

    private Material(MapColor color, boolean solid, boolean liquid) {
        this.field_151591_t = color;
        this.solid = solid;
        this.liquid = liquid;
    }

    protected Material func_76219_n() {
        this.field_76234_F = EnumPushReaction.DESTROY;
        return this;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    /**
     * Reads the same solid flag as func_76220_a, whereas Minecraft's Material and its subclasses
     * answer the two questions separately.
     */
    public boolean func_76230_c() {
        return solid;
    }

    public EnumPushReaction func_186274_m() {
        return field_76234_F;
    }

    public MapColor func_151565_r() {
        return field_151591_t;
    }
}
