/*
 * Hooks OTG's indexSettings where the biomeids.txt entries are loaded and rebuilds the
 * OTGReservedBiomeIds set from each entry's saved id. The list then passes on unchanged.
 * ForgeBiomeRegistryManagerMixin reads that set when it picks ids for new biomes and when it moves
 * a biome off a saved id.
 */
package fendalin.mixin.otg.stablebiomeids;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.pg85.otg.network.ServerConfigProvider;
import com.pg85.otg.worldsave.BiomeIdData;

import fendalin.util.OTGReservedBiomeIds;

import java.util.ArrayList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Records the biome ids loaded from biomeids.txt as reserved, for use by
 * {@link ForgeBiomeRegistryManagerMixin ForgeBiomeRegistryManagerMixin}.
 */
@Mixin(ServerConfigProvider.class)
public abstract class ServerConfigProviderReserveIdsMixin {
	@SuppressWarnings({"rawtypes", "unchecked"})
	@ModifyExpressionValue(
		method = "indexSettings",
		at = @At(value = "INVOKE", target = "Lcom/pg85/otg/worldsave/BiomeIdData;loadBiomeIdData(Ljava/io/File;)Ljava/util/ArrayList;"),
		remap = false
	)
	private ArrayList<BiomeIdData> fendalin_reserveSavedBiomeIds(ArrayList<BiomeIdData> loaded) {
		// The set is reset first, so it holds only the ids from this load.
		OTGReservedBiomeIds.reset();
		// A null list reserves nothing.
		if (loaded != null) {
			for (BiomeIdData data : loaded) {
				OTGReservedBiomeIds.reserve(data.savedBiomeId);
			}
		}
		// The list is returned as loaded, so OTG's own use of it is unchanged.
		return loaded;
	}
}
