// Stand-in for Minecraft's DataSerializers: only the members FendaLin uses.
package net.minecraft.network.datasync;

import net.minecraft.nbt.NBTTagCompound;

public class DataSerializers {
    public static final DataSerializer<Float> field_187193_c = new Simple<Float>();
    public static final DataSerializer<Boolean> field_187198_h = new Simple<Boolean>();
    public static final DataSerializer<NBTTagCompound> field_192734_n = new Simple<NBTTagCompound>();

    /**
     * These serializers only make keys; Minecraft's also write and read values for network sync.
     */
    private static class Simple<T> implements DataSerializer<T> {
        public DataParameter<T> func_187161_a(int id) {
            return new DataParameter<T>(id, this);
        }
    }
}
