// Stand-in for Minecraft's NBTTagDouble: only the members FendaLin uses.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    public NBTTagDouble(double data) {
        super(data);
    }

    public byte func_74732_a() {
        return 6;
    }

    public NBTBase func_74737_b() {
        return new NBTTagDouble(value.doubleValue());
    }

    public String toString() {
        return value + "d";
    }
}
