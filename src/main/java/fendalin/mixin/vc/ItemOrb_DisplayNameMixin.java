/*
 * Gives each orb metadata value its own display name from a language key, falling back to the
 * ItemBasic name when that key has no translation.
 */
package fendalin.mixin.vc;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

import noppes.vc.items.ItemBasic;
import noppes.vc.items.ItemOrb;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ItemOrb.class)
public abstract class ItemOrb_DisplayNameMixin extends ItemBasic {

	@Override
	public String func_77653_i(ItemStack stack) {
		// For example, metadata 3 gives the key "rldregora.variedcommodities:orb:3.name".
		String metaDataLangKey = "rldregora.variedcommodities:orb:" + stack.func_77960_j() + ".name";

		if (I18n.func_94522_b(metaDataLangKey)) {
			// strip surrounding whitespace from the translated name
			return I18n.func_74838_a(metaDataLangKey).trim();
		}

		return super.func_77653_i(stack);
	}
}
