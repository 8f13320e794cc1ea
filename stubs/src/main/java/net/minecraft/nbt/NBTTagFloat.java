// Stand-in for Minecraft's NBTTagFloat: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    public NBTTagFloat(float data) {
        super(data);
    }

    public byte func_74732_a() {
        return 5;
    }

    public NBTBase func_74737_b() {
        return new NBTTagFloat(value.floatValue());
    }

    public String toString() {
        return value + "f";
    }
}
