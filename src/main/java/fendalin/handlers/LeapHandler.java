package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LeapConfig;
import fendalin.entity.ai.EntityAILeap;
import fendalin.entity.ai.LeapSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Equips configured mobs with {@link EntityAILeap} on world join.
 */
public class LeapHandler {

    /** Key under the entity's {@code getEntityData} that overrides the config on one mob. */
    public static final String NBT_KEY = "FendaLinLeap";

    /** How many ticks a freshly-spawned candidate's flags keep being re-tested. */
    private static final int RECHECK_TICKS = 20;

    /** Freshly-spawned candidates whose flags are still being re-tested. */
    private static final Map<EntityLiving, Integer> PENDING = new WeakHashMap<>();

    // LOW, so an attack task that another join handler adds (RetaliationHandler's melee) is there for leapPriority
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getWorld().field_72995_K) return;
        if (!ForgeConfigHandler.leap.enabled) return;

        Entity entity = event.getEntity();
        if (!(entity instanceof EntityLiving)) return;
        EntityLiving mob = (EntityLiving) entity;
        // Join fires again for a mob already in the world, and this check keeps it from getting a
        // second leap task.
        if (hasLeap(mob)) return; // already equipped

        tryAttach(mob);

        // A freshly-spawned mob's flags may not be set yet, so a flag-gated leap has to wait for
        // them. Ungated leaps were attached above without waiting.
        if (!ForgeConfigHandler.leap.getByFlag().isEmpty() && matchingFlag(mob) == null) {
            // A mob that already matches a flag is not queued, because its flag rule was used by
            // tryAttach above.
            PENDING.put(mob, RECHECK_TICKS);
        }
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;
        // This runs for every living entity each tick, so return at once when nothing is waiting.
        if (PENDING.isEmpty()) return;

        Integer ticksLeft = PENDING.get(entity);
        if (ticksLeft == null) return;
        // Only EntityLiving instances are ever put into PENDING, so this cast holds.
        EntityLiving mob = (EntityLiving) entity;

        if (matchingFlag(mob) != null) { // the flag arrived: re-attach with its rule
            // The leap attached at join came from an id rule or the defaults, so it is removed
            // before the flag rule is attached.
            removeLeap(mob);
            tryAttach(mob);
            PENDING.remove(mob);
        } else if (ticksLeft <= 1) { // out of re-checks
            PENDING.remove(mob);
        } else {
            PENDING.put(mob, ticksLeft - 1);
        }
    }

    /**
     * Passes knockback to the mob's leap AI and cancels it when the AI reports that it handled it.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onKnockBack(LivingKnockBackEvent event) {
        if (!(event.getEntityLiving() instanceof EntityLiving)) return;
        EntityLiving mob = (EntityLiving) event.getEntityLiving();
        if (mob.field_70170_p.field_72995_K) return;

        // Only the first leap task found gets the knockback, and the loop stops there whether or
        // not it cancelled the event.
        for (EntityAITasks.EntityAITaskEntry task : mob.field_70714_bg.field_75782_a) {
            if (task.field_75733_a instanceof EntityAILeap) {
                if (((EntityAILeap) task.field_75733_a).onKnockback(event.getStrength(), event.getRatioX(), event.getRatioZ())) {
                    event.setCanceled(true);
                }
                return;
            }
        }
    }

    private static boolean hasLeap(EntityLiving mob) {
        return mob.field_70714_bg.field_75782_a.stream().anyMatch(t -> t.field_75733_a instanceof EntityAILeap);
    }

    private static void removeLeap(EntityLiving mob) {
        List<EntityAIBase> leaps = new ArrayList<>();
        for (EntityAITasks.EntityAITaskEntry task : mob.field_70714_bg.field_75782_a) {
            if (task.field_75733_a instanceof EntityAILeap) leaps.add(task.field_75733_a);
        }
        // Collected first so the task list is not modified while it is iterated.
        for (EntityAIBase leap : leaps) mob.field_70714_bg.func_85156_a(leap);
    }

    /** The flag-keyed rule matching this mob's forge data, if any. Checked before everything else. */
    @Nullable
    private static LeapSettings matchingFlag(EntityLiving mob) {
        NBTTagCompound forgeData = mob.getEntityData();
        for (Map.Entry<String, LeapSettings> flagRule : ForgeConfigHandler.leap.getByFlag().entrySet()) {
            // If several flags are set, the first match in the map's iteration order wins.
            if (forgeData.func_74767_n(flagRule.getKey())) return flagRule.getValue();
        }
        return null;
    }

    /**
     * Lets another system ask FendaLin to consider equipping leap AI on
     * {@code mob} right now.
     *
     * @return {@code true} if the mob ends up holding a leap - either newly
     *         attached or one it already had
     */
    public static boolean recheck(EntityLiving mob) {
        if (mob.field_70170_p.field_72995_K || !ForgeConfigHandler.leap.enabled) return false;
        // A mob that already has a leap counts as a success and is left unchanged.
        if (hasLeap(mob)) return true;
        return tryAttach(mob);
    }

    private static boolean tryAttach(EntityLiving mob) {
        LeapSettings settings = resolve(mob);
        if (settings == null) return false;
        if (settings.removeVanillaLeap) mob.field_70714_bg.field_75782_a.removeIf(t -> t.field_75733_a instanceof EntityAILeapAtTarget);
        // placed ahead of attack tasks that would otherwise outrank it
        mob.field_70714_bg.func_75776_a(leapPriority(mob, settings.aiPriority), new EntityAILeap(mob, settings));
        return true;
    }

    /** The configured priority, moved ahead of any attack task at or before it. */
    private static int leapPriority(EntityLiving mob, int configured) {
        int priority = configured;

        for (EntityAITasks.EntityAITaskEntry task : mob.field_70714_bg.field_75782_a) {
            // Worked example: configured 5, melee at 3 gives 2, then another attack task at 2
            // gives 1. The value only falls, so list order does not matter. An attack task at 0
            // gives 0, which ties with it.
            if (isAttackTask(task.field_75733_a) && task.field_75731_b <= priority)
                priority = Math.max(0, task.field_75731_b - 1);
        }

        return priority;
    }

    private static boolean isAttackTask(EntityAIBase action) {
        if (action instanceof EntityAIAttackMelee) return true; // main melee AI
        if (action instanceof EntityAILeap) return false;
        // Any task whose simple class name contains "Attack" counts, including tasks from other
        // mods.
        return action.getClass().getSimpleName().contains("Attack");
    }

    /** The rule that applies, or {@code null} for "leave this mob alone". */
    @Nullable
    private static LeapSettings resolve(EntityLiving mob) {
        LeapConfig cfg = ForgeConfigHandler.leap;
        NBTTagCompound forgeData = mob.getEntityData();

        // Flag rules win over entity id rules.
        LeapSettings rule = matchingFlag(mob);
        if (rule == null) {
            ResourceLocation id = EntityList.func_191301_a(mob);
            if (id != null) rule = cfg.getByEntity().get(id);
        }

        // Type 10 is a compound tag. Its fields are applied to copy() of the rule instead of the
        // shared config object.
        if (forgeData.func_150297_b(NBT_KEY, 10)) { // per-mob override always wins
            return (rule != null ? rule : cfg.getDefaults()).copy().apply(forgeData.func_74775_l(NBT_KEY));
        } else if (forgeData.func_150297_b(NBT_KEY, 99)) { // numeric switch: false disables, true falls back to defaults
            // A zero value disables leap even when a flag or id rule matched. A non-zero value
            // gives mobs without a rule the defaults.
            if (!forgeData.func_74767_n(NBT_KEY)) return null;
            return rule != null ? rule : cfg.getDefaults();
        }

        // With no key, a mob that matches no flag or id rule gets no leap.
        return rule;
    }
}
