// Stand-in for Minecraft's ResourceLocation: only the members FendaLin uses.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    protected ResourceLocation(int unused, String... parts) {
        this.field_110626_a = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase(Locale.ROOT);
        this.field_110625_b = parts[1].toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String location) {
        this(0, split(location));
    }

    public ResourceLocation(String namespace, String path) {
        this(0, namespace, path);
    }

    /**
     * A one-character namespace such as "a:b" stays "a" here; the real split keeps "minecraft"
     * unless the colon sits past index 1.
     */
    protected static String[] split(String location) {
        int i = location.indexOf(':');
        return i < 0 ? new String[] {"minecraft", location} : new String[] {location.substring(0, i), location.substring(i + 1)};
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceLocation && field_110626_a.equals(((ResourceLocation) o).field_110626_a) && field_110625_b.equals(((ResourceLocation) o).field_110625_b);
    }

    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    public int compareTo(ResourceLocation o) {
        int i = field_110626_a.compareTo(o.field_110626_a);
        return i != 0 ? i : field_110625_b.compareTo(o.field_110625_b);
    }
}
