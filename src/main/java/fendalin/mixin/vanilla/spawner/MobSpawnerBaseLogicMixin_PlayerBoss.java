/*
 * Changes the nearby-entity list that a mob spawner counts against its limit. When the spawner's
 * current spawn entry has a non-empty "BossId", player bosses with a different boss id are dropped
 * from the list, so only same-id bosses and non-boss entities count.
 */
package fendalin.mixin.vanilla.spawner;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import fendalin.entity.EntityPlayerBoss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.util.WeightedSpawnerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MobSpawnerBaseLogic.class)
public abstract class MobSpawnerBaseLogicMixin_PlayerBoss {

	@Shadow
	private WeightedSpawnerEntity field_98282_f;

	@ModifyExpressionValue(
			method = "updateSpawner",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/world/World;getEntitiesWithinAABB(Ljava/lang/Class;Lnet/minecraft/util/math/AxisAlignedBB;)Ljava/util/List;"
			)
	)
	private List<? extends Entity> fendalin$countSameBossOnly(List<? extends Entity> nearbyEntities) {
		// Reads the "BossId" string tag from the spawn entry's data. An empty id leaves the list
		// unfiltered.
		String spawnerBossId = field_98282_f.func_185277_b().func_74779_i("BossId");
		if (spawnerBossId.isEmpty()) {
			return nearbyEntities;
		}

		// player bosses with a different boss id are left out of the nearby count
		List<Entity> countedEntities = new ArrayList<>();
		for (Entity entity : nearbyEntities) {
			// Example: the spawner id is "a" and the nearby list holds a zombie, a boss "a" and a
			// boss "b". The result holds the zombie and boss "a", so the count is 2 instead of 3.
			if (entity instanceof EntityPlayerBoss && !spawnerBossId.equals(((EntityPlayerBoss) entity).getBossId())) {
				continue;
			}
			countedEntities.add(entity);
		}
		return countedEntities;
	}
}
