// Stand-in for Minecraft's ItemColors: only the members FendaLin uses.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class ItemColors {
    public final Map<Item, IItemColor> itemColorMap = new HashMap<>();

    /**
     * Stores a null item as a key; Forge throws instead.
     */
    public void func_186730_a(IItemColor itemColor, Item... items) {
        for (Item item : items) {
            itemColorMap.put(item, itemColor);
        }
    }
}
