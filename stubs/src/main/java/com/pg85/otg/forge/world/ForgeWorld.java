// Stand-in for Open Terrain Generator's ForgeWorld: only the members FendaLin uses.
package com.pg85.otg.forge.world;

import com.pg85.otg.common.LocalWorld;
import com.pg85.otg.forge.biomes.ForgeBiome;
import com.pg85.otg.generator.biome.BiomeGenerator;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class ForgeWorld implements LocalWorld {
    public final World world;
    public BiomeGenerator biomeGenerator;
    public final Map<String, ForgeBiome> biomesByName = new HashMap<>();
    public final Map<Integer, ForgeBiome> biomesByOTGId = new HashMap<>();

    public ForgeWorld(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public BiomeGenerator getBiomeGenerator() {
        return biomeGenerator;
    }

    public ForgeBiome getBiomeByNameOrNull(String name) {
        return biomesByName.get(name);
    }

    public ForgeBiome getBiomeByOTGIdOrNull(int id) {
        return biomesByOTGId.get(id);
    }
}
