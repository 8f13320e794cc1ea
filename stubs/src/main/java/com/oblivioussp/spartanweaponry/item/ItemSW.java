// Stand-in for Spartan Weaponry's ItemSW: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.item;

import net.minecraft.item.Item;

public class ItemSW extends Item {
    public ItemSW(String unlocName) {
        setRegistryName("spartanweaponry", unlocName);
        func_77655_b("spartanweaponry." + unlocName);
    }
}
