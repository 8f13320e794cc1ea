// Stand-in for Minecraft's NBTTagCompound: only the members FendaLin uses.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
    private static final Pattern SIMPLE = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tagMap.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(value));
    }

    public void func_74772_a(String key, long value) {
        tagMap.put(key, new NBTTagLong(value));
    }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTTagDouble(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    public void func_74757_a(String key, boolean value) {
        tagMap.put(key, new NBTTagByte((byte) (value ? 1 : 0)));
    }

    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private Number number(String key) {
        return func_150297_b(key, 99) ? ((NBTPrimitive) tagMap.get(key)).value : Integer.valueOf(0);
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    /**
     * A float or double tag holding -1.5 gives -1 here; Minecraft floors it to -2.
     */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) tagMap.get(key)).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) != 9) return new NBTTagList();
        NBTTagList list = (NBTTagList) tagMap.get(key);
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.tagMap.entrySet()) {
            NBTBase tag = e.getValue();
            if (tag instanceof NBTTagCompound && func_150297_b(e.getKey(), 10)) {
                func_74775_l(e.getKey()).func_179237_a((NBTTagCompound) tag);
            } else {
                tagMap.put(e.getKey(), tag.func_74737_b());
            }
        }
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    public int hashCode() {
        return tagMap.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String k = e.getKey();
            sb.append(SIMPLE.matcher(k).matches() ? k : new NBTTagString(k).toString()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
