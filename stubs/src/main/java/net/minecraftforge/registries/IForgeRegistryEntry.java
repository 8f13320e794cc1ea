// Stand-in for Forge's IForgeRegistryEntry: only the members FendaLin uses.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    @SuppressWarnings({"unchecked", "serial"})
    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName = null;

        public final T setRegistryName(String name) {
            if (getRegistryName() != null) {
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + getRegistryName());
            }
            // Forge also warns when the given prefix differs from the active mod ID; this stub
            // does not.
            registryName = name.indexOf(':') < 0 ? new ResourceLocation(Loader.instance().activeModId(), name) : new ResourceLocation(name);
            return (T) this;
        }

        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        @Nullable
        public final ResourceLocation getRegistryName() {
            return registryName;
        }

        public final Class<T> getRegistryType() {
            return (Class<T>) new TypeToken<T>(getClass()) {}.getRawType();
        }
    }
}
