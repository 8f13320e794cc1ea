// Stand-in for Baubles's BaublesApi: only the members FendaLin uses.
package baubles.api;

import baubles.api.cap.IBaublesItemHandler;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BaublesApi {
    /**
     * Here handlers live in a weak map keyed by player and are made on first lookup; Baubles
     * itself reads them from a capability on the player.
     */
    private static final Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<>();

    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
        if (player == null) {
            return null;
        }
        IBaublesItemHandler handler = HANDLERS.get(player);
        if (handler == null) {
            handler = new BaublesContainer();
            HANDLERS.put(player, handler);
        }
        return handler;
    }

    public static int isBaubleEquipped(EntityPlayer player, Item bauble) {
        IBaublesItemHandler handler = getBaublesHandler(player);
        if (handler != null) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.func_190926_b() && stack.func_77973_b() == bauble) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static class BaublesContainer implements IBaublesItemHandler {
        private final ItemStack[] stacks = new ItemStack[7];

        @Override
        public int getSlots() {
            return stacks.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            ItemStack stack = stacks[slot];
            return stack == null ? ItemStack.field_190927_a : stack;
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }
    }
}
