// Stand-in for Minecraft's ItemSlab: only the members FendaLin uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;

public class ItemSlab extends ItemBlock {
    private final BlockSlab field_150949_c;
    private final BlockSlab field_179226_c;

    public ItemSlab(Block block, BlockSlab singleSlab, BlockSlab doubleSlab) {
        super(block);
        // Subtypes are not enabled here, unlike Minecraft's constructor.
        this.field_150949_c = singleSlab;
        this.field_179226_c = doubleSlab;
    }
}
