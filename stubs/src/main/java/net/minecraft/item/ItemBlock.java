// Stand-in for Minecraft's ItemBlock: only the members FendaLin uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
        // Minecraft's constructor does not fill this map; registration does.
        Item.field_179220_a.put(block, this);
    }

    @Override
    public CreativeTabs func_77640_w() {
        return this.field_150939_a.func_149708_J();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.field_150939_a.func_149739_a();
    }
}
