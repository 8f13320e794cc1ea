// Stand-in for Spartan Weaponry's NBTHelper: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class NBTHelper {
    private static NBTTagCompound tag(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

    public static boolean getBoolean(ItemStack stack, String key) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_74767_n(key);
    }

    public static void setBoolean(ItemStack stack, String key, boolean value) {
        tag(stack).func_74757_a(key, value);
    }

    public static void setTagCompound(ItemStack stack, String key, NBTTagCompound value) {
        tag(stack).func_74782_a(key, value);
    }
}
