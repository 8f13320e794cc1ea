// Stand-in for Minecraft's DataParameter: only the members FendaLin uses.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int field_187157_a;
    private final DataSerializer<T> field_187158_b;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.field_187157_a = id;
        this.field_187158_b = serializer;
    }

    public int func_187155_a() {
        return field_187157_a;
    }

    public DataSerializer<T> func_187156_b() {
        return field_187158_b;
    }

    public boolean equals(Object o) {
        return this == o || (o instanceof DataParameter && ((DataParameter<?>) o).field_187157_a == field_187157_a);
    }

    public int hashCode() {
        return field_187157_a;
    }
}
