// Stand-in for Minecraft's ModifiableAttributeInstance: only the members FendaLin uses.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute field_111136_b;
    private final Map<UUID, AttributeModifier> field_111135_e = new LinkedHashMap<UUID, AttributeModifier>();
    private double field_111139_h;

    /**
     * Unlike Minecraft, no attribute map is taken here, so base and modifier changes notify
     * nothing and the value is recomputed on every read.
     */
    public ModifiableAttributeInstance(IAttribute genericAttributeIn) {
        this.field_111136_b = genericAttributeIn;
        this.field_111139_h = genericAttributeIn.func_111110_b();
    }

    public IAttribute func_111123_a() {
        return field_111136_b;
    }

    public double func_111125_b() {
        return field_111139_h;
    }

    public void func_111128_a(double baseValue) {
        this.field_111139_h = baseValue;
    }

    public AttributeModifier func_111127_a(UUID uuid) {
        return field_111135_e.get(uuid);
    }

    public void func_111121_a(AttributeModifier modifier) {
        if (field_111135_e.containsKey(modifier.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        field_111135_e.put(modifier.func_111167_a(), modifier);
    }

    public void func_188479_b(UUID uuid) {
        field_111135_e.remove(uuid);
    }

    public double func_111126_e() {
        double base = field_111139_h;
        for (AttributeModifier m : field_111135_e.values()) if (m.func_111169_c() == 0) base += m.func_111164_d();
        double value = base;
        for (AttributeModifier m : field_111135_e.values()) if (m.func_111169_c() == 1) value += base * m.func_111164_d();
        for (AttributeModifier m : field_111135_e.values()) if (m.func_111169_c() == 2) value *= 1.0D + m.func_111164_d();
        return field_111136_b.func_111109_a(value);
    }
}
