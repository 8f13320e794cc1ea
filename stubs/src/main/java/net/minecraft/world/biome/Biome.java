// Stand-in for Minecraft's Biome: only the members FendaLin uses.
package net.minecraft.world.biome;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    private final String field_76791_y;

    /**
     * Stores only the name; Minecraft's also copies rainfall.
     */
    public Biome(Biome.BiomeProperties properties) {
        this.field_76791_y = properties.field_185412_a;
    }

    public String func_185359_l() {
        return field_76791_y;
    }

    public static class BiomeProperties {
        private final String field_185412_a;

        public BiomeProperties(String nameIn) {
            this.field_185412_a = nameIn;
        }
    }
}
