/*
 * Answers potion-immunity questions from a player's bauble slots through the Baubles API: the int
 * check delegates straight to BaublesApi, and the immunity check scans each slot against a
 * caller-supplied map from item to the potions it blocks.
 */
package fendalin.compat;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

public class BaublesUtil {

    public static int isBaubleEquipped(EntityPlayer player, Item bauble) {
        return BaublesApi.isBaubleEquipped(player, bauble);
    }

    /**
     * @param player           the player to check
     * @param applyingPotion   the potion just applied to this player
     * @param immunityMap      map of potion-immune items to their immune potions
     */
    public static boolean isWearingImmunityBauble(EntityPlayer player, Potion applyingPotion, Map<Item, Set<Potion>> immunityMap) {
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        // No handler means there are no slots to scan, so the player counts as not immune.
        if (baubles == null) {
            return false;
        }
        for (int i = 0; i < baubles.getSlots(); i++) {
            ItemStack stack = baubles.getStackInSlot(i);
            if (!stack.func_190926_b()) {
                // Items missing from immunityMap give null and are passed over; the first slot
                // whose set holds applyingPotion ends the scan with true.
                Set<Potion> immunePotions = immunityMap.get(stack.func_77973_b());
                if (immunePotions != null && immunePotions.contains(applyingPotion)) {
                    return true;
                }
            }
        }
        return false;
    }
}
