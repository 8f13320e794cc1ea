// Stand-in for Minecraft's BlockAir: only the members FendaLin uses.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * Still reports an opaque cube and a model render type, unlike Minecraft's air, which is neither.
 */
public class BlockAir extends Block {
    public BlockAir() {
        super(Material.field_151579_a);
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
