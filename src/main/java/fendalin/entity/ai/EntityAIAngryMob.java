/*
 * Makes a mob turn on players by chance: each player it can see gets one random roll per sighting
 * against the config entry's chance, and the first win becomes its target. A missing entry, a
 * chance of zero or less, a tamed mob, or an age the entry turns off stops the task from starting,
 * and taming also ends a chase in progress. The set of rolled players lives as long as the task
 * and is cleared when it stops, so a new sighting after that gets a fresh roll.
 */
package fendalin.entity.ai;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.AngryMobConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class EntityAIAngryMob extends EntityAINearestAttackableTarget<EntityPlayer> {

    private final EntityCreature creature;
    /**
     * Players already rolled while still in view; it is pruned to the visible list on each start
     * check.
     */
    private final Set<EntityPlayer> rolledThisSighting = new HashSet<>();

    private final AngryMobConfig.Entry cfgEntry;

    public EntityAIAngryMob(EntityCreature creature, AngryMobConfig.Entry cfgEntry) {
        super(creature, EntityPlayer.class, 0, true, false, null);
        this.creature = creature;
        this.cfgEntry = cfgEntry;
    }

    @Override
    public boolean func_75250_a() {
        if (cfgEntry == null || cfgEntry.chance <= 0.0F) {
            return false;
        }

        if (isTamed()) {
            return false;
        }
        
        // A baby passes only if the entry's baby flag is set, and an adult only if its adult flag
        // is; baby false with adult true lets only grown mobs roll.
        if (creature.func_70631_g_() ? !cfgEntry.baby : !cfgEntry.adult) {
            return false;
        }

        List<EntityPlayerMP> visible = creature.field_70170_p.<EntityPlayerMP>func_175661_b(EntityPlayerMP.class, this.field_82643_g);
        visible.sort(this.field_75306_g);
        // Dropping players who are no longer visible means one who leaves and comes back is rolled
        // again.
        rolledThisSighting.retainAll(visible);

        for (EntityPlayer player : visible) {
            // add returns false for a player already rolled, so each gets at most one roll per
            // sighting, nearest first after the sort.
            if (!rolledThisSighting.add(player)) {
                continue;
            }
            if (creature.func_70681_au().nextFloat() < cfgEntry.chance) {
                this.field_75309_a = player;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles) {
        if (target == null) {
            return false;
        }

        double followRange = this.func_111175_f();
        // Targets at or beyond follow range are rejected, compared as squares, before the parent's
        // own checks run.
        if (creature.func_70068_e(target) >= followRange * followRange) {
            return false;
        }

        return super.func_75296_a(target, includeInvincibles);
    }

    @Override
    public void func_75249_e() {
        // Sets from config how long the target may stay unseen before the chase ends, and does so
        // before the parent's start step.
        this.func_190882_b(ForgeConfigHandler.angrymobs.loseSightTicks);
        super.func_75249_e();
    }

    @Override
    public boolean func_75253_b() {
        if (isTamed()) {
            return false;
        }

        return super.func_75253_b();
    }

    private boolean isTamed() {
        return creature instanceof EntityTameable && ((EntityTameable) creature).func_70909_n()
                || creature instanceof AbstractHorse && ((AbstractHorse) creature).func_110248_bS();
    }

    @Override
    public void func_75251_c() {
        super.func_75251_c();
        rolledThisSighting.clear();
    }

}
