// Stand-in for Minecraft's MapStorage: only the members FendaLin uses.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final ISaveHandler field_75751_a;
    protected Map<String, WorldSavedData> field_75749_b = new HashMap<String, WorldSavedData>();
    private final Map<String, NBTTagCompound> saved = new HashMap<String, NBTTagCompound>();

    public MapStorage(ISaveHandler saveHandlerIn) {
        this.field_75751_a = saveHandlerIn;
    }

    @Nullable
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String dataIdentifier) {
        WorldSavedData data = this.field_75749_b.get(dataIdentifier);
        // Loads only from the in-memory map that func_75744_a fills, never from disk; Minecraft
        // reads the data file through the save handler.
        if (data == null && this.saved.containsKey(dataIdentifier)) {
            try {
                data = clazz.getConstructor(String.class).newInstance(dataIdentifier);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to instantiate " + clazz, e);
            }
            data.func_76184_a(this.saved.get(dataIdentifier).func_74775_l("data"));
            this.field_75749_b.put(dataIdentifier, data);
        }
        return data;
    }

    public void func_75745_a(String dataIdentifier, WorldSavedData data) {
        this.field_75749_b.put(dataIdentifier, data);
    }

    public void func_75744_a() {
        for (WorldSavedData data : this.field_75749_b.values()) {
            if (data.func_76188_b()) {
                NBTTagCompound wrapper = new NBTTagCompound();
                wrapper.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
                this.saved.put(data.field_76190_i, wrapper);
                data.func_76186_a(false);
            }
        }
    }
}
