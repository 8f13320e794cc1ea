// Stand-in for Minecraft's BlockColors: only the members FendaLin uses.
package net.minecraft.client.renderer.color;

import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    /**
     * Always -1; Minecraft returns a registered handler's color.
     */
    public int func_186724_a(IBlockState state, @Nullable IBlockAccess blockAccess, @Nullable BlockPos pos, int tintIndex) {
        return -1;
    }
}
