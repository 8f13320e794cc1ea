// Stand-in for Minecraft's PropertyHelper: only the members FendaLin uses.
package net.minecraft.block.properties;

/**
 * Compares by identity, unlike Minecraft's, which matches name and value class.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> field_177704_a;
    private final String field_177703_b;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.field_177704_a = valueClass;
        this.field_177703_b = name;
    }

    public String func_177701_a() {
        return field_177703_b;
    }

    public Class<T> func_177699_b() {
        return field_177704_a;
    }

    public String toString() {
        return field_177703_b;
    }
}
