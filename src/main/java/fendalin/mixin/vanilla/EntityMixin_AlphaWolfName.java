/*
 * Injects at the start of every entity's getName and overrides the result only for wolves that
 * have an alpha name.
 */
package fendalin.mixin.vanilla;

import fendalin.handlers.WolfPackHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityWolf;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wolves for which {@link WolfPackHandler} provides an alpha name report that name from
 * Entity.getName().
 */
@Mixin(Entity.class)
public abstract class EntityMixin_AlphaWolfName {

    @Inject(method = "getName", at = @At("HEAD"), cancellable = true)
    private void fendaLin$alphaWolfName(CallbackInfoReturnable<String> cir) {
        Entity self = (Entity) (Object) this;
        // Every entity passes through here, so non-wolves leave at once with the vanilla name.
        if (!(self instanceof EntityWolf)) {
            return;
        }
        String name = WolfPackHandler.getAlphaName((EntityWolf) self);
        // A null result keeps the vanilla name; setting a return value cancels the original
        // method.
        if (name != null) {
            cir.setReturnValue(name);
        }
    }
}
