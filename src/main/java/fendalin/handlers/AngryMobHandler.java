package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.AngryMobConfig;
import fendalin.entity.ai.EntityAIAngryMob;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AngryMobHandler {
	
	@SubscribeEvent
	public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
		if (event.getWorld().field_72995_K) {
			return;
		}
		// Check if this entity is a creature
		Entity entity = event.getEntity();
		if (!(entity instanceof EntityCreature)) {
			return;
		}
		EntityCreature creature = (EntityCreature)entity;
		// Check if this entity is an angry mob
		ResourceLocation loc = EntityList.func_191301_a(entity);
		if (loc == null) {
			return;
		}
		// This runs before the config lookup, so a listed wolf still gets no angry-mob task while
		// wolf packs are enabled.
		if (ForgeConfigHandler.wolfpack.enabled && WolfPackHandler.isWolf(entity)) {
			// Wolves are skipped while wolf packs are enabled
			return;
		}
		// Only creatures with a config entry get the task, and the entry's aiPriority decides
		// where it sits among the target tasks.
		AngryMobConfig.Entry cfgEntry = ForgeConfigHandler.angrymobs.angryMobs.get(loc);
		if (cfgEntry == null) {
			return;
		}
		// Check if the mob already has the angry mob AI
		if (creature.field_70715_bh.field_75782_a.stream().anyMatch(t -> t.field_75733_a instanceof EntityAIAngryMob)) {
			return;
		}
		// If not, add it
		creature.field_70715_bh.func_75776_a(cfgEntry.aiPriority, new EntityAIAngryMob(creature, cfgEntry));
	}
}
