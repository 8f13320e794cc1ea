/*
 * Cancels the observer's placement handler at its start and runs a replacement that calls back
 * into the observer's own shadowed method for the block in front.
 */
package fendalin.mixin.vanilla;

import net.minecraft.block.BlockObserver;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockObserver.class)
public abstract class BlockObserverMixin {

    @Shadow
    protected abstract void func_190961_e(World worldIn, BlockPos pos, IBlockState state);

    /**
     * Replaces the observer's placement logic: on the server, a powered observer without a scheduled
     * update is switched to unpowered and the block in front is updated.
     */
    @Inject(method = "onBlockAdded", at = @At("HEAD"), cancellable = true)
    private void fendaLin_vanillaBlockObserver_onBlockAdded(World worldIn, BlockPos pos, IBlockState state, CallbackInfo ci) {
        // An observer placed unpowered, on the client, or with an update already scheduled does
        // nothing here.
        if (!worldIn.field_72995_K && state.func_177229_b(BlockObserver.field_190963_a) &&
                !worldIn.func_184145_b(pos, (BlockObserver) (Object) this)) {
            final IBlockState unpowered = state.func_177226_a(BlockObserver.field_190963_a, false);
            worldIn.func_180501_a(pos, unpowered, 18);
            // Receives the original powered state, not the unpowered one just written.
            this.func_190961_e(worldIn, pos, state);
        }
        // Cancelled on every path, so the vanilla body never runs.
        ci.cancel();
    }
}
