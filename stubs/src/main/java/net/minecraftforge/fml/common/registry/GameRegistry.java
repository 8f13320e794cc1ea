// Stand-in for FML's GameRegistry: only the members FendaLin uses.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    public static final List<IWorldGenerator> worldGenerators = new ArrayList<>();
    public static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<>();
    public static final Map<Block, ItemStack> smelting = new LinkedHashMap<>();

    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        // Weight is ignored and generators keep call order, unlike FML, which orders them by
        // weight.
        worldGenerators.add(generator);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        tileEntities.put(key, tileEntityClass);
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        smelting.put(input, output);
    }
}
