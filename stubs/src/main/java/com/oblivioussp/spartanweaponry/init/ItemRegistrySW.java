// Stand-in for Spartan Weaponry's ItemRegistrySW: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.init;

import com.oblivioussp.spartanweaponry.item.ItemSW;
import net.minecraft.item.Item;

public class ItemRegistrySW {
    public static Item bolt = new ItemSW("bolt");
}
