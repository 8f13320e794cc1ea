package fendalin.mixin.vanilla;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.StrongholdConfig;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.gen.structure.MapGenStronghold;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the stronghold config to position generation:
 * <ul>
 *   <li>{@code spread} — replaces the spread if positive.</li>
 *   <li>{@code count} — resizes the position array if positive and different.</li>
 *   <li>{@code ringOffset} — added to the ring constant {@code 4.0}.</li>
 * </ul>
 */
@Mixin(MapGenStronghold.class)
public abstract class MapGenStrongholdMixin {

    @Shadow
    private double field_82671_h;

    @Shadow
    private int field_82672_i;

    @Shadow
    private ChunkPos[] field_75057_g;

    /**
     * This runs at the head of every call, before any position is computed, so the array and
     * spread are in place before they are read.
     */
    @Inject(method = "generatePositions", at = @At("HEAD"))
    private void fendalin$applyStrongholdConfig(CallbackInfo ci) {
        StrongholdConfig cfg = ForgeConfigHandler.strongholds;
        // A spread of zero or less leaves the existing value.
        if (cfg.spread > 0) {
            this.field_82672_i = cfg.spread;
        }
        // The array is replaced only when its size differs. A new array starts with all entries
        // null.
        if (cfg.count > 0 && this.field_75057_g.length != cfg.count) {
            this.field_75057_g = new ChunkPos[cfg.count];
        }
    }

    /** Offsets the constant {@code 4.0} by ringOffset / 16 / distance. */
    @ModifyConstant(method = "generatePositions", constant = @Constant(doubleValue = 4D))
    private double fendalin$offsetRings(double original) {
        // This applies to every 4.0 double constant in generatePositions. For example, ringOffset
        // 32 with field_82671_h at 32 gives 4 + 32 / 16 / 32 = 4.0625.
        return original + ForgeConfigHandler.strongholds.ringOffset / 16D / this.field_82671_h;
    }
}
