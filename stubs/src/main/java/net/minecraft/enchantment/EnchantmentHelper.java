// Stand-in for Minecraft's EnchantmentHelper: only the members FendaLin uses.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchID, ItemStack stack) {
        // A null enchantment gives 0; Minecraft matches any entry with an unregistered id.
        if (stack.func_190926_b() || stack.func_77978_p() == null || enchID == null) return 0;
        int id = Enchantment.func_185258_b(enchID);
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) return entry.func_74765_d("lvl");
        }
        return 0;
    }
}
