// Stand-in for Minecraft's AttributeModifier: only the members FendaLin uses.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final int field_111172_b;
    private final String field_111173_c;
    private final UUID field_111175_d;
    private boolean field_111171_e = true;

    public AttributeModifier(UUID idIn, String nameIn, double amountIn, int operationIn) {
        // Only the operation range is checked here; Minecraft also rejects an empty name.
        if (operationIn < 0 || operationIn > 2) throw new IllegalArgumentException("Invalid operation");
        this.field_111175_d = idIn;
        this.field_111173_c = nameIn;
        this.field_111174_a = amountIn;
        this.field_111172_b = operationIn;
    }

    public UUID func_111167_a() {
        return field_111175_d;
    }

    public String func_111166_b() {
        return field_111173_c;
    }

    public int func_111169_c() {
        return field_111172_b;
    }

    public double func_111164_d() {
        return field_111174_a;
    }

    public AttributeModifier func_111168_a(boolean saved) {
        this.field_111171_e = saved;
        return this;
    }

    public boolean equals(Object o) {
        return this == o || (o instanceof AttributeModifier && field_111175_d.equals(((AttributeModifier) o).field_111175_d));
    }

    public int hashCode() {
        return field_111175_d.hashCode();
    }
}
