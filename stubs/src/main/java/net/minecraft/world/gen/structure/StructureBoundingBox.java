// Stand-in for Minecraft's StructureBoundingBox: only the members FendaLin uses.
package net.minecraft.world.gen.structure;

public class StructureBoundingBox {
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public StructureBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.field_78897_a = x1;
        this.field_78895_b = y1;
        this.field_78896_c = z1;
        this.field_78893_d = x2;
        this.field_78894_e = y2;
        this.field_78892_f = z2;
    }

    public boolean func_78884_a(StructureBoundingBox other) {
        return this.field_78893_d >= other.field_78897_a && this.field_78897_a <= other.field_78893_d && this.field_78892_f >= other.field_78896_c
            && this.field_78896_c <= other.field_78892_f && this.field_78894_e >= other.field_78895_b && this.field_78895_b <= other.field_78894_e;
    }
}
