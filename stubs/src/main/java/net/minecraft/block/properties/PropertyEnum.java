// Stand-in for Minecraft's PropertyEnum: only the members FendaLin uses.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;
import java.util.Arrays;
import java.util.Collection;
import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> field_177708_a;

    /**
     * Unlike Minecraft's PropertyEnum, no check that value names are distinct and no name-to-value
     * map.
     */
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.field_177708_a = ImmutableSet.copyOf(allowedValues);
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    public Collection<T> func_177700_c() {
        return field_177708_a;
    }

    public String func_177702_a(T value) {
        return value.func_176610_l();
    }
}
