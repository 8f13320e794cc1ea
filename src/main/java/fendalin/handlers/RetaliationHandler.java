package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.RetaliationConfig;
import fendalin.entity.ai.EntityAIPanicUnlessFighting;
import fendalin.entity.ai.EntityAIRetaliateMelee;
import fendalin.entity.ai.EntityAIRetaliateTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Makes mobs listed in the retaliation config fight back.
 *
 * <ol>
 *   <li>{@link #shouldFightPlayer(EntityLiving, Entity)} is the
 *       "does this mob fight this attacker" gate. It checks that the
 *       attacker is a player outside creative and spectator mode, the
 *       {@code enabled} flag, the presence of a config entry for this mob,
 *       ownership (tamed mobs) and the baby filter.</li>
 *   <li>{@link #wrapPanic(EntityCreature)} walks an EntityCreature's task
 *       list, finds every EntityAIPanic instance, and replaces each one
 *       with {@link EntityAIPanicUnlessFighting} at the same priority.</li>
 * </ol>
 */
public class RetaliationHandler
{
    /**
     * Installs the retaliation tasks on every listed creature that joins
     * a server world.
     */
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event)
    {
        if (event.getWorld().field_72995_K) return;

        RetaliationConfig cfg = ForgeConfigHandler.retaliation;
        if (!cfg.enabled) return;

        Entity entity = event.getEntity();
        if (!(entity instanceof EntityCreature)) return;
        EntityCreature creature = (EntityCreature) entity;
        // A null result means the creature is not listed and gets no tasks.
        RetaliationConfig.Settings settings = cfg.get(creature);
        if (settings == null) return;

        // install the direct retaliation target task (priority 1
        // in the target selector) unless a hurt-by-target task is already there.
        if (!hasTask(creature.field_70715_bh, EntityAIHurtByTarget.class))
        {
            creature.field_70715_bh.func_75776_a(1, new EntityAIRetaliateTarget(creature));
        }

        // install the melee AI if the mob doesn't already have one, at
        // the configured priority.
        if (!hasMeleeAttack(creature))
        {
            // Speed and damage come from this mob's entry. Priority and cooldown are shared by all
            // listed mobs.
            creature.field_70714_bg.func_75776_a(cfg.attackPriority,
                    new EntityAIRetaliateMelee(creature, settings.speed, settings.damage, cfg.attackCooldown));
            // Panic is wrapped only when the melee task was added here. Mobs with their own melee
            // AI keep their plain panic tasks.
            wrapPanic(creature);
        }
    }

    /**
     * When a listed mob is killed by a living entity, alert nearby mobs
     * within {@link RetaliationConfig#killAlertRadius} - of the same entity
     * type, or of any listed type if {@code killAlertsAnyListed} is set.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingDeath(LivingDeathEvent event)
    {
        if (event.isCanceled()) return; // another mod already denied the death - don't pile on

        EntityLivingBase victim = event.getEntityLiving();
        if (victim.field_70170_p.field_72995_K) return;

        RetaliationConfig cfg = ForgeConfigHandler.retaliation;
        // A radius of zero or less turns kill alerts off even when retaliation is enabled.
        if (!cfg.enabled || cfg.killAlertRadius <= 0) return;

        ResourceLocation victimId = EntityList.func_191301_a(victim);
        // Only deaths of listed mobs with a registered id raise alerts.
        if (victimId == null || cfg.get(victimId) == null) return;

        // the killer
        Entity source = event.getSource().func_76346_g();
        // The killer must be a living entity other than the victim and still alive. Environmental
        // deaths, self-kills and dead killers send no alert.
        if (!(source instanceof EntityLivingBase) || source == victim || !source.func_70089_S()) return;
        EntityLivingBase killer = (EntityLivingBase) source;
        // creative and spectator players are never made targets
        if (killer instanceof net.minecraft.entity.player.EntityPlayer
                && (((net.minecraft.entity.player.EntityPlayer) killer).func_184812_l_()
                || ((net.minecraft.entity.player.EntityPlayer) killer).func_175149_v())) return;
        // If the killer shares the victim's id, no alert is sent. This keeps a pack from being
        // turned on its own kind.
        if (victimId.equals(EntityList.func_191301_a(killer))) return; // one mob killed by another of the same id

        // Candidates are live mobs other than the victim and the killer. They must share the
        // victim's id, or, with killAlertsAnyListed, have any config entry. Mobs with no
        // registered id never qualify.
        List<EntityLiving> nearby = victim.field_70170_p.func_175647_a(
                EntityLiving.class, victim.func_174813_aQ().func_186662_g(cfg.killAlertRadius),
                mob -> mob != null && mob != victim && mob != killer && mob.func_70089_S()
                        && (cfg.killAlertsAnyListed ? (EntityList.func_191301_a(mob) != null && cfg.get(EntityList.func_191301_a(mob)) != null) : EntityList.func_191301_a(mob) != null && EntityList.func_191301_a(mob).equals(victimId)));
        // The radius is compared squared to avoid a square root. A radius of 8 gives 64.
        double radiusSq = cfg.killAlertRadius * cfg.killAlertRadius;
        for (EntityLiving mob : nearby)
        {
            // The search box reaches killAlertRadius past the victim's box on each side, so its
            // corners lie outside the radius. This squared-distance check trims the hits to a
            // sphere.
            if (mob.func_70068_e(victim) > radiusSq) continue;
            if (!canFight(mob)) continue;
            // the mob is already targeting the killer
            if (Objects.equals(mob.func_70638_az(), killer)) continue;
            mob.func_70604_c(killer);
        }
    }

    /**
     * Does this mob fight the given attacker: the attacker must be a player
     * outside creative and spectator mode, retaliation must be enabled, the
     * mob must be listed in the config, and tamed / baby protection must
     * not say "no".
     */
    public static boolean shouldFightPlayer(EntityLiving mob, Entity attacker)
    {
        if (!(attacker instanceof EntityPlayer)) return false;
        // Creative or spectator attackers, a disabled config, an unlisted mob, or a tamed or
        // protected baby all give false.
        if (!((EntityPlayer) attacker).func_184812_l_() && !((EntityPlayer) attacker).func_175149_v()
                && ForgeConfigHandler.retaliation.enabled && ForgeConfigHandler.retaliation.get(mob) != null
                && canFight(mob))
            return true;
        return false;
    }

    /**
     * Tamed mobs and (if disabled) baby mobs are left alone regardless of
     * whether they're listed in retaliation config.
     */
    public static boolean canFight(EntityLiving mob)
    {
        if (isTamed(mob)) return false;
        // Untamed adults can always fight. Babies fight only when babiesFightBack is set.
        return ForgeConfigHandler.retaliation.babiesFightBack || !mob.func_70631_g_();
    }

    public static boolean isTamed(EntityLiving mob)
    {
        // A mob with an owner set counts as tamed. Horses are also checked through their own tame
        // flag.
        if (mob instanceof net.minecraft.entity.IEntityOwnable
                && ((net.minecraft.entity.IEntityOwnable) mob).func_184753_b() != null)
            return true;
        return mob instanceof AbstractHorse && ((AbstractHorse) mob).func_110248_bS();
    }

    private static boolean hasTask(EntityAITasks tasks, Class<? extends EntityAIBase> cls)
    {
        for (EntityAITasks.EntityAITaskEntry e : tasks.field_75782_a)
        {
            if (cls.isInstance(e.field_75733_a)) return true;
        }
        return false;
    }

    private static boolean hasMeleeAttack(EntityCreature creature)
    {
        for (EntityAITasks.EntityAITaskEntry e : creature.field_70714_bg.field_75782_a)
        {
            if (e.field_75733_a instanceof EntityAIAttackMelee) return true;
            // also catch anything else we'd consider "melee attack" so we
            // don't double up.
            if (e.field_75733_a.getClass().getSimpleName().contains("AttackMelee")) return true;
        }
        return false;
    }

    /**
     * Replace every EntityAIPanic in the creature's normal AI with
     * our wrapper, keeping each task's priority.
     */
    private static void wrapPanic(EntityCreature creature)
    {
        // collect first so we don't mutate the list while iterating
        List<EntityAITasks.EntityAITaskEntry> panics = new java.util.ArrayList<>();
        for (EntityAITasks.EntityAITaskEntry e : creature.field_70714_bg.field_75782_a)
        {
            if (e.field_75733_a instanceof EntityAIPanic) panics.add(e);
        }
        for (EntityAITasks.EntityAITaskEntry e : panics)
        {
            // The original task is removed and then re-added inside the wrapper at its old
            // priority. The wrapper keeps the original instance rather than a new panic task.
            creature.field_70714_bg.func_85156_a(e.field_75733_a);
            creature.field_70714_bg.func_75776_a(e.field_75731_b, new EntityAIPanicUnlessFighting(creature, e.field_75733_a));
        }
    }
}
