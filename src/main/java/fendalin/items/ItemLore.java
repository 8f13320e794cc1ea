/*
 * Builds an item's lore key once from its name and shows the translated line as the only tooltip
 * entry.
 */
package fendalin.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A plain item whose tooltip is its lore line from the lang file, "item.fendalin.<name>.lore". */
public class ItemLore extends Item {

    private final String loreKey;

    public ItemLore(String name) {
        // Built once here, so every tooltip reuses the same key.
        this.loreKey = "item.fendalin." + name + ".lore";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // Runs only on the client; the line is translated each time the tooltip is built.
        tooltip.add(I18n.func_74838_a(loreKey));
    }
}
