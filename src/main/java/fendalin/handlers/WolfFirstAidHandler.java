package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;

import ichttt.mods.firstaid.FirstAid;
import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent;
import ichttt.mods.firstaid.common.network.MessageUpdatePart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * First Aid integration: moves the damage of a direct bite from an untamed wolf off the parts
 * First Aid picked and onto the configured bite parts.
 */
public class WolfFirstAidHandler {
	// Cache for the parsed body-part set so the config strings are only re-parsed when the
	// config array instance changes.
	private static String[] parsedFrom = null;
	private static Set<EnumPlayerPart> biteParts = EnumSet.noneOf(EnumPlayerPart.class);
	/**
	 * Runs after First Aid has applied its damage: health lost on parts outside firstAidBiteParts
	 * is restored, and the same total is dealt to the bite parts in random order instead.
	 */
	@SubscribeEvent
	public static void onFirstAidDamage(FirstAidLivingDamageEvent evt) {
		EntityPlayer player = evt.getEntityPlayer();
		// Nothing is changed on this world side, where this check is true.
		if (player == null || player.field_70170_p.field_72995_K) return;
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		if (!cfg.enabled || !cfg.firstAidRedirectBites) return;
		Entity attacker = evt.getSource().func_76346_g();
		if (!WolfPackHandler.isWolf(attacker) || ((EntityWolf) attacker).func_70909_n()) return;
		// only direct hits, where the immediate source is the wolf itself
		if (evt.getSource().func_76364_f() != attacker) return;

		Set<EnumPlayerPart> bites = getBiteParts();
		// An empty bite list or one with only unknown names leaves First Aid's split as it is.
		if (bites.isEmpty()) return;

		AbstractPlayerDamageModel before = evt.getBeforeDamage();
		AbstractPlayerDamageModel after = evt.getAfterDamage();

		// A LinkedHashSet sends one update per part, even when a part is changed in both loops.
		Set<AbstractDamageablePart> touched = new LinkedHashSet<>(); // parts to sync back to the client
		float carry = 0f;
		for (EnumPlayerPart part : EnumPlayerPart.VALUES) {
			if (bites.contains(part)) continue; // bite parts keep their damage
			AbstractDamageablePart damageablePart = after.getFromEnum(part);
			// Positive only when First Aid took health from this part. With 6.0 before and 4.5
			// after, 1.5 is moved.
			float healthMoved = before.getFromEnum(part).currentHealth - damageablePart.currentHealth;
			if (healthMoved <= 0f) continue;

			// This brings the part back to exactly its health before the hit.
			damageablePart.currentHealth += healthMoved; // undo First Aid's hit on this part...
			carry += healthMoved;
			touched.add(damageablePart);
		}
		// All health lost was already on bite parts, so nothing is moved and nothing is synced.
		if (carry <= 0f) return; // nothing to move

		// ...and spread the same amount over the bite parts, passing the leftover on to the next one.
		List<EnumPlayerPart> order = new ArrayList<>(bites);
		// The player's own random source decides which bite part is filled first.
		Collections.shuffle(order, player.func_70681_au());
		for (EnumPlayerPart part : order) {
			if (carry <= 0f) break;
			AbstractDamageablePart damageablePart = after.getFromEnum(part);
			// The return value is used as the part of carry this part did not take. With carry 3
			// and 2 taken, the next part gets 1. Whatever is left after the last bite part is not
			// dealt.
			float left = damageablePart.damage(carry, player, true, 0);
			if (left < carry) touched.add(damageablePart);
			carry = left;
		}

		// Push the changed health values to the player's client.
		if (player instanceof EntityPlayerMP) {
			for (AbstractDamageablePart damageablePart : touched) {
				FirstAid.NETWORKING.sendTo(new MessageUpdatePart(damageablePart), (EntityPlayerMP) player);
			}
		}
	}

	/** Parses firstAidBiteParts into EnumPlayerPart values, re-parsing only when the config changed. */
	private static Set<EnumPlayerPart> getBiteParts() {
		String[] names = ForgeConfigHandler.wolfpack.firstAidBiteParts;
		// This compares references, so only a newly assigned array causes a re-parse. Editing the
		// current array in place is not picked up.
		if (names != parsedFrom) {
			Set<EnumPlayerPart> parts = EnumSet.noneOf(EnumPlayerPart.class);
			for (String name : names) {
				try { // case-insensitive, unknown names ignored
					// Duplicate names collapse into one entry in the EnumSet.
					parts.add(EnumPlayerPart.valueOf(name.trim().toUpperCase(Locale.ROOT)));
				} catch (IllegalArgumentException ignored) {
				}
			}
			biteParts = parts;
			parsedFrom = names;
		}
		return biteParts;
	}
}
