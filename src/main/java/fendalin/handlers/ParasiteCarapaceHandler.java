/*
 * Reduces damage to parasite entities from the srparasites namespace by spending a per-entity
 * carapace budget kept in the entity's persistent NBT, and keeps clients that track the entity
 * informed. The damage handler works out the wanted reduction from the divisor curve and spends
 * what the current budget allows. It then stores the new budget with the world time and a broken
 * flag, and broadcasts a sync packet. The tracking handler sends the same figures to a player who
 * starts watching the entity. Recovery is not ticked; getCurrentBudget adds rate × elapsed ticks
 * since the stored time whenever the budget is read.
 */
package fendalin.handlers;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SRParasiteConfig;
import fendalin.network.PacketHandler;
import fendalin.network.PacketSyncCarapace;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Gives parasites that are not on the blacklist a carapace that absorbs part
 * of incoming damage. The damage is divided by a divisor that ramps from
 * minDivisor to maxDivisor over the threshold range and is clamped to at
 * least 1; the absorbed part is drawn from the carapace budget until it runs out.
 */
public class ParasiteCarapaceHandler {

    /**
     * Only entities registered under this namespace get a carapace; getMaxBudget checks this.
     */
    private static final String SRP_NAMESPACE = "srparasites";

    /**
     * A sub-compound in the entity's Forge data that holds the other three keys.
     */
    private static final String KEY_CARAPACE = "FendaLinCarapace";
    private static final String KEY_AMOUNT = "Amount";
    private static final String KEY_TIME = "Time";
    private static final String KEY_BROKEN = "Broken";

