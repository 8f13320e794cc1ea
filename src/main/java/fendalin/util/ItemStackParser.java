package fendalin.util;

import fendalin.FendaLin;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Parses item stacks from strings of the form {@code modid:item}, optionally
 * followed by {@code @damage} and NBT data in {@code {...}}. May yield
 * {@link ItemStack#EMPTY}.
 */
public final class ItemStackParser {

	/**
	 * Parses an item stack. The optional damage {@code @meta} and/or
	 * {@code {nbt}} follow the item id. Returns {@link ItemStack#EMPTY} for an
	 * empty or unknown item, logging a warning for an unknown item.
	 *
	 * @param text a bare item id, optionally followed by {@code @damage} and/or
	 *             {@code {nbt}}
	 * @param context description of the reference (path and line) for log
	 *                messages
	 */
	public static ItemStack parse(String text, String context) {
		text = text.trim();
		if (text.isEmpty()) return ItemStack.field_190927_a;
		// Split off an inline {nbt} compound
		String nbt = null;
		// The NBT is split off first, so a '@' inside the compound is never taken as the damage
		// separator. For example, "minecraft:stone@2{a:1}" gives nbt "{a:1}", damage 2 and id
		// "minecraft:stone".
		int brace = text.indexOf('{');
		if (brace >= 0) {
			nbt = text.substring(brace);
			text = text.substring(0, brace).trim();
		}
		// Split off an optional @metadata
		int damage = 0;
		int at = text.indexOf('@');
		if (at >= 0) {
			try {
				// A bad damage value is logged and leaves damage at 0; parsing of the item goes
				// on.
				damage = Integer.parseInt(text.substring(at + 1).trim());
			} catch (NumberFormatException e) {
				FendaLin.LOGGER.error("Invalid damage value in \"{}\" ({})", text, context);
			}
			text = text.substring(0, at).trim();
		}
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(text));
		if (item == null) {
			FendaLin.LOGGER.warn("Unknown item \"{}\" ({})", text, context);
			return ItemStack.field_190927_a;
		}
		ItemStack itemStack = new ItemStack(item, 1, damage);
		if (nbt != null) {
			try {
				// Invalid NBT is logged and the stack is still returned, without a tag.
				itemStack.func_77982_d(JsonToNBT.func_180713_a(nbt));
				NBTTagList ench = itemStack.func_77978_p().func_150295_c("ench", 10);
				for (int i = 0; i < ench.func_74745_c(); i++) NamespacedEnchantNBTUtil.modifyEnchNBT(ench.func_150305_b(i));
			} catch (NBTException e) {
				FendaLin.LOGGER.error("Invalid NBT for \"{}\" ({}): {}", text, context, e.getMessage());
			}
		}
		return itemStack;
	}

	/** Parses an RRGGBB color in hexadecimal, defaulting to white. */
	public static int parseColor(String s) {
		try {
			// Every '#' is dropped, so "#FF8800" and "FF8800" both give 0xFF8800; text that does
			// not parse gives white.
			return Integer.parseInt(s.trim().replace("#", ""), 16);
		} catch (NumberFormatException e) {
			return 0xFFFFFF;
		}
	}

	private ItemStackParser() {
	}

}
