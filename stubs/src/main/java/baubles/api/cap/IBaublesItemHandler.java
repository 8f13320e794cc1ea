// Stand-in for Baubles's IBaublesItemHandler: only the members FendaLin uses.
package baubles.api.cap;

import net.minecraft.item.ItemStack;

/**
 * Baubles's interface extends Forge's IItemHandlerModifiable; this stub declares only these
 * methods.
 */
public interface IBaublesItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);
}
