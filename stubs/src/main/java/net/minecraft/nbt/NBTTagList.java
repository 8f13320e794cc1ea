// Stand-in for Minecraft's NBTTagList: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public void func_74742_a(NBTBase nbt) {
        // Tags of type 0, or of a type other than the list's, are dropped silently here; Minecraft
        // drops them too but logs a warning.
        if (nbt.func_74732_a() == 0) return;
        if (tagType == 0) tagType = nbt.func_74732_a();
        else if (tagType != nbt.func_74732_a()) return;
        tagList.add(nbt);
    }

    public NBTBase func_179238_g(int index) {
        // An index out of range gives an empty compound here; Minecraft gives an end tag instead.
        return index >= 0 && index < tagList.size() ? tagList.get(index) : new NBTTagCompound();
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public Iterator<NBTBase> iterator() {
        return tagList.iterator();
    }

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
    }

    public int hashCode() {
        return tagList.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) sb.append(i == 0 ? "" : ",").append(tagList.get(i));
        return sb.append(']').toString();
    }
}
