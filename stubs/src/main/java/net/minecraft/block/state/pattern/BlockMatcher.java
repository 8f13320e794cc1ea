// Stand-in for Minecraft's BlockMatcher: only the members FendaLin uses.
package net.minecraft.block.state.pattern;

import com.google.common.base.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class BlockMatcher implements Predicate<IBlockState> {
    private final Block field_177644_a;

    private BlockMatcher(Block blockType) {
        this.field_177644_a = blockType;
    }

    public static BlockMatcher func_177642_a(Block blockType) {
        return new BlockMatcher(blockType);
    }

    public boolean apply(@Nullable IBlockState state) {
        return state != null && state.func_177230_c() == field_177644_a;
    }
}
