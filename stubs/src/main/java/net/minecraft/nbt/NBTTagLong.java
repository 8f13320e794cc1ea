// Stand-in for Minecraft's NBTTagLong: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    public NBTTagLong(long data) {
        super(data);
    }

    public byte func_74732_a() {
        return 4;
    }

    public NBTBase func_74737_b() {
        return new NBTTagLong(value.longValue());
    }

    public String toString() {
        return value + "L";
    }
}
