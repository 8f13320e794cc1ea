package fendalin.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Handles mob disarming.<br>
 */
public class DisarmingUtility {

	public static boolean isAllowedToDisarm(ItemStack stack, Entity entityDisarmed) {

		/*
		 * Players can always be disarmed
		 */
		if(entityDisarmed instanceof EntityPlayer)
			return true;

		/*
		 * Allow if held item is stackable, so not a weapon
		 */
		if(stack.func_77976_d() != 1)
			return true;

		/*
		 * Items from SR Parasites and dragonbone items are never disarmed from mobs
		 */
		ResourceLocation registryName = stack.func_77973_b().getRegistryName();
		// An item with no registry name cannot be matched by mod or name, so it stays disarmable.
		if(registryName == null)
			return true;
		String itemName = registryName.func_110623_a();
		String modid = registryName.func_110624_b();
		// Disarming is blocked only when the item belongs to srparasites or its path contains
		// dragonbone.
		if(!modid.equals("srparasites") && !itemName.contains("dragonbone"))
			return true;
		return false;
	}

}
