// Stand-in for Simple Difficulty's IItemCanteen: only the members FendaLin uses.
package com.charles445.simpledifficulty.api.item;

import com.charles445.simpledifficulty.api.thirst.ThirstEnum;
import net.minecraft.item.ItemStack;

public interface IItemCanteen {
    int getDoses(ItemStack stack);

    int getMaxDoses(ItemStack stack);

    void setDoses(ItemStack stack, ThirstEnum thirstEnum, int amount);

    void removeDose(ItemStack stack);

    boolean tryAddDose(ItemStack stack, ThirstEnum thirstEnum);

    ThirstEnum getThirstEnum(ItemStack stack);

    boolean isCanteenEmpty(ItemStack stack);
}
