/*
 * Captures the spawn point that the world provider's randomized lookup gives a newly built server
 * player and stores it on that player. The spawn handler reads it later through the
 * SafeSpawnPlayer interface. The spawn value itself passes through untouched.
 */
package fendalin.mixin.vanilla;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import fendalin.handlers.util.SafeSpawnPlayer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/** Records the randomized spawn position a new player is placed at, for {@link fendalin.handlers.SafeSpawnHandler}. */
@Mixin(EntityPlayerMP.class)
public abstract class EntityPlayerMPMixin_SafeSpawn implements SafeSpawnPlayer {

    /**
     * Null until the constructor reaches the randomized spawn lookup, and stays null for a player
     * whose construction never makes that call.
     */
    @Unique
    @Nullable
    private BlockPos fendalin$randomSpawn;

    @ModifyExpressionValue(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/WorldProvider;getRandomizedSpawnPoint()Lnet/minecraft/util/math/BlockPos;", remap = false))
    private BlockPos fendalin$recordRandomSpawn(BlockPos spawn) {
        // Only records the point; returning the same position keeps vanilla placement exactly as
        // it was.
        this.fendalin$randomSpawn = spawn;
        return spawn;
    }

    @Override
    @Nullable
    public BlockPos fendalin$getRandomSpawn() {
        return this.fendalin$randomSpawn;
    }
}
