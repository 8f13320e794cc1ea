/*
 * Lets the client handler swap a wolf's texture at render time. The texture lookup first asks the
 * handler, and when the handler gives a texture, that texture is returned in place of the vanilla
 * one.
 */
package fendalin.mixin.vanilla;

import fendalin.client.AlphaWolfClientHandler;

import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RenderWolf.class)
public abstract class RenderWolfMixin_AlphaSkin {

    /** Alphas use the alpha, stalking or angry texture; other wolves keep the vanilla one. */
    @Inject(method = "getEntityTexture(Lnet/minecraft/entity/passive/EntityWolf;)Lnet/minecraft/util/ResourceLocation;", at = @At("HEAD"), cancellable = true)
    private void fendalin$alphaTexture(EntityWolf wolf, CallbackInfoReturnable<ResourceLocation> cir) {
        // A null result means this wolf is not handled, so the callback is left alone and
        // RenderWolf's own texture code runs.
        ResourceLocation texture = AlphaWolfClientHandler.getAlphaTexture(wolf);
        if (texture != null) {
            cir.setReturnValue(texture);
        }
    }
}
