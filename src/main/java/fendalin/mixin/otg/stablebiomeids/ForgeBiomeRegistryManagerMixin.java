package fendalin.mixin.otg.stablebiomeids;

import com.google.common.collect.BiMap;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.pg85.otg.forge.biomes.ForgeBiomeRegistryManager;

import fendalin.FendaLin;
import fendalin.util.OTGReservedBiomeIds;

import java.lang.reflect.Field;
import java.util.BitSet;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps the biome ids saved in biomeids.txt stable.
 * <p>
 * First, if a saved id is already taken by a biome outside OTG's namespace, that biome is moved to a
 * free unreserved id so the saved id stays with its biome.
 * <p>
 * Second, biomes getting a new id skip the ids reserved in biomeids.txt
 * (as recorded by {@link ServerConfigProviderReserveIdsMixin}).
 */
@SuppressWarnings("DataFlowIssue")
@Mixin(value = ForgeBiomeRegistryManager.class)
public abstract class ForgeBiomeRegistryManagerMixin {
	@Unique private static final String OTG_NAMESPACE = "openterraingenerator";
	@Unique private static Field fendalin$idsField;

	@Shadow(remap = false)
	public abstract BitSet getBiomeRegistryAvailabiltyMap();

	// Move a non-OTG biome that took a saved id to an unreserved id.

	@Inject(
		method = "registerForgeBiomeWithId(ILnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/biome/Biome;)I",
		at = @At("HEAD"),
		remap = false
	)
	private void fendalin_reclaimSavedId(int id, ResourceLocation registryKey, Biome biome, CallbackInfoReturnable<Integer> cir) {
		// A negative id is not a registry slot, so there is nothing to reclaim.
		if (id < 0) {
			return;
		}
		// The cast and id lookup below need Forge's ForgeRegistry. Any other registry is left as
		// is.
		if (!(ForgeRegistries.BIOMES instanceof ForgeRegistry)) {
			return;
		}

		@SuppressWarnings("unchecked") ForgeRegistry<Biome> registry = (ForgeRegistry<Biome>) ForgeRegistries.BIOMES;
		Biome occupant = registry.getValue(id);
		// A free id, or the same biome registering again, needs no move.
		if (occupant == null || occupant == biome) {
			return;
		}
		// only biomes outside OTG's namespace are moved
		ResourceLocation occupantKey = occupant.getRegistryName();
		// Biomes in OTG's namespace are left to OTG. An occupant without a registry name is left
		// alone too.
		if (occupantKey == null || OTG_NAMESPACE.equals(occupantKey.func_110624_b())) {
			return;
		}

		BitSet availability = getBiomeRegistryAvailabiltyMap();
		BiMap<Integer, Biome> ids = fendalin$getIds(registry);
		if (availability == null || ids == null) {
			return;
		}

		// Searching from 0 moves the occupant to the lowest free id that biomeids.txt doesn't
		// reserve.
		int newId = fendalin$nextUnreservedId(availability, 0);
		if (newId < 0) {
			FendaLin.LOGGER.warn(
				"Saved biome id {} of {} is taken by {}, but there is no free id to move {} to. OTG will move {} instead",
				id, registryKey, occupantKey, occupantKey, registryKey
			);
			return;
		}

		// move the occupant to the new id and mark both ids as taken
		ids.remove(id);
		// The occupant has to be removed from its old key first, because BiMap.put throws while
		// the value is still bound to another key.
		ids.put(newId, occupant);
		availability.set(newId);
		// The saved id stays marked as taken, so no other biome is handed it before this
		// registration claims it.
		availability.set(id);
		FendaLin.LOGGER.warn(
			"Saved biome id {} belongs to {} in this world (biomeids.txt) but was taken by {}. Moved {} to id {}",
			id, registryKey, occupantKey, occupantKey, newId
		);
	}

	// Skip ids reserved in biomeids.txt, as recorded by ServerConfigProviderReserveIdsMixin
	@WrapOperation(
		method = "registerForgeBiomeWithId(ILnet/minecraft/util/ResourceLocation;Lnet/minecraft/world/biome/Biome;)I",
		at = @At(value = "INVOKE", target = "Ljava/util/BitSet;nextClearBit(I)I"),
		remap = false
	)
	private int fendalin_skipReservedSavedIds(BitSet availability, int fromIndex, Operation<Integer> original,
												 int requestedId, ResourceLocation registryKey) {
		//noinspection ConstantConditions
		int otgPick = original.call(availability, fromIndex);
		// Starts from OTG's own starting index and skips reserved ids. For example, with 0-39
		// taken and 40 and 41 reserved, 42 is returned.
		int id = fendalin$nextUnreservedId(availability, fromIndex);
		if (id < 0) {
			// no unreserved id left, so fall back to OTG's own pick, which may be a reserved id
			FendaLin.LOGGER.warn(
				"No unreserved biome id left for {}, falling back to OTG's pick {} (it may overlap an id stored in biomeids.txt)",
				registryKey, otgPick
			);
			// Returning OTG's pick keeps registration working even when every unreserved id is
			// used up.
			return otgPick;
		}
		if (id != otgPick) {
			FendaLin.LOGGER.info(
				"Assigned saved biome id {} to new biome {} (skipped ids reserved in biomeids.txt)",
				id, registryKey
			);
		}
		return id;
	}

	/**
	 * Next free biome id below the id limit that isn't reserved in {@link OTGReservedBiomeIds}.
	 * Returns -1 if no ids are left.
	 */
	@Unique
	private static int fendalin$nextUnreservedId(BitSet availability, int fromIndex) {
		// Without JEID, biome ids must stay below 256.
		int limit = ForgeBiomeRegistryManager.JEID ? Integer.MAX_VALUE : 256;
		int id = availability.nextClearBit(fromIndex);
		while (id >= 0 && id < limit && OTGReservedBiomeIds.isReserved(id)) {
			id = availability.nextClearBit(id + 1);
		}
		// An id at or past the limit means the range is used up.
		return id >= 0 && id < limit ? id : -1;
	}

	@Unique
	private static BiMap<Integer, Biome> fendalin$getIds(ForgeRegistry<Biome> registry) {
		try {
			// The reflected field is looked up once and cached in a static field.
			if (fendalin$idsField == null) {
				Field field = ForgeRegistry.class.getDeclaredField("ids");
				field.setAccessible(true);
				fendalin$idsField = field;
			}
			//noinspection unchecked
			return (BiMap<Integer, Biome>) fendalin$idsField.get(registry);
		} catch (ReflectiveOperationException e) {
			// Returning null makes the caller skip the move and leave OTG's behaviour in place.
			FendaLin.LOGGER.error("Could not access the Forge biome registry ids", e);
			return null;
		}
	}
}
