package fendalin.mixin.otg;

import com.pg85.otg.common.LocalWorld;
import com.pg85.otg.generator.ObjectSpawner;
import com.pg85.otg.util.ChunkCoordinate;

import fendalin.util.IDeferredStronghold;

import java.util.Random;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Places the stronghold deferred for the world of this {@link ObjectSpawner}, right before OTG
 * fires its population end event for the chunk, using the spawner's random.
 */
@Mixin(value = ObjectSpawner.class, remap = false)
public abstract class ObjectSpawnerDeferStrongholdMixin {
	@Shadow @Final private LocalWorld world;
	@Shadow @Final private Random rand;

	/**
	 * Runs just before the population end event call, so the stronghold is placed during this
	 * chunk's population and draws from the same random OTG used for it.
	 */
	@Inject(
		method = "doPopulate",
		at = @At(
			value = "INVOKE",
			target = "Lcom/pg85/otg/OTG;firePopulationEndEvent(Lcom/pg85/otg/common/LocalWorld;Ljava/util/Random;ZLcom/pg85/otg/util/ChunkCoordinate;)V"
		)
	)
	private void fendalin$placeDeferredStronghold(ChunkCoordinate chunkCoord, CallbackInfo ci) {
		// Only worlds implementing IDeferredStronghold can hold a deferred stronghold. Other
		// worlds are left untouched.
		if (world instanceof IDeferredStronghold) {
			((IDeferredStronghold) world).fendalin$placeDeferredStronghold(rand, chunkCoord.getChunkX(), chunkCoord.getChunkZ());
		}
	}
}
