// Stand-in for Minecraft's NBTPrimitive: only the members FendaLin uses.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    protected final Number value;

    protected NBTPrimitive(Number value) {
        this.value = value;
    }

    /**
     * Truncates: a double tag holding -1.5 gives -1 here but -2 in Minecraft.
     */
    public long func_150291_c() {
        return value.longValue();
    }

    public double func_150286_g() {
        return value.doubleValue();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((NBTPrimitive) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
