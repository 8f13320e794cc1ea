// Stand-in for Minecraft's NBTTagIntArray: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private final int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 11;
    }

    public NBTBase func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) o).data);
    }

    public int hashCode() {
        return Arrays.hashCode(data);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}
