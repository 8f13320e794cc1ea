package fendalin.mixin.vanilla;

import fendalin.items.ItemLockKey;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Dropped lock keys without a team are outlined in the color derived from their lock id,
 * via {@link Render#getTeamColor}.
 */
@Mixin(Render.class)
public abstract class RenderMixin_KeyOutlineColor {

    /**
     * Only an EntityItem without a team that holds an ItemLockKey gets a new color.
     * Everything else falls through to the vanilla team color.
     */
    @Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
    private void fendaLin$keyOutlineColor(Entity entity, CallbackInfoReturnable<Integer> cir) {
        if (!(entity instanceof EntityItem) || entity.func_96124_cp() != null) {
            return; // teamed entities keep their team color
        }
        ItemStack stack = ((EntityItem) entity).func_92059_d();
        if (stack.func_77973_b() instanceof ItemLockKey) {
            // The color depends only on the lock id, so keys for the same lock share an outline
            // color.
            cir.setReturnValue(ItemLockKey.getColor(ItemLockKey.getLockId(stack)));
        }
    }
}
