// Stand-in for Open Terrain Generator's ForgeBiomeRegistryManager: only the members FendaLin uses.
package com.pg85.otg.forge.biomes;

import com.google.common.collect.BiMap;
import java.lang.reflect.Field;
import java.util.BitSet;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeBiomeRegistryManager {
    public static boolean JEID = false;
    private final BitSet availability = new BitSet();

    @SuppressWarnings("unchecked")
    private static BiMap<Integer, Biome> ids() {
        try {
            Field field = ForgeRegistry.class.getDeclaredField("ids");
            field.setAccessible(true);
            return (BiMap<Integer, Biome>) field.get(ForgeRegistries.BIOMES);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BitSet getBiomeRegistryAvailabiltyMap() {
        for (Integer id : ids().keySet()) {
            availability.set(id);
        }
        return availability;
    }

    public int registerForgeBiomeWithId(int id, ResourceLocation resourceLocation, Biome biome) {
        BiMap<Integer, Biome> ids = ids();
        BitSet availability = getBiomeRegistryAvailabiltyMap();
        if (id < 0 || (ids.containsKey(id) && ids.get(id) != biome)) {
            id = availability.nextClearBit(0);
        }
        if (biome.getRegistryName() == null) {
            biome.setRegistryName(resourceLocation);
        }
        if (!ForgeRegistries.BIOMES.containsKey(resourceLocation)) {
            ForgeRegistries.BIOMES.register(biome);
        }
        ids.inverse().remove(biome);
        ids.put(id, biome);
        availability.set(id);
        return id;
    }
}
