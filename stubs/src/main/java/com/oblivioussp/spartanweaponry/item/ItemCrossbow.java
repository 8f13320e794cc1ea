// Stand-in for Spartan Weaponry's ItemCrossbow: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemCrossbow extends ItemSW {
    public ItemCrossbow(String unlocName) {
        super(unlocName);
    }

    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        return stack;
    }
}
