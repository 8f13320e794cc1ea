// Stand-in for Minecraft's IAttributeInstance: only the members FendaLin uses.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double baseValue);

    AttributeModifier func_111127_a(UUID uuid);

    void func_111121_a(AttributeModifier modifier);

    void func_188479_b(UUID uuid);

    double func_111126_e();
}
