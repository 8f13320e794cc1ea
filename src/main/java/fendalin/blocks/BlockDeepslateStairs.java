/*
 * Builds stairs from the given block's default state, with fixed values and a level-1 pickaxe
 * requirement.
 */
package fendalin.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;

/** Deepslate stairs based on the given block. */
public class BlockDeepslateStairs extends BlockStairs {

    public BlockDeepslateStairs(Block base) {
        super(base.func_176223_P());
        func_149711_c(4.5F);
        func_149752_b(6.0F);
        setHarvestLevel("pickaxe", 1);
        this.field_149783_u = true;
    }
}
