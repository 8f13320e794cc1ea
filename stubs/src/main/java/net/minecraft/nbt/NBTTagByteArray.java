// Stand-in for Minecraft's NBTTagByteArray: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private final byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    public byte func_74732_a() {
        return 7;
    }

    public NBTBase func_74737_b() {
        return new NBTTagByteArray(data.clone());
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) o).data);
    }

    public int hashCode() {
        return Arrays.hashCode(data);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        // Bytes are listed without the B suffix that Minecraft puts after each element.
        for (int i = 0; i < data.length; i++) sb.append(i == 0 ? "" : ",").append(data[i]);
        return sb.append(']').toString();
    }
}
