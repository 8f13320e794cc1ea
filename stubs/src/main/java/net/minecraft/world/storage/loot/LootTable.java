// Stand-in for Minecraft's LootTable: only the members FendaLin uses.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;

public class LootTable {
    public static final LootTable field_186464_a = new LootTable();
    private final ItemStack[] items;

    public LootTable(ItemStack... items) {
        this.items = items;
    }

    /**
     * Ignores rand and returns every item; Minecraft rolls weighted pools.
     */
    public List<ItemStack> func_186462_a(Random rand) {
        List<ItemStack> loot = new ArrayList<>();
        for (ItemStack stack : items) loot.add(stack.func_77946_l());
        return loot;
    }
}
