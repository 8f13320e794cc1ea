// Stand-in for Minecraft's NBTTagByte: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagByte extends NBTPrimitive {
    public NBTTagByte(byte data) {
        super(data);
    }

    public byte func_74732_a() {
        return 1;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByte(value.byteValue());
    }

    public String toString() {
        return value + "b";
    }
}
