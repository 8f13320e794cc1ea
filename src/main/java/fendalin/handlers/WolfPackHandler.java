/*
 * Builds wolf packs out of wolves registered as minecraft:wolf, each pack led by a wolf that
 * carries the alpha tag. When a wolf first joins a world it rolls once: it either becomes an alpha
 * or joins the nearest alpha whose pack is not full. It then gets pack AI tasks, and its vanilla
 * targeting tasks are wrapped in a gate. A member stores only its alpha's UUID in its entity data,
 * and members are found again by scanning nearby wolves for that UUID, so no list of members is
 * kept anywhere. Every fifth tick the update handler makes members follow their alpha's target,
 * sets follow range and an angry speed bonus, and runs alpha duels, which can move a loser's
 * members over to the winner. Other handlers block hits on dueling or fleeing wolves, scale damage
 * dealt by wolves, and turn configured calming items into tributes that can tame an alpha.
 */
package fendalin.handlers;

import fendalin.compat.ModLoadedUtil;
import fendalin.compat.SimpleDifficultyTemperature;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.entity.ai.EntityAIPackGate;
import fendalin.entity.ai.EntityAIWolfFlee;
import fendalin.entity.ai.EntityAIWolfFollowAlpha;
import fendalin.entity.ai.EntityAIWolfPack;
import fendalin.entity.ai.EntityAIWolfRetrieve;
import fendalin.entity.ai.EntityAIWolfStalk;
import fendalin.entity.ai.EntityAIWolfWalkAway;
import fendalin.network.PacketHandler;
import fendalin.network.PacketSyncAlphaWolf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITargetNonTamed;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class WolfPackHandler
{
	/**
	 * isAlpha checks only this tag, so adding or removing it is the whole of becoming or ceasing
	 * to be an alpha.
	 */
	public static final String ALPHA_TAG = "fendalin:alpha_wolf";
	/**
	 * setStalking adds and removes this tag on alphas and syncs the change to tracking players;
	 * each join removes it without sending a sync.
	 */
	public static final String STALKING_TAG = "fendalin:alpha_stalking";
	/**
	 * Join only runs the alpha roll when adding this tag reports a change, so each wolf rolls once
	 * and later joins skip the roll.
	 */
	private static final String CHECKED_TAG = "fendalin:wolf_pack_checked";
	/**
	 * isWolf compares the registry id to this as well as the class, so entities of other types
	 * that extend EntityWolf are not treated as wolves.
	 */
	private static final ResourceLocation WOLF_ID = new ResourceLocation("minecraft:wolf");
	/**
	 * In EntityAITasks a lower number runs first, so flee (1) comes ahead of stalk, retrieve and
	 * walk-away (4), which come ahead of following the alpha (6).
	 */
	private static final int STALK_PRIORITY = 4;
	private static final int FLEE_PRIORITY = 1;
	private static final int FOLLOW_ALPHA_PRIORITY = 6;

	/**
	 * setPackAlpha clears this key with the Most and Least suffixes added, which are the two
	 * entries a UUID stored under this key is split into.
	 */
	private static final String PACK_ALPHA_KEY = "FendaLinPackAlpha";
	/**
	 * getPackMembers finds only members within this many blocks of the alpha. A member that strays
	 * farther keeps its stored id but is not counted toward pack size.
	 */
	private static final double PACK_SCAN_RADIUS = 48.0;

	private static final int RIVAL_CHECK_INTERVAL = 40;

	/**
	 * A duel ends at its start tick plus this value; at 20 ticks a second that is 30 seconds.
	 */
	private static final long MAX_DUEL_TICKS = 600;

	/**
	 * Wolves whose newly set target must be checked again on their next update. The weak keys let
	 * unloaded wolves drop out of the set without being removed.
	 */
	private static final Set<EntityWolf> PENDING_TARGET_CLEAR = Collections.newSetFromMap(new WeakHashMap<>());

	/**
	 * Fixed UUIDs let each modifier be found and replaced instead of stacking.
	 * OLD_ALPHA_SPEED_UUID is only ever removed, because setModifier adds nothing when the
	 * multiplier is 1.
	 */
	private static final UUID HEALTH_UUID = UUID.fromString("6f0c2b4e-3d55-4a52-9a43-0a1f5e7d6b11");
	private static final UUID FOLLOW_RANGE_UUID = UUID.fromString("6f0c2b4e-3d55-4a52-9a43-0a1f5e7d6b14");
	private static final UUID OLD_ALPHA_SPEED_UUID = UUID.fromString("6f0c2b4e-3d55-4a52-9a43-0a1f5e7d6b12");
	private static final UUID ANGRY_SPEED_UUID = UUID.fromString("6f0c2b4e-3d55-4a52-9a43-0a1f5e7d6b13");

	/**
	 * Most of onLivingUpdate runs only when the wolf's tick counter is a multiple of this value.
	 */
	private static final int ANGRY_SPEED_CHECK_INTERVAL = 5;

	/**
	 * The bonding message key ends in a random number from 1 up to this count.
	 */
	private static final int BONDING_MESSAGES = 3;

	public static boolean isWolf(Entity entity)
	{
		return entity instanceof EntityWolf && WOLF_ID.equals(EntityList.func_191301_a(entity));
	}

	public static boolean isAlpha(Entity entity)
	{
		return entity.func_184216_O().contains(ALPHA_TAG);
	}

	/**
	 * Runs on every join, so the cleanup, stats and task check below repeat each time the wolf is
	 * loaded. Only the alpha roll is limited to the first join.
	 */
	@SubscribeEvent
	public static void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		if(event.getWorld().field_72995_K) return;
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		if(!cfg.enabled) return;
		if(!isWolf(event.getEntity())) return;
		EntityWolf wolf = (EntityWolf)event.getEntity();

		boolean newAlpha = false;
		// The roll needs the checked tag to be newly added and both func_70909_n and func_70631_g_
		// to be false. Otherwise the wolf keeps whatever it had stored.
		if(wolf.func_184211_a(CHECKED_TAG) && !wolf.func_70909_n() && !wolf.func_70631_g_())
		{
			// If an alpha is already within alphaSearchRadius, the wolf always joins. If not, it
			// becomes an alpha only when nextDouble falls below alphaChance; an alphaChance of
			// 0.25 makes about one in four such wolves alphas.
			if(findNearestAlpha(wolf, cfg.alphaSearchRadius) != null || wolf.func_70681_au().nextDouble() >= cfg.alphaChance)
			{
				// This can return null when every alpha nearby has a full pack, and
				// setPackAlpha(null) then leaves the wolf without a pack.
				EntityWolf joined = findJoinableAlpha(wolf, cfg.alphaSearchRadius);
				setPackAlpha(wolf, joined);
				WolfPackDebug.log(wolf, "new wolf joined {}", WolfPackDebug.describe(joined));
			}
			else
			{
				wolf.func_184211_a(ALPHA_TAG);
				// newAlpha makes applyAlphaStats heal the wolf to its raised maximum health, not
				// just cap its health.
				newAlpha = true;
				WolfPackDebug.log(wolf, "new wolf became an alpha");
			}
		}
		// Alphas and tamed wolves never keep a stored pack alpha.
		if(isAlpha(wolf) || wolf.func_70909_n()) setPackAlpha(wolf, null);
		wolf.func_184197_b(STALKING_TAG);

		applyAlphaStats(wolf, newAlpha);

		// Looking for an existing EntityAIWolfPack keeps tasks and gates from being added a second
		// time when the same wolf object joins again.
		if(wolf.field_70715_bh.field_75782_a.stream().noneMatch(t -> t.field_75733_a instanceof EntityAIWolfPack))
		{
			// All five movement tasks receive this one pack object, so they share its stalk,
			// retrieve, flee and duel state.
			EntityAIWolfPack pack = new EntityAIWolfPack(wolf);
			wolf.field_70715_bh.func_75776_a(cfg.aiPriority, pack);
			wolf.field_70714_bg.func_75776_a(STALK_PRIORITY, new EntityAIWolfStalk(wolf, pack));
			wolf.field_70714_bg.func_75776_a(STALK_PRIORITY, new EntityAIWolfRetrieve(wolf, pack));
			wolf.field_70714_bg.func_75776_a(STALK_PRIORITY, new EntityAIWolfWalkAway(wolf, pack));
			wolf.field_70714_bg.func_75776_a(FLEE_PRIORITY, new EntityAIWolfFlee(wolf, pack));
			wolf.field_70714_bg.func_75776_a(FOLLOW_ALPHA_PRIORITY, new EntityAIWolfFollowAlpha(wolf, pack));

			gateOwnTargeting(wolf);
		}
	}

	/**
	 * Handles only wolves whose class is exactly EntityWolf, and only when the world's
	 * field_72995_K flag is false.
	 */
	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		EntityLivingBase entity = event.getEntityLiving();
		if(entity.getClass() == EntityWolf.class && !entity.field_70170_p.field_72995_K)
		{
			EntityWolf wolf = (EntityWolf)entity;

			// This check runs every tick, ahead of the interval check, so a target queued by
			// onSetAttackTarget is cleared on the next update. The isEmpty test skips the lookup
			// when nothing is queued.
			if(!PENDING_TARGET_CLEAR.isEmpty() && PENDING_TARGET_CLEAR.remove(wolf))
			{
				EntityLivingBase target = wolf.func_70638_az();
				// Protection is checked again because the duel or the fleeing that caused the
				// queueing may have ended since the target was set.
				if(target instanceof EntityWolf && isProtectedFrom((EntityWolf)target, wolf))
					wolf.func_70624_b(null);
			}

			// Everything below runs only on ticks that are multiples of 5, such as 10 and 15, but
			// not 12.
			if(entity.field_70173_aa % ANGRY_SPEED_CHECK_INTERVAL != 0) return;

			WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
			if(cfg.enabled && wolf.func_70880_s() && isHunting(wolf)) wolf.func_70875_t();

			// alpha and packAlpha never both hold: packAlpha is read only when the wolf is not an
			// alpha, and it comes from the pack AI.
			boolean alpha = cfg.enabled && !wolf.func_70909_n() && isAlpha(wolf);
			EntityWolf packAlpha = null;
			if(cfg.enabled && !wolf.func_70909_n() && !alpha)
			{
				EntityAIWolfPack ownPack = EntityAIWolfPack.of(wolf);
				if(ownPack != null) packAlpha = ownPack.getPackAlpha();
			}
			boolean inPack = alpha || packAlpha != null;

			// An alpha's range is set in applyAlphaStats. -1 removes the modifier from packless
			// and tamed wolves.
			if(!isAlpha(wolf)) setFollowRange(wolf, packAlpha != null ? cfg.memberFollowRange : -1D);

			if(inPack && wolf.func_70919_bu() && wolf.func_70638_az() == null)
			{
				WolfPackDebug.log(wolf, "angry without a target: calmed down");
				wolf.func_70916_h(false);
			}

			// Members follow their alpha's target. Alphas drop targets that leave their follow
			// range. Any other wolf with the feature on and func_70909_n false only drops targets
			// that are dead or in another world.
			if(packAlpha != null) copyAlpha(wolf, packAlpha);
			else if(alpha) dropOutOfRangeTarget(wolf);
			else if(cfg.enabled && !wolf.func_70909_n()) dropDeadTarget(wolf);

			if(WolfPackDebug.on() && wolf.field_70173_aa % WolfPackDebug.DUMP_INTERVAL == 0 && (wolf.func_70919_bu() || wolf.func_70638_az() != null
				|| wolf.func_184216_O().contains(STALKING_TAG)))
				WolfPackDebug.dump(wolf);

			if(cfg.enabled && isAlpha(wolf) && !wolf.func_70909_n())
			{
				EntityAIWolfPack pack = EntityAIWolfPack.of(wolf);
				// An alpha has func_70904_g set to false unless its pack holds a retrieve or a
				// wait target.
				if(wolf.func_70906_o() && (pack == null || (pack.getRetrieveTarget() == null && pack.getWaitTarget() == null)))
					wolf.func_70904_g(false);

				if(pack != null)
				{
					// A player target is remembered until now plus rememberTargetSeconds times 20
					// ticks; 30 seconds puts the expiry 600 ticks ahead. A setting of 0 turns this
					// off.
					if(wolf.func_70638_az() instanceof EntityPlayer && cfg.rememberTargetSeconds > 0)
						pack.rememberTarget((EntityPlayer)wolf.func_70638_az(),
							wolf.field_70170_p.func_82737_E() + cfg.rememberTargetSeconds * 20L);
					// lostPlayerAggro is told on each interval whether the target is a player.
					// When it reports the loss, sightings are reset and every member drops its
					// player target.
					if(pack.lostPlayerAggro(wolf.func_70638_az() instanceof EntityPlayer))
					{
						WolfPackDebug.log(wolf, "alpha stopped attacking players: calming the pack");
						pack.resetSightings();
						calmPack(wolf);
					}
					tickRivalry(wolf, pack, cfg);
				}
			}

			// The speed bonus applies only to a wolf that is in a pack, is angry and
			// is chasing a player farther than angrySpeedMinDistance. Squared distances are
			// compared.
			IAttributeInstance speed = wolf.func_110148_a(SharedMonsterAttributes.field_111263_d);
			if(speed == null) return;
			boolean fast = false;
			if(inPack && cfg.angrySpeedBonus > 0 && wolf.func_70919_bu())
			{
				EntityLivingBase target = wolf.func_70638_az();
				// With angrySpeedMinDistance 8 the limit is 64. A player 9 blocks away gives 81,
				// which is more than 64, so the bonus applies.
				fast = target instanceof EntityPlayer && wolf.func_70068_e(target) >
					cfg.angrySpeedMinDistance * cfg.angrySpeedMinDistance;
			}
			AttributeModifier current = speed.func_111127_a(ANGRY_SPEED_UUID);
			if(fast)
			{
				// When the amount already matches, the modifier is left alone. After a config
				// change, the old modifier is removed and one with the new amount is added.
				if(current != null && current.func_111164_d() == cfg.angrySpeedBonus) return;
				if(current != null) speed.func_188479_b(ANGRY_SPEED_UUID);
				// Operation 2 multiplies the final value by one plus the amount, so a bonus of 0.2
				// makes the wolf 20 % faster.
				speed.func_111121_a(new AttributeModifier(ANGRY_SPEED_UUID, "FendaLin angry wolf speed",
					cfg.angrySpeedBonus, 2).func_111168_a(false));
			}
			else if(current != null) speed.func_188479_b(ANGRY_SPEED_UUID);
		}
	}

	/**
	 * The event is not cancelled here. A wolf with func_70909_n false that picks a protected wolf
	 * as its target is queued instead, and onLivingUpdate clears that target on the wolf's next
	 * update.
	 */
	@SubscribeEvent
	public static void onSetAttackTarget(LivingSetAttackTargetEvent event)
	{
		EntityLivingBase target = event.getTarget();
		EntityLivingBase entity = event.getEntityLiving();
		if(WolfPackDebug.on() && entity instanceof EntityWolf && !entity.field_70170_p.field_72995_K && !((EntityWolf)entity).func_70909_n())
			WolfPackDebug.log((EntityWolf)entity, "attack target -> {} by {}", WolfPackDebug.describe(target), WolfPackDebug.caller());
		if(target instanceof EntityWolf && entity instanceof EntityWolf && !entity.field_70170_p.field_72995_K)
		{
			if(((EntityWolf)entity).func_70909_n()) return;

			if(isProtectedFrom((EntityWolf)target, (EntityWolf)entity)) PENDING_TARGET_CLEAR.add((EntityWolf)entity);
		}
	}

	/**
	 * Cancels a hit by a wolf with func_70909_n false on any wolf that has pack AI and is
	 * protected. During a duel only the rival can land hits, and while fleeing no such wolf can.
	 */
	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event)
	{
		EntityLivingBase victim = event.getEntityLiving();
		if(victim instanceof EntityWolf && !victim.field_70170_p.field_72995_K)
		{
			Entity attacker = event.getSource().func_76346_g();
			if(attacker instanceof EntityWolf && !((EntityWolf)attacker).func_70909_n())
			{
				if(isProtectedFrom((EntityWolf)victim, (EntityWolf)attacker)) event.setCanceled(true);
			}
		}
	}

	/**
	 * Handles right-clicks on wolves with func_70909_n false. It blocks breeding items while the
	 * wolf hunts and turns calming items or bones held toward an alpha into tributes.
	 */
	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event)
	{
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		if(!cfg.enabled) return;

		Entity target = event.getTarget();
		if(!isWolf(target)) return;
		EntityWolf wolf = (EntityWolf)target;
		if(wolf.func_70909_n()) return;
		ItemStack stack = event.getItemStack();

		// This is refused on both sides so that a breeding item cannot be used on a wolf that
		// is hunting.
		if(wolf.func_70877_b(stack) && isHunting(wolf))
		{
			event.setCanceled(true);
			event.setCancellationResult(EnumActionResult.FAIL);
			return;
		}

		// A bone is also intercepted on alphas, but unless it is listed as a
		// calming item the tribute below comes out REFUSED.
		if(!isAlpha(wolf) || (!isCalmingItem(stack) && stack.func_77973_b() != Items.field_151103_aS)) return;

		// The click is cancelled before the field_72995_K check, so it is consumed either way. The
		// tribute logic below runs only where the flag is false.
		event.setCanceled(true);
		event.setCancellationResult(EnumActionResult.SUCCESS);
		if(wolf.field_70170_p.field_72995_K) return;
		EntityPlayer player = event.getEntityPlayer();

		EntityAIWolfPack pack = EntityAIWolfPack.of(wolf);
		String item = getItemId(stack);
		// A tribute needs pack AI on the alpha and a listed item id. The second and third fields
		// of the item's config entry are passed on, so "minecraft:beef, 3, 5" gives 3 and 5.
		EntityAIWolfPack.Tribute result = pack != null && item != null && isCalmingItem(stack) ?
			pack.giveTribute(player, item, getAmount(item, 1), getAmount(item, 2), getTameItems()) : EntityAIWolfPack.Tribute.REFUSED;
		WolfPackDebug.log(wolf, "{} gave {}: {} (taming items {})", WolfPackDebug.describe(player), item, result,
			pack != null ? pack.getTameProgress() : 0);

		// On REFUSED or UNINTERESTED the item is kept, and the wolf broadcasts the entity event
		// with the byte value 6.
		if(result == EntityAIWolfPack.Tribute.REFUSED || result == EntityAIWolfPack.Tribute.UNINTERESTED)
		{
			wolf.field_70170_p.func_72960_a(wolf, (byte)6);
			if(result == EntityAIWolfPack.Tribute.UNINTERESTED) sendMessage(player, "fendalin.wolfpack.uninterested");
			return;
		}
		// The item is used up only once the tribute was accepted, and only unless
		// the player is in creative mode.
		if(!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);

		switch(result)
		{
		case WANTS_MORE:
			sendMessage(player, "fendalin.wolfpack.unsatisfied");
			break;
		case SATISFIED:
			sendMessage(player, "fendalin.wolfpack.satisfied");
			break;
		case BONDING:
			// pack is never null here, since a result other than REFUSED requires pack to be
			// non-null in the expression above.
			spawnHearts(wolf, pack.getTameProgress());
			// nextInt(3) returns 0 to 2, so the key ends in .1, .2 or .3.
			sendMessage(player, "fendalin.wolfpack.bonding." + (1 + wolf.func_70681_au().nextInt(BONDING_MESSAGES)));
			break;
		case TAMED:
			spawnHearts(wolf, pack.getTameProgress());
			tameAlpha(wolf, player);
			break;
		default:
			break;
		}
	}

	/**
	 * Nothing changes when another mod cancels the Forge tame event. Otherwise stalking is cleared
	 * while the alpha tag still holds, because setStalking ignores wolves without it, and each
	 * member has its stored alpha removed.
	 */
	private static void tameAlpha(EntityWolf wolf, EntityPlayer player)
	{
		if(ForgeEventFactory.onAnimalTame(wolf, player))
		{
			WolfPackDebug.log(wolf, "taming by {} cancelled by another mod", WolfPackDebug.describe(player));
			return;
		}
		sendMessage(player, "fendalin.wolfpack.tamed");
		WolfPackDebug.log(wolf, "tamed by {}", WolfPackDebug.describe(player));
		setStalking(wolf, false);
		wolf.func_193101_c(player);
		wolf.func_70661_as().func_75499_g();
		wolf.func_70624_b(null);
		wolf.func_70907_r().func_75270_a(true);
		wolf.func_70918_i(false);
		for(EntityWolf member : getPackMembers(wolf)) setPackAlpha(member, null);
	}

	/**
	 * One heart per point of tame progress, so the burst grows as bonding goes on. Hearts start
	 * 0.3 above the head and spread over 0.6 of the wolf's width.
	 */
	private static void spawnHearts(EntityWolf wolf, int count)
	{
		if(count <= 0 || !(wolf.field_70170_p instanceof WorldServer)) return;
		((WorldServer)wolf.field_70170_p).func_175739_a(EnumParticleTypes.HEART, wolf.field_70165_t,
			wolf.field_70163_u + wolf.field_70131_O + 0.3, wolf.field_70161_v, count,
			wolf.field_70130_N * 0.6, 0.3, wolf.field_70130_N * 0.6, 0.0);
	}

	private static void sendMessage(EntityPlayer player, String langKey)
	{
		player.func_146105_b(new TextComponentTranslation(langKey), true);
	}

	/**
	 * Both multipliers apply when an alpha hits a player: 4 damage with an alpha factor of 1.5 and
	 * a player factor of 2 becomes 12.
	 */
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event)
	{
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		if(!cfg.enabled) return;
		Entity source = event.getSource().func_76346_g();
		if(!isWolf(source)) return;
		EntityWolf wolf = (EntityWolf)source;
		if(wolf.func_70909_n()) return;

		float amount = event.getAmount();
		if(isAlpha(wolf)) amount *= (float)cfg.alphaDamageMultiplier;
		if(event.getEntityLiving() instanceof EntityPlayer) amount *= (float)cfg.playerDamageMultiplier;
		event.setAmount(amount);
	}

	/**
	 * Sends alpha and stalking state to a player who starts tracking an alpha, so that player is
	 * up to date. Later changes arrive through setStalking.
	 */
	@SubscribeEvent
	public static void onStartTracking(PlayerEvent.StartTracking event)
	{
		if(!ForgeConfigHandler.wolfpack.enabled) return;
		Entity target = event.getTarget();
		if(!isWolf(target) || !isAlpha(target)) return;
		if(event.getEntityPlayer() instanceof EntityPlayerMP)
			PacketHandler.sendTo(new PacketSyncAlphaWolf(target, target.func_184216_O().contains(STALKING_TAG)),
				(EntityPlayerMP)event.getEntityPlayer());
	}

	/**
	 * A packet goes out only when adding or removing the tag reports a change, so calls that
	 * repeat the current state send nothing.
	 */
	public static void setStalking(EntityWolf wolf, boolean stalking)
	{
		if(wolf.field_70170_p.field_72995_K || !isAlpha(wolf)) return;
		boolean changed = stalking
			? wolf.func_184211_a(STALKING_TAG)
			: wolf.func_184197_b(STALKING_TAG);
		if(changed) PacketHandler.sendToAllTracking(new PacketSyncAlphaWolf(wolf, stalking), wolf);
	}

	/**
	 * The modifier holds the range minus the base value, so the base plus the modifier equals the
	 * range. With a base of 16 and a range of 40 the modifier is 24. A negative range, or a range
	 * equal to the base, leaves no modifier.
	 */
	private static void setFollowRange(EntityWolf wolf, double range)
	{
		IAttributeInstance followRange = wolf.func_110148_a(SharedMonsterAttributes.field_111265_b);
		if(followRange == null) return;
		AttributeModifier current = followRange.func_111127_a(FOLLOW_RANGE_UUID);
		double extra = range < 0D ? 0D : range - followRange.func_111125_b();
		if(current != null && current.func_111164_d() == extra) return;
		if(current != null) followRange.func_188479_b(FOLLOW_RANGE_UUID);
		if(extra != 0D) followRange.func_111121_a(new AttributeModifier(FOLLOW_RANGE_UUID, "FendaLin wolf pack follow range",
			extra, 0));
	}

	/**
	 * Used for alphas. The limit is the current follow range with its modifiers, or 16 if the
	 * attribute is missing, and it is squared: a range of 32 drops targets more than 1024 squared
	 * blocks away.
	 */
	private static void dropOutOfRangeTarget(EntityWolf wolf)
	{
		EntityLivingBase target = wolf.func_70638_az();
		if(target == null) return;
		IAttributeInstance followRange = wolf.func_110148_a(SharedMonsterAttributes.field_111265_b);
		double range = followRange != null ? followRange.func_111126_e() : 16D;
		boolean lost = !target.func_70089_S() || target.field_70170_p != wolf.field_70170_p ||
			wolf.func_70068_e(target) > range * range;
		if(!lost) return;
		WolfPackDebug.log(wolf, "drops target {}: alive {}, same world {}, dist {} > range {}",
			WolfPackDebug.describe(target), target.func_70089_S(), target.field_70170_p == wolf.field_70170_p,
			(int)wolf.func_70032_d(target), (int)range);
		clearTarget(wolf);
	}

	/**
	 * Keeps a live target in the same world however far away it is; only dead or cross-world
	 * targets are dropped.
	 */
	private static void dropDeadTarget(EntityWolf wolf)
	{
		EntityLivingBase target = wolf.func_70638_az();
		if(target == null || (target.func_70089_S() && target.field_70170_p == wolf.field_70170_p)) return;
		WolfPackDebug.log(wolf, "drops dead/gone target {}", WolfPackDebug.describe(target));
		clearTarget(wolf);
	}

	/**
	 * Each running target task is removed and added again, so it is reset. The revenge target is
	 * cleared only when it is the same entity as the target being dropped.
	 */
	private static void clearTarget(EntityWolf wolf)
	{
		EntityLivingBase target = wolf.func_70638_az();
		restartTargetTasks(wolf, action -> true);
		if(target != null && wolf.func_70643_av() == target) wolf.func_70604_c(null);
		wolf.func_70624_b(null);
	}

	private static void copyAlpha(EntityWolf wolf, EntityWolf alpha)
	{
		EntityLivingBase alphaTarget = alpha.func_70638_az();
		// An alpha's wolf target is never copied, so members stay out of their alpha's duels.
		if(alphaTarget instanceof EntityWolf) alphaTarget = null;

		EntityLivingBase revenge = wolf.func_70643_av();
		// A member hit by a living non-wolf at most 10 ticks ago hands that attacker to its alpha,
		// if the alpha has no target, no rival and is not fleeing. A hit at tick 100 checked at
		// tick 105 gives 5, which counts.
		if(alphaTarget == null && revenge != null && !(revenge instanceof EntityWolf) && revenge.func_70089_S() &&
			wolf.field_70173_aa - wolf.func_142015_aE() <= 10)
		{
			EntityAIWolfPack alphaPack = EntityAIWolfPack.of(alpha);
			if(alpha.func_70638_az() == null && (alphaPack == null || (alphaPack.getRival() == null && !alphaPack.isFleeing())))
			{
				WolfPackDebug.log(wolf, "got hit by {}: hands the fight to its alpha {}",
					WolfPackDebug.describe(revenge), WolfPackDebug.describe(alpha));
				alpha.func_70624_b(revenge);
				alphaTarget = revenge;
			}
		}

		EntityLivingBase current = wolf.func_70638_az();
		IAttributeInstance followRange = wolf.func_110148_a(SharedMonsterAttributes.field_111265_b);
		double range = followRange != null ? followRange.func_111126_e() : 16D;
		// The member drops its target when the alpha's target is missing, dead, in another world,
		// or outside the member's own follow range. Otherwise it takes the alpha's target unless
		// it already has it.
		if(alphaTarget == null || !alphaTarget.func_70089_S() || alphaTarget.field_70170_p != wolf.field_70170_p ||
			wolf.func_70068_e(alphaTarget) > range * range)
		{
			if(current != null)
			{
				WolfPackDebug.log(wolf, "alpha {} target is {}, drops own target {}",
					WolfPackDebug.describe(alpha), WolfPackDebug.describe(alpha.func_70638_az()), WolfPackDebug.describe(current));
				clearTarget(wolf);
			}
			return;
		}
		if(current == alphaTarget) return;
		WolfPackDebug.log(wolf, "copies alpha {} target {}", WolfPackDebug.describe(alpha), WolfPackDebug.describe(alphaTarget));
		wolf.func_70624_b(alphaTarget);
	}

	/**
	 * Only entries whose class is exactly one of the two vanilla target tasks are wrapped, at
	 * their original priority. Entries are collected first so the task list is not changed while
	 * it is being looped over.
	 */
	private static void gateOwnTargeting(EntityWolf wolf)
	{
		List<EntityAITasks.EntityAITaskEntry> gate = new ArrayList<>();
		for(EntityAITasks.EntityAITaskEntry entry : wolf.field_70715_bh.field_75782_a)
		{
			Class<?> type = entry.field_75733_a.getClass();
			if(type == EntityAITargetNonTamed.class || type == EntityAINearestAttackableTarget.class) gate.add(entry);
		}
		for(EntityAITasks.EntityAITaskEntry entry : gate)
		{
			wolf.field_70715_bh.func_85156_a(entry.field_75733_a);
			wolf.field_70715_bh.func_75776_a(entry.field_75731_b, new EntityAIPackGate(wolf, entry.field_75733_a));
		}
	}

	/**
	 * Only members targeting a player are reset; members with other targets keep fighting.
	 */
	private static void calmPack(EntityWolf alpha)
	{
		for(EntityWolf member : getPackMembers(alpha))
		{
			EntityLivingBase target = member.func_70638_az();
			if(!(target instanceof EntityPlayer)) continue;
			WolfPackDebug.log(member, "calmed by its alpha, drops {}", WolfPackDebug.describe(target));
			restartTargetTasks(member, action -> true);
			if(member.func_70643_av() == target) member.func_70604_c(null);
			member.func_70624_b(null);
			EntityAIWolfPack memberPack = EntityAIWolfPack.of(member);
			if(memberPack != null) memberPack.resetSightings();
		}
	}

	/**
	 * Only entries with field_188524_c set are restarted. Each is removed and added back with the
	 * same priority and task object, after being collected first so the list is not changed while
	 * it is looped over.
	 */
	private static void restartTargetTasks(EntityWolf wolf, Predicate<EntityAIBase> filter)
	{
		List<EntityAITasks.EntityAITaskEntry> restart = new ArrayList<>();
		for(EntityAITasks.EntityAITaskEntry entry : wolf.field_70715_bh.field_75782_a)
			if(entry.field_188524_c && filter.test(entry.field_75733_a)) restart.add(entry);
		for(EntityAITasks.EntityAITaskEntry entry : restart)
		{
			wolf.field_70715_bh.func_85156_a(entry.field_75733_a);
			wolf.field_70715_bh.func_75776_a(entry.field_75731_b, entry.field_75733_a);
		}
	}

	/**
	 * An ongoing duel goes to tickDuel. A new duel needs rivalry on, func_70631_g_ false, canDuel,
	 * a rival check due (at most every 40 ticks) and an alpha that is not busy.
	 */
	private static void tickRivalry(EntityWolf wolf, EntityAIWolfPack pack, WolfPackConfig cfg)
	{
		long now = wolf.field_70170_p.func_82737_E();
		EntityWolf rival = pack.getRival();
		if(rival != null)
		{
			tickDuel(wolf, pack, rival, cfg, now);
			return;
		}
		if(!cfg.alphaRivalry || wolf.func_70631_g_() || !pack.canDuel(now)) return;
		if(!pack.isRivalCheckDue(now, RIVAL_CHECK_INTERVAL)) return;
		if(isBusyFighting(wolf)) return;

		List<EntityWolf> rivals = wolf.field_70170_p.func_175647_a(EntityWolf.class,
			wolf.func_174813_aQ().func_186662_g(cfg.rivalryRadius), candidate ->
			{
				if(candidate == null || candidate == wolf || !isValidAlpha(candidate, wolf) || candidate.func_70631_g_()) return false;
				EntityAIWolfPack candidatePack = EntityAIWolfPack.of(candidate);
				return candidatePack != null && candidatePack.canDuel(now) && !isBusyFighting(candidate);
			});
		double radiusSq = cfg.rivalryRadius * cfg.rivalryRadius;
		// The box query reaches past the radius at the corners: a radius of 10 reaches about 17
		// blocks diagonally. The squared test trims it to a sphere and also drops rivals out of
		// sight.
		rivals.removeIf(candidate -> wolf.func_70068_e(candidate) > radiusSq || !wolf.func_70685_l(candidate));
		if(rivals.isEmpty()) return;
		rivals.sort(Comparator.comparingDouble(wolf::func_70068_e));
		EntityWolf other = rivals.get(0);
		EntityAIWolfPack otherPack = EntityAIWolfPack.of(other);
		if(otherPack == null) return;

		WolfPackDebug.log(wolf, "duel starts against {}", WolfPackDebug.describe(other));
		// Both packs get the same end tick and the two alphas target each other, so the duel is
		// kept by both sides.
		pack.startDuel(other, now + MAX_DUEL_TICKS);
		otherPack.startDuel(wolf, now + MAX_DUEL_TICKS);
		wolf.func_70624_b(other);
		other.func_70624_b(wolf);
	}

	/**
	 * The duel stays valid only with rivalry on, a rival that is a valid alpha pointing back at
	 * this wolf, a distance within twice rivalryRadius, and no timeout. A wolf that targets
	 * anything else also calls it off.
	 */
	private static void tickDuel(EntityWolf wolf, EntityAIWolfPack pack, EntityWolf rival, WolfPackConfig cfg, long now)
	{
		EntityAIWolfPack rivalPack = EntityAIWolfPack.of(rival);
		double maxDist = cfg.rivalryRadius * 2D;
		boolean valid = cfg.alphaRivalry && isValidAlpha(rival, wolf) && rivalPack != null && rivalPack.getRival() == wolf &&
			wolf.func_70068_e(rival) <= maxDist * maxDist && !pack.isDuelOverdue(now);
		EntityLivingBase target = wolf.func_70638_az();
		if(valid)
		{
			// The empty branch keeps the duel going when the target is already the rival. A null
			// target is pointed back at the rival.
			if(target == rival) {}
			else if(target == null) wolf.func_70624_b(rival);
			else valid = false;
		}
		if(!valid)
		{
			WolfPackDebug.log(wolf, "duel against {} called off (target now {})", WolfPackDebug.describe(rival),
				WolfPackDebug.describe(wolf.func_70638_az()));
			endDuel(wolf, pack, rival, cfg, now);
			// The rival's side is ended only if it still names this wolf, so another duel the
			// rival has is left alone.
			if(rivalPack != null && rivalPack.getRival() == wolf) endDuel(rival, rivalPack, wolf, cfg, now);
			return;
		}

		// The wolf loses once its health is at or below its maximum times rivalryFleeHealth; with
		// a factor of 0.3 and a maximum of 40 that is 12 or less.
		if(wolf.func_110143_aJ() > wolf.func_110138_aP() * cfg.rivalryFleeHealth) return;

		// rivalPack is not null here, since valid required it. The loser then flees for
		// rivalryFleeSeconds times 20 ticks, and its members move to the rival.
		endDuel(rival, rivalPack, wolf, cfg, now);
		endDuel(wolf, pack, rival, cfg, now);
		WolfPackDebug.log(wolf, "lost the duel against {}: flees, pack goes over", WolfPackDebug.describe(rival));
		pack.startFleeing(rival, now + cfg.rivalryFleeSeconds * 20L);
		transferPack(wolf, rival, cfg);
	}

	/**
	 * Sets a cooldown of rivalryCooldownSeconds times 20 ticks and restarts only hurt-by-target
	 * tasks. Revenge and target are cleared only when they point at the rival.
	 */
	private static void endDuel(EntityWolf wolf, EntityAIWolfPack pack, EntityWolf rival, WolfPackConfig cfg, long now)
	{
		pack.endDuel(now + cfg.rivalryCooldownSeconds * 20L);
		restartTargetTasks(wolf, action -> action instanceof EntityAIHurtByTarget);
		if(wolf.func_70643_av() == rival) wolf.func_70604_c(null);
		if(wolf.func_70638_az() == rival) wolf.func_70624_b(null);
	}

	/** Moves members of the losing alpha's pack over to the winner's, as far as the max pack size allows. */
	private static void transferPack(EntityWolf loser, EntityWolf winner, WolfPackConfig cfg)
	{
		// size starts at the winner's count including the winner. With maxPackSize 6 and a winner
		// pack of 4, two members move over and the rest become packless.
		int size = countPack(winner);
		for(EntityWolf member : getPackMembers(loser))
		{
			if(size < cfg.maxPackSize)
			{
				setPackAlpha(member, winner);
				size++;
			}
			else setPackAlpha(member, null);
		}
	}

	/** Busy while targeting anything but a player, or while being attacked by anything but another wolf. */
	private static boolean isBusyFighting(EntityWolf wolf)
	{
		EntityLivingBase target = wolf.func_70638_az();
		if(target != null && !(target instanceof EntityPlayer)) return true;
		EntityLivingBase revenge = wolf.func_70643_av();
		return revenge != null && !(revenge instanceof EntityWolf);
	}

	/**
	 * Works for any wolf with pack AI, whatever the parameter name says. During a duel every wolf
	 * except the rival is blocked; with no duel, all are blocked while fleeing and none otherwise.
	 */
	private static boolean isProtectedFrom(EntityWolf alpha, EntityWolf attacker)
	{
		EntityAIWolfPack pack = EntityAIWolfPack.of(alpha);
		if(pack == null) return false;
		EntityWolf rival = pack.getRival();
		if(rival != null) return rival != attacker;
		return pack.isFleeing();
	}

	/**
	 * Returns null when no UUID is stored under the key.
	 */
	@Nullable
	public static UUID getPackAlphaId(EntityWolf wolf)
	{
		NBTTagCompound data = wolf.getEntityData();
		return data.func_186855_b(PACK_ALPHA_KEY) ? data.func_186857_a(PACK_ALPHA_KEY) : null;
	}

	/**
	 * Both halves are removed first, so passing null clears the stored alpha and passing a wolf
	 * overwrites it. The alpha is not checked.
	 */
	public static void setPackAlpha(EntityWolf wolf, @Nullable EntityWolf alpha)
	{
		NBTTagCompound data = wolf.getEntityData();
		data.func_82580_o(PACK_ALPHA_KEY + "Most");
		data.func_82580_o(PACK_ALPHA_KEY + "Least");
		if(alpha != null) data.func_186854_a(PACK_ALPHA_KEY, alpha.func_110124_au());
	}

	public static boolean isValidAlpha(EntityWolf alpha, EntityWolf wolf)
	{
		return alpha.func_70089_S() && alpha.field_70170_p == wolf.field_70170_p && !alpha.func_70909_n() && isAlpha(alpha);
	}

	/**
	 * Returns the wolf's current alpha, joining one within packRadius if the stored one is gone.
	 * Returns null outside a WorldServer and for wolves that cannot be members, whose stored id is
	 * cleared.
	 */
	@Nullable
	public static EntityWolf updatePackMembership(EntityWolf wolf)
	{
		if(!(wolf.field_70170_p instanceof WorldServer)) return null;
		// Alphas, tamed wolves and child wolves never belong to a pack.
		if(isAlpha(wolf) || wolf.func_70909_n() || wolf.func_70631_g_())
		{
			if(getPackAlphaId(wolf) != null) setPackAlpha(wolf, null);
			return null;
		}
		UUID id = getPackAlphaId(wolf);
		if(id != null)
		{
			// The stored id is resolved through the world's UUID lookup. An entity that is not
			// found or no longer qualifies as an alpha clears the id before a new search.
			Entity entity = ((WorldServer)wolf.field_70170_p).func_175733_a(id);
			if(entity instanceof EntityWolf && isValidAlpha((EntityWolf)entity, wolf)) return (EntityWolf)entity;
			WolfPackDebug.log(wolf, "leaves its pack: alpha {} gone ({})", id.toString().substring(0, 8),
				WolfPackDebug.describe(entity));
			setPackAlpha(wolf, null);
		}
		EntityWolf alpha = findJoinableAlpha(wolf, ForgeConfigHandler.wolfpack.packRadius);
		if(alpha != null)
		{
			WolfPackDebug.log(wolf, "joins pack of {}", WolfPackDebug.describe(alpha));
			setPackAlpha(wolf, alpha);
		}
		return alpha;
	}

	/**
	 * Candidates are sorted nearest first. The loop stops at the first one beyond the radius and
	 * returns the nearest whose count, members plus the alpha, is below maxPackSize; with a
	 * maximum of 5, an alpha with 4 members is full.
	 */
	@Nullable
	public static EntityWolf findJoinableAlpha(EntityWolf wolf, double radius)
	{
		List<EntityWolf> alphas = wolf.field_70170_p.func_175647_a(EntityWolf.class,
			wolf.func_174813_aQ().func_186662_g(radius),
			candidate -> candidate != null && candidate != wolf && isValidAlpha(candidate, wolf));
		alphas.sort(Comparator.comparingDouble(wolf::func_70068_e));
		int maxSize = ForgeConfigHandler.wolfpack.maxPackSize;
		for(EntityWolf alpha : alphas)
		{
			if(wolf.func_70068_e(alpha) > radius * radius) break;
			if(countPack(alpha) < maxSize) return alpha;
		}
		return null;
	}

	/**
	 * Dead members and those with func_70909_n true are excluded, even when they still store this
	 * alpha's id.
	 */
	public static List<EntityWolf> getPackMembers(EntityWolf alpha)
	{
		UUID id = alpha.func_110124_au();
		return alpha.field_70170_p.func_175647_a(EntityWolf.class, alpha.func_174813_aQ().func_186662_g(PACK_SCAN_RADIUS),
			other -> other != null && other != alpha && other.func_70089_S() && !other.func_70909_n() && id.equals(getPackAlphaId(other)));
	}

	/**
	 * The + 1 counts the alpha itself.
	 */
	public static int countPack(EntityWolf alpha)
	{
		return getPackMembers(alpha).size() + 1;
	}

	/**
	 * Returns null when the feature is off, the configured name is empty, func_145818_k_ is true,
	 * or the wolf is not an alpha.
	 */
	@Nullable
	public static String getAlphaName(EntityWolf wolf)
	{
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		if(!cfg.enabled || cfg.alphaName.isEmpty() || wolf.func_145818_k_() || !isAlpha(wolf)) return null;
		return cfg.alphaName;
	}

	/**
	 * Stalk and retrieve targets are checked only when field_72995_K is false; otherwise only the
	 * first two checks decide.
	 */
	public static boolean isHunting(EntityWolf wolf)
	{
		if(wolf.func_70919_bu() || wolf.func_70638_az() != null) return true;
		if(wolf.field_70170_p.field_72995_K) return false;
		EntityAIWolfPack pack = EntityAIWolfPack.of(wolf);
		return pack != null && (pack.getStalkTarget() != null || pack.getRetrieveTarget() != null);
	}

	/**
	 * Unlike findJoinableAlpha, pack size and world are ignored. Starting best at radius squared
	 * drops box corners, and with <= the later of two equal candidates wins.
	 */
	@Nullable
	public static EntityWolf findNearestAlpha(EntityWolf wolf, double radius)
	{
		List<EntityWolf> alphas = wolf.field_70170_p.func_175647_a(EntityWolf.class,
			wolf.func_174813_aQ().func_186662_g(radius), candidate ->
			candidate != null && candidate != wolf && candidate.func_70089_S() && !candidate.func_70909_n() && isAlpha(candidate));
		EntityWolf nearest = null;
		double best = radius * radius;
		for(EntityWolf alpha : alphas)
		{
			double distSq = wolf.func_70068_e(alpha);
			if(distSq <= best)
			{
				best = distSq;
				nearest = alpha;
			}
		}
		return nearest;
	}

	/**
	 * A condition of 0 or less always hunts, 1 needs the night check, 2 needs cold, and 3 or more
	 * accepts either.
	 */
	public static boolean isHuntingWeather(EntityWolf wolf)
	{
		int condition = ForgeConfigHandler.wolfpack.huntCondition;
		if(condition <= 0) return true;
		if((condition == 1 || condition >= 3) && isNight(wolf)) return true;
		return (condition == 2 || condition >= 3) && isCold(wolf);
	}

	private static boolean isNight(EntityWolf wolf)
	{
		// True for the second half of each 24000-tick cycle: 13000 counts, while 25000 wraps to
		// 1000 and does not.
		return wolf.field_70170_p.func_72820_D() % 24000 >= 12000;
	}

	/**
	 * Always false without the Simple Difficulty mod loaded or when it reports no temperature.
	 */
	private static boolean isCold(EntityWolf wolf)
	{
		if(!ModLoadedUtil.simpledifficulty.isLoaded()) return false;
		Integer temperature = SimpleDifficultyTemperature.getWorldTemperature(wolf.field_70170_p, new BlockPos(wolf));
		return temperature != null && temperature <= ForgeConfigHandler.wolfpack.coldTemperature;
	}

	public static boolean isHoldingCalmingItem(EntityPlayer player)
	{
		return isCalmingItem(player.func_184614_ca()) || isCalmingItem(player.func_184592_cb());
	}

	private static boolean isCalmingItem(ItemStack stack)
	{
		String id = getItemId(stack);
		return id != null && findCalmingEntry(id) != null;
	}

	/**
	 * Entries are comma-separated and trimmed. The first entry whose first field equals the id
	 * wins, and all of its fields are returned.
	 */
	@Nullable
	private static String[] findCalmingEntry(String id)
	{
		for(String entry : ForgeConfigHandler.wolfpack.calmingItems)
		{
			String[] parts = entry.split(",");
			for(int i = 0; i < parts.length; ++i) parts[i] = parts[i].trim();
			if(parts[0].equals(id)) return parts;
		}
		return null;
	}

	/**
	 * A missing field falls back to the second field; a missing or unparsable value gives 1, and
	 * values are raised to at least 1. For "minecraft:bone,4", part 2 gives 4; for
	 * "minecraft:bone" it gives 1.
	 */
	private static int getAmount(String id, int part)
	{
		String[] entry = findCalmingEntry(id);
		if(entry == null) return 1;
		String value = entry.length > part ? entry[part] : (entry.length > 1 ? entry[1] : null);
		if(value == null) return 1;
		try
		{
			return Math.max(1, Integer.parseInt(value));
		}
		catch(NumberFormatException e)
		{
			return 1;
		}
	}

	/**
	 * An empty stack, or an item with no registry name, gives null.
	 */
	@Nullable
	private static String getItemId(ItemStack stack)
	{
		if(stack.func_190926_b()) return null;
		ResourceLocation id = stack.func_77973_b().getRegistryName();
		return id != null ? id.toString() : null;
	}

	/**
	 * Only ids found in the item registry are kept, and the set is built again on each call.
	 */
	private static Set<String> getTameItems()
	{
		Set<String> items = new HashSet<>();
		for(String entry : ForgeConfigHandler.wolfpack.calmingItems)
		{
			String id = entry.split(",")[0].trim();
			if(!id.isEmpty() && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(id))) items.add(id);
		}
		return items;
	}

	/**
	 * The health multiplier is stored as multiplier minus 1 under operation 2, so 2.0 doubles
	 * maximum health. The old speed modifier is always removed, and follow range is set for an
	 * alpha, a member or neither.
	 */
	private static void applyAlphaStats(EntityWolf wolf, boolean heal)
	{
		WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
		boolean alpha = isAlpha(wolf);
		setModifier(wolf, SharedMonsterAttributes.field_111267_a, HEALTH_UUID, "FendaLin alpha wolf health",
			alpha ? cfg.alphaHealthMultiplier : 1D);
		setModifier(wolf, SharedMonsterAttributes.field_111263_d, OLD_ALPHA_SPEED_UUID, "", 1D);
		setFollowRange(wolf, alpha ? cfg.alphaFollowRange : (getPackAlphaId(wolf) != null ? cfg.memberFollowRange : -1D));
		// A new alpha is healed to full. Any other wolf is only capped, so health does not exceed
		// a maximum that has dropped.
		if(heal) wolf.func_70606_j(wolf.func_110138_aP());
		else if(wolf.func_110143_aJ() > wolf.func_110138_aP()) wolf.func_70606_j(wolf.func_110138_aP());
	}

	/**
	 * The existing modifier is always removed first, so a multiplier of exactly 1 leaves the
	 * attribute without one.
	 */
	private static void setModifier(EntityWolf wolf, IAttribute attribute, UUID uuid, String name, double multiplier)
	{
		IAttributeInstance instance = wolf.func_110148_a(attribute);
		if(instance == null) return;
		if(instance.func_111127_a(uuid) != null) instance.func_188479_b(uuid);
		if(multiplier != 1D) instance.func_111121_a(new AttributeModifier(uuid, name, multiplier - 1D, 2));
	}
}
