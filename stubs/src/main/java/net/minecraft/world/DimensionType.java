// Stand-in for Minecraft's DimensionType: only the members FendaLin uses.
package net.minecraft.world;

/**
 * Holds no suffix or provider class, unlike Minecraft's.
 */
public enum DimensionType {
    OVERWORLD(0, "overworld"),
    NETHER(-1, "the_nether"),
    THE_END(1, "the_end");

    private final int field_186074_d;
    private final String field_186075_e;

    private DimensionType(int idIn, String nameIn) {
        this.field_186074_d = idIn;
        this.field_186075_e = nameIn;
    }

    public String func_186065_b() {
        return field_186075_e;
    }
}
