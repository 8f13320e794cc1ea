// Stand-in for Forge's RegistryEvent: only the members FendaLin uses.
package net.minecraftforge.event;

import com.google.common.collect.ImmutableList;
import java.util.Collection;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    RegistryEvent(Class<T> clazz) {
        super(clazz);
    }

    public static class Register<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;
        private final ResourceLocation name;

        public Register(ResourceLocation name, IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.name = name;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }

        public ResourceLocation getName() {
            return name;
        }
    }

    public static class MissingMappings<T> extends RegistryEvent<T> {
        private final ImmutableList<Mapping<T>> mappings;

        public MissingMappings(ResourceLocation name, IForgeRegistry<T> registry, Collection<Mapping<T>> missed) {
            super(registry.getRegistrySuperType());
            mappings = ImmutableList.copyOf(missed);
        }

        public ImmutableList<Mapping<T>> getAllMappings() {
            return mappings;
        }

        public static class Mapping<T> {
            public final IForgeRegistry<T> registry;
            public final ResourceLocation key;
            public final int id;
            private T target;

            public Mapping(IForgeRegistry<T> registry, ResourceLocation key, int id) {
                this.registry = registry;
                this.key = key;
                this.id = id;
            }

            /**
             * Unlike Forge, this does not check that the target's class fits the registry type,
             * and it records no remap action.
             */
            public void remap(T target) {
                if (target == null) throw new NullPointerException("Remap target can not be null");
                this.target = target;
            }

            public T getTarget() {
                return target;
            }
        }
    }
}
