/*
 * Denies potion effects to players wearing configured baubles, using a cached map from item to the
 * potions it blocks. The map is parsed from ForgeConfigHandler.server.baublePotionImmunities on
 * first use, skipping unknown item or potion ids with a warning. It is then kept in a static field
 * until refreshConfig clears it, so the next lookup rebuilds it. onPotionApplicable asks isImmune,
 * which passes the map to BaublesUtil, and onBaubleEquipped uses the same map to strip matching
 * effects from a wearer.
 */
package fendalin.handlers;

import fendalin.FendaLin;
import fendalin.compat.BaublesUtil;
import fendalin.config.ForgeConfigHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BaublePotionImmunityHandler {

	/**
	 * Null before the first getImmunities call and again after refreshConfig; otherwise it holds
	 * an unmodifiable map.
	 */
	private static Map<Item, Set<Potion>> immunities = null;

	/**
	 * LOWEST priority makes this listener run after the others, so its DENY result is the last one
	 * set.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
		if (isImmune(event.getEntityLiving(), event.getPotionEffect().func_188419_a())) {
			event.setResult(Event.Result.DENY);
		}
	}

	public static void onBaubleEquipped(ItemStack stack, EntityLivingBase wearer) {
		if (wearer.field_70170_p.field_72995_K) {
			return;
		}
		// If the item has any immunities
		Set<Potion> blocked = getImmunities().get(stack.func_77973_b());
		// Items with no config entry have no key, so nothing is removed for them.
		if (blocked == null) {
			return;
		}
		// Check if the entity has any of those potion effects, and remove them
		for (Potion potion : blocked) {
			if (wearer.func_70644_a(potion)) {
				wearer.func_184589_d(potion);
			}
		}
	}

	public static boolean isImmune(EntityLivingBase entity, Potion potion) {
		// Not a player
		if (!(entity instanceof EntityPlayer)) {
			return false;
		}
		// No immunities
		Map<Item, Set<Potion>> map = getImmunities();
		// An empty config skips the call into BaublesUtil entirely.
		if (map.isEmpty()) {
			return false;
		}
		// Check if player has a bauble
		return BaublesUtil.isWearingImmunityBauble((EntityPlayer) entity, potion, map);

	}

	// Builds the map if it's not already built
	private static Map<Item, Set<Potion>> getImmunities() {
		if (immunities == null) {
			Map<Item, Set<Potion>> map = new HashMap<>();
			for (Map.Entry<ResourceLocation, ArrayList<String>> entry : ForgeConfigHandler.server.baublePotionImmunities.entrySet()) {
				// Check the item is real
				if (!ForgeRegistries.ITEMS.containsKey(entry.getKey())) {
					FendaLin.LOGGER.warn("[Bauble Potion Immunities] Unknown item {}", entry.getKey());
					continue;
				}
				// Get the corresponding item
				Item item = ForgeRegistries.ITEMS.getValue(entry.getKey());
				// Get the set of invulnerable potions
				Set<Potion> potions = map.computeIfAbsent(item, k -> new HashSet<>());
				// Add the potions
				for (String potionId : entry.getValue()) {
					// Trimming lets list entries with stray spaces, such as " minecraft:poison",
					// still resolve.
					ResourceLocation potionLoc = new ResourceLocation(potionId.trim());
					if (!ForgeRegistries.POTIONS.containsKey(potionLoc)) {
						FendaLin.LOGGER.warn("[Bauble Potion Immunities] Unknown potion {}", potionLoc);
						continue;
					}
					potions.add(ForgeRegistries.POTIONS.getValue(potionLoc));
				}
			}
			// Wrapping the map stops callers from altering the shared cache.
			immunities = Collections.unmodifiableMap(map);
		}
		return immunities;
	}
	
	public static void refreshConfig() {
		immunities = null;
	}
}
