// Stand-in for Spartan Weaponry's EnchantmentRegistrySW: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.init;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentRegistrySW {
    public static Enchantment CROSSBOW_SPREADSHOT = new Enchantment() {}.setRegistryName("spartanweaponry", "crossbow_spreadshot");
}
