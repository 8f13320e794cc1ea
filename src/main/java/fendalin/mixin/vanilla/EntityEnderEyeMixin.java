/*
 * Stores the distance in the entity's data manager when the eye picks a target. It reads the value
 * back each time onUpdate spawns a particle, so the synced value, not a client-only field, drives
 * the trail. Every other particle, and any eye without a distance, keeps the vanilla call.
 */
package fendalin.mixin.vanilla;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import fendalin.client.EnderEyeTrail;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityEnderEye;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Syncs the horizontal distance from an Eye of Ender to its target and lets the client draw
 * the eye's portal trail through {@link EnderEyeTrail} based on that distance.
 */
@Mixin(EntityEnderEye.class)
public abstract class EntityEnderEyeMixin extends Entity {

    @Unique
    private static final DataParameter<Float> FENDALIN$STRONGHOLD_DISTANCE =
            EntityDataManager.func_187226_a(EntityEnderEye.class, DataSerializers.field_187193_c);

    /**
     * Needed to extend Entity; Mixin does not copy it into the target.
     */
    public EntityEnderEyeMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(method = "entityInit", at = @At("TAIL"))
    private void fendalin$registerDistance(CallbackInfo ci) {
        // -1 marks an eye with no target yet; the wrapper below only replaces particles for values
        // of 0 or more.
        this.field_70180_af.func_187214_a(FENDALIN$STRONGHOLD_DISTANCE, -1F);
    }

    /** Stores the horizontal distance to the target the eye is sent towards. */
    @Inject(method = "moveTowards", at = @At("HEAD"))
    private void fendalin$storeDistance(BlockPos pos, CallbackInfo ci) {
        // Only x and z are used, so the height difference is ignored; a target 30 blocks east and
        // 40 south gives 50.
        double dx = pos.func_177958_n() - this.field_70165_t;
        double dz = pos.func_177952_p() - this.field_70161_v;
        this.field_70180_af.func_187227_b(FENDALIN$STRONGHOLD_DISTANCE, (float) Math.sqrt(dx * dx + dz * dz));
    }

    @WrapOperation(method = "onUpdate", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnParticle(Lnet/minecraft/util/EnumParticleTypes;DDDDDD[I)V"))
    private void fendalin$coloredTrail(World world, EnumParticleTypes type, double x, double y, double z, double vx, double vy,
            double vz, int[] parameters, Operation<Void> original) {
        float distance = this.field_70180_af.func_187225_a(FENDALIN$STRONGHOLD_DISTANCE);
        // All three must hold: a portal particle, on the client, with a recorded distance.
        if (type == EnumParticleTypes.PORTAL && world.field_72995_K && distance >= 0F) {
            EnderEyeTrail.spawnPortalParticle(x, y, z, vx, vy, vz, distance);
        } else {
            // The parameters array is only forwarded here; the replacement path does not use it.
            original.call(world, type, x, y, z, vx, vy, vz, parameters);
        }
    }
}
