// Stand-in for Minecraft's SoundEvent: only the members FendaLin uses.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<ResourceLocation, SoundEvent>() {
        public SoundEvent func_82594_a(ResourceLocation name) {
            SoundEvent sound = super.func_82594_a(name);
            return sound != null ? sound : ForgeRegistries.SOUND_EVENTS.getValue(name);
        }
    };
    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation soundNameIn) {
        this.field_187506_b = soundNameIn;
    }
}
