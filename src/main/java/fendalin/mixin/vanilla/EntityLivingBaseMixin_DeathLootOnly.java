/*
 * Wraps the Forge drops hook inside onDeath so the drop list is narrowed only after every listener
 * has seen it.
 */
package fendalin.mixin.vanilla;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import fendalin.handlers.AbyssalRiftHandler;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityLivingBase.class)
public abstract class EntityLivingBaseMixin_DeathLootOnly {

    /**
     * After the drops event has fired and was not canceled, lets {@link AbyssalRiftHandler}
     * restrict the drop list to the death loot table.
     */
    @WrapOperation(method = "onDeath", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/common/ForgeHooks;onLivingDrops(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/util/DamageSource;Ljava/util/ArrayList;IZ)Z", remap = false))
    private boolean fendalin$onlyDeathLootTableDrops(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops,
            int lootingLevel, boolean recentlyHit, Operation<Boolean> original) {
        boolean canceled = original.call(entity, source, drops, lootingLevel, recentlyHit);
        // A canceled event means the drops are not spawned, so there is nothing to narrow.
        if (!canceled) {
            // Receives the same list object the caller holds, not a copy.
            AbyssalRiftHandler.enforceDeathLootTableOnly(entity, drops);
        }
        // The hook's own result is passed through so onDeath's canceled handling is unchanged.
        return canceled;
    }
}
