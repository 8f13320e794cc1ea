// Stand-in for Minecraft's Blocks: only the members FendaLin uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new BlockAir().setRegistryName("minecraft", "air").func_149663_c("air");
    public static final Block field_150434_aF = make("cactus", Material.field_151570_A);
    public static final Block field_150423_aK = make("pumpkin", Material.field_151572_C);
    public static final Block field_150424_aL = make("netherrack", Material.field_151576_e);
    public static final Block field_189877_df = make("magma", Material.field_151576_e);

    /**
     * Each block is built fresh and never registered, unlike Minecraft, whose Blocks fields come
     * from the block registry.
     */
    private static Block make(String name, Material material) {
        return new Block(material).setRegistryName("minecraft", name).func_149663_c(name);
    }
}
