// Stand-in for Minecraft's NBTTagInt: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    public NBTTagInt(int data) {
        super(data);
    }

    public byte func_74732_a() {
        return 3;
    }

    public NBTBase func_74737_b() {
        return new NBTTagInt(value.intValue());
    }

    public String toString() {
        return value + "";
    }
}
