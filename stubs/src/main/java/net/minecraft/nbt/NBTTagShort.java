// Stand-in for Minecraft's NBTTagShort: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    public NBTTagShort(short data) {
        super(data);
    }

    public byte func_74732_a() {
        return 2;
    }

    public NBTBase func_74737_b() {
        return new NBTTagShort(value.shortValue());
    }

    public String toString() {
        return value + "s";
    }
}
