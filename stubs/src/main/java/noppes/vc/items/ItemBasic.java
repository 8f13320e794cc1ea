// Stand-in for Varied Commodities's ItemBasic: only the members FendaLin uses.
package noppes.vc.items;

import net.minecraft.item.Item;

public class ItemBasic extends Item {
    public ItemBasic() {
    }
}
