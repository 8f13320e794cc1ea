// Stand-in for Minecraft's RangedAttribute: only the members FendaLin uses.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute field_180373_a;
    private final String field_111115_a;
    private final double field_111113_b;
    private final double field_111120_a;
    private final double field_111118_b;

    /**
     * No range checks here; Minecraft throws IllegalArgumentException when the minimum exceeds the
     * maximum or the default lies outside them.
     */
    public RangedAttribute(IAttribute parentIn, String unlocalizedNameIn, double defaultValue, double minimumValueIn, double maximumValueIn) {
        this.field_180373_a = parentIn;
        this.field_111115_a = unlocalizedNameIn;
        this.field_111113_b = defaultValue;
        this.field_111120_a = minimumValueIn;
        this.field_111118_b = maximumValueIn;
    }

    public String func_111108_a() {
        return field_111115_a;
    }

    public double func_111109_a(double value) {
        return Math.max(field_111120_a, Math.min(field_111118_b, value));
    }

    public double func_111110_b() {
        return field_111113_b;
    }

    public int hashCode() {
        return field_111115_a.hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof IAttribute && field_111115_a.equals(((IAttribute) o).func_111108_a());
    }
}
