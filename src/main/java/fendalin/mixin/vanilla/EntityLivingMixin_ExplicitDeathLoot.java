package fendalin.mixin.vanilla;

import fendalin.handlers.util.ExplicitDeathLoot;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Records whether a mob rolled an explicitly set death loot table in dropLoot() and which
 * captured drops came from it.
 */
@Mixin(EntityLiving.class)
public abstract class EntityLivingMixin_ExplicitDeathLoot implements ExplicitDeathLoot {

    @Shadow
    private ResourceLocation field_184659_bA;

    @Unique
    private boolean fendalin$rolledExplicitDeathLoot;

    @Unique
    private int fendalin$dropsBeforeLoot;

    @Unique
    @Nullable
    private List<EntityItem> fendalin$explicitDeathLootDrops;

    /**
     * The fields are reset at the start of every dropLoot, so values from an earlier call never
     * carry over. The captured size marks where this call's drops begin.
     */
    @Inject(method = "dropLoot", at = @At("HEAD"))
    private void fendalin$captureExplicitDeathLoot(CallbackInfo ci) {
        this.fendalin$rolledExplicitDeathLoot = this.field_184659_bA != null;
        this.fendalin$dropsBeforeLoot = ((EntityLiving) (Object) this).capturedDrops.size();
        this.fendalin$explicitDeathLootDrops = null;
    }

    /**
     * Fires right before {@link EntityLiving#dropEquipment}: the loot table drops are at the tail
     * of capturedDrops, so copy everything added since the start of dropLoot().
     */
    @Inject(method = "dropLoot", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/EntityLiving;dropEquipment(ZI)V"))
    private void fendalin$captureExplicitDeathLootDrops(CallbackInfo ci) {
        // Without an explicit table the drop list stays null.
        if (!this.fendalin$rolledExplicitDeathLoot) {
            return;
        }
        List<EntityItem> capturedDrops = ((EntityLiving) (Object) this).capturedDrops;
        // The min keeps subList from throwing if capturedDrops has shrunk since the start of
        // dropLoot.
        int from = Math.min(this.fendalin$dropsBeforeLoot, capturedDrops.size());
        // This is a copy, not a view, so later changes to capturedDrops do not alter it. It holds
        // everything added during dropLoot up to this point.
        this.fendalin$explicitDeathLootDrops = new ArrayList<>(capturedDrops.subList(from, capturedDrops.size()));
    }

    /**
     * This is also true when a table is set but dropLoot has not yet run.
     */
    @Override
    public boolean fendalin$hasExplicitDeathLoot() {
        // field_184659_bA is the mob's explicitly set death loot table, or null.
        return this.fendalin$rolledExplicitDeathLoot || this.field_184659_bA != null;
    }

    /**
     * This stays null until dropLoot reaches dropEquipment with an explicit table set.
     */
    @Override
    @Nullable
    public List<EntityItem> fendalin$getExplicitDeathLootDrops() {
        return this.fendalin$explicitDeathLootDrops;
    }
}
