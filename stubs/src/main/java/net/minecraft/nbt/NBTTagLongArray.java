// Stand-in for Minecraft's NBTTagLongArray: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagLongArray extends NBTBase {
    private final long[] data;

    public NBTTagLongArray(long[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 12;
    }

    public NBTBase func_74737_b() {
        return new NBTTagLongArray(data.clone());
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagLongArray && Arrays.equals(data, ((NBTTagLongArray) o).data);
    }

    public int hashCode() {
        return Arrays.hashCode(data);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[L;");
        // Longs are listed without the L suffix that Minecraft puts after each element.
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}