    // Runs last so the carapace acts on the final damage amount
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        // Client worlds are skipped, so only the server changes and syncs the budget.
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof EntityParasiteBase)) return;

        SRParasiteConfig.CarapaceConfig config = ForgeConfigHandler.srparasites.carapace;
        if (config.onlyMelee && !isMelee(event.getSource())) return;

        float maxBudget = getMaxBudget(entity, config);
        // Zero means no carapace: a wrong namespace, a blacklisted id, or a product of max health
        // and multiplier that is not positive.
        if (maxBudget <= 0f) return;

        float amount = event.getAmount();
        // For example, 20 damage with divisor 4 wants 20 - 5 = 15 blocked. A divisor of 1 wants
        // nothing, so the handler returns early.
        float wantedReduction = amount - amount / getDivisor(amount, config);
        if (wantedReduction <= 0f) return;

        float budget = getCurrentBudget(entity, maxBudget, config);
        // With 6 budget left, the 15 is cut to 6 and the entity takes 14.
        float reduction = Math.min(wantedReduction, budget);

        event.setAmount(amount - reduction);

        NBTTagCompound data = getOrCreateCarapaceData(entity);
        // Stores the budget after the hit together with the current world time; getCurrentBudget
        // recovers from this pair later.
        data.func_74776_a(KEY_AMOUNT, budget - reduction);
        data.func_74772_a(KEY_TIME, entity.field_70170_p.func_82737_E());
        // Set once the budget reaches zero and never cleared here. It matters only when
        // carapaceBreaksPermanently is on.
        if (budget - reduction <= 0f) data.func_74757_a(KEY_BROKEN, true);

        PacketHandler.sendToAllTracking(
            new PacketSyncCarapace(entity.func_145782_y(), budget - reduction, maxBudget, getRecoveryRate(entity, config)),
            entity
        );
    }

    /**
     * A player who starts watching a parasite gets its current carapace state at once, without
     * waiting for the next hit.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        Entity target = event.getTarget();
        if (!(target instanceof EntityParasiteBase)) return;
        if (!(event.getEntityPlayer() instanceof EntityPlayerMP)) return;

        SRParasiteConfig.CarapaceConfig config = ForgeConfigHandler.srparasites.carapace;
        EntityLivingBase entity = (EntityLivingBase) target;
        float maxBudget = getMaxBudget(entity, config);
        if (maxBudget <= 0f) return;

        // Includes recovery for the packet but is not written back, so the stored data changes
        // only on damage.
        float budget = getCurrentBudget(target, maxBudget, config);
        PacketHandler.sendTo(
            new PacketSyncCarapace(target.func_145782_y(), budget, maxBudget, getRecoveryRate(target, config)),
            (EntityPlayerMP) event.getEntityPlayer()
        );
    }

    private static float getRecoveryRate(Entity entity, SRParasiteConfig.CarapaceConfig config) {
        // A permanently broken carapace recovers at 0, so its budget stays at the stored value.
        if (config.carapaceBreaksPermanently && getCarapaceData(entity).func_74767_n(KEY_BROKEN)) return 0f;
        return config.carapaceRecoverPerTick;
    }

    // Recovers lazily from the last-damage timestamp instead of ticking every parasite
    private static float getCurrentBudget(Entity entity, float maxBudget, SRParasiteConfig.CarapaceConfig config) {
        NBTTagCompound data = getCarapaceData(entity);
        // With no stored amount the entity has not been hit yet and starts full.
        float budget = data.func_74764_b(KEY_AMOUNT) ? data.func_74760_g(KEY_AMOUNT) : maxBudget;

        if (data.func_74764_b(KEY_TIME)) {
            // Clamped at 0 so that a stored time ahead of the current world time cannot drain the
            // budget.
            long elapsed = Math.max(0L, entity.field_70170_p.func_82737_E() - data.func_74763_f(KEY_TIME));
            budget += elapsed * getRecoveryRate(entity, config);
        }

        // For example, stored 10 plus 40 ticks at 0.5 per tick gives 30, which is then capped at
        // maxBudget.
        return Math.min(maxBudget, budget);
    }

    private static boolean isMelee(DamageSource source) {
        Entity trueSource = source.func_76346_g();
        if (trueSource == null) return false;
        // Counts as melee only when the direct source is the attacker itself, so projectiles fired
        // by an entity fail. Neither of the next two flags may be set.
        return source.func_76364_f() == trueSource
            && !source.func_76352_a()
            && !source.func_82725_o();
    }

    private static float getMaxBudget(EntityLivingBase entity, SRParasiteConfig.CarapaceConfig config) {
        ResourceLocation key = EntityList.func_191301_a(entity);
        if (key == null || !SRP_NAMESPACE.equals(key.func_110624_b())) return 0f;
        if (config.carapaceMobBlacklist.contains(key.func_110623_a())) return 0f;
        return entity.func_110138_aP() * config.carapaceHealthMultiplier;
    }

    private static float getDivisor(float amount, SRParasiteConfig.CarapaceConfig config) {
        float range = config.maxDmgThreshold - config.minDmgThreshold;
        // With no threshold range, the divisor jumps at maxDmgThreshold and skips the floor of 1
        // applied below.
        if (range <= 0f) return amount >= config.maxDmgThreshold ? config.maxDivisor : config.minDivisor;

        // A linear blend. With thresholds 5 and 25 and divisors 1 and 5, 15 damage gives progress
        // 0.5 and divisor 3; amounts outside the range use the end divisors.
        float progress = MathHelper.func_76131_a((amount - config.minDmgThreshold) / range, 0f, 1f);
        // The floor of 1 stops this branch from ever raising damage.
        return Math.max(1f, config.minDivisor + progress * (config.maxDivisor - config.minDivisor));
    }

    private static NBTTagCompound getOrCreateCarapaceData(Entity entity) {
        NBTTagCompound forgeData = entity.getEntityData();
        // Creates and attaches the sub-compound when absent, so the writes in onLivingDamage
        // persist on the entity.
        if (!forgeData.func_150297_b(KEY_CARAPACE, 10)) {
            forgeData.func_74782_a(KEY_CARAPACE, new NBTTagCompound());
        }
        return forgeData.func_74775_l(KEY_CARAPACE);
    }

    private static NBTTagCompound getCarapaceData(Entity entity) {
        // Read-only: when the key is absent, the returned compound is empty and not attached, so
        // missing keys read as defaults.
        return entity.getEntityData().func_74775_l(KEY_CARAPACE);
    }
}
