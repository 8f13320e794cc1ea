/*
 * Supplies target-selection tasks for player-boss mobs: a plain nearest-target factory, a revenge
 * task that passes the attacker on to allied bosses, and three nearest-target variants that add a
 * condition to, or replace, the parent's start check. Once a target is picked, the variants leave
 * keeping and dropping it to the parent task, since none of them overrides the continue check. The
 * revenge task and the anger gate read state from EntityPlayerBoss, so they need that type rather
 * than any creature.
 */
package fendalin.entity.ai;

import fendalin.config.folders.PlayerBossConfig;
import fendalin.entity.EntityPlayerBoss;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;

/**
 * Target AI variants for the player boss family.
 */
public class BossTargetAI {

    /** Build a standard nearest-{@code targetClass} targeter for the boss. */
    public static <T extends EntityLivingBase> EntityAINearestAttackableTarget<T> nearest(EntityCreature boss, Class<T> targetClass, boolean checkSight) {
        // A chance of 1 means the parent's random skip never fires, so the search runs on every
        // start check; the trailing false and null turn off the reachability test and the extra
        // filter.
        return new EntityAINearestAttackableTarget<>(boss, targetClass, 1, checkSight, false, null);
    }

    /** Counter-attack targeter that routes retaliation of allied bosses through respondTo/becomeAngryAt. */
    public static class HurtByTarget extends EntityAIHurtByTarget {
        private final EntityPlayerBoss boss;

        public HurtByTarget(EntityPlayerBoss boss, boolean callsHelp) {
            super(boss, callsHelp);
            this.boss = boss;
        }

        /**
         * Runs for each helper creature when the boss is hurt and help calls are on. Only another
         * player boss with the same AI kind answers: zombie-pigman bosses turn angry through
         * becomeAngryAt, and all others use respondTo. Every other creature returns early, so the
         * parent's default of setting its target never runs.
         */
        @Override
        protected void func_179446_a(EntityCreature creature, EntityLivingBase target) {
            if (!(creature instanceof EntityPlayerBoss)) {
                return;
            }
            EntityPlayerBoss ally = (EntityPlayerBoss) creature;
            if (ally.getAI() != boss.getAI()) {
                return;
            }
            if (boss.getAI() == PlayerBossConfig.BossAI.ZOMBIE_PIGMAN) {
                ally.becomeAngryAt(target);
            } else {
                ally.respondTo(target);
            }
        }
    }

    /** Nearest-target targeting that only engages in darkness. */
    public static class InDark<T extends EntityLivingBase> extends EntityAINearestAttackableTarget<T> {
        public InDark(EntityCreature boss, Class<T> targetClass) {
            super(boss, targetClass, 1, true, false, null);
        }

        @Override
        public boolean func_75250_a() {
            // Brightness is tested first, so in lit places below the 0.5 limit the parent's entity
            // search is skipped entirely.
            return this.field_75299_d.func_70013_c() < 0.5F && super.func_75250_a();
        }
    }

    /** Nearest-player targeting only while the boss is angry. */
    public static class WhileAngry extends EntityAINearestAttackableTarget<EntityPlayer> {
        private final EntityPlayerBoss boss;

        public WhileAngry(EntityPlayerBoss boss) {
            super(boss, EntityPlayer.class, 1, true, false, null);
            this.boss = boss;
        }

        @Override
        public boolean func_75250_a() {
            // Anger is checked before the search, so a calm boss never scans for players.
            return boss.isAngry() && super.func_75250_a();
        }
    }

    /** Engage a player who is staring at the boss without a pumpkin helmet. */
    public static class Stare extends EntityAINearestAttackableTarget<EntityPlayer> {
        public Stare(EntityCreature boss) {
            // A chance of 0 skips the parent's random gate, and sight is off here because
            // isStaring runs its own line-of-sight test.
            super(boss, EntityPlayer.class, 0, false, false, null);
        }

        @Override
        public boolean func_75250_a() {
            double maxRange = this.func_111175_f();
            EntityPlayer nearest = null;
            // Works on squared distances: a follow range of 16 starts the bound at 256, and each
            // accepted player lowers it, so the nearest staring player is the one left.
            double nearestDist = maxRange * maxRange;

            for (EntityPlayer player : this.field_75299_d.field_70170_p.field_73010_i) {
                double dist = this.field_75299_d.func_70068_e(player);
                if (dist >= nearestDist) {
                    continue;
                }
                if (!this.func_75296_a(player, false)) {
                    continue;
                }
                if (!isStaring(player)) {
                    continue;
                }
                nearestDist = dist;
                nearest = player;
            }

            // Stores the pick, or null, where the parent's start step reads its target.
            this.field_75309_a = nearest;
            return nearest != null;
        }

        private boolean isStaring(EntityPlayer player) {
            // Armour slot 3 is the head slot; a pumpkin worn there stops the stare from counting.
            ItemStack helmet = player.field_71071_by.field_70460_b.get(3);
            if (helmet.func_77973_b() == Item.func_150898_a(Blocks.field_150423_aK)) {
                return false;
            }

            Vec3d look = player.func_70676_i(1.0F).func_72432_b();
            // Vector from the player's eye height to the boss's eye height.
            Vec3d toBoss = new Vec3d(
                this.field_75299_d.field_70165_t - player.field_70165_t,
                this.field_75299_d.func_174813_aQ().field_72338_b + this.field_75299_d.func_70047_e() - (player.field_70163_u + player.func_70047_e()),
                this.field_75299_d.field_70161_v - player.field_70161_v);
            double dist = toBoss.func_72433_c();
            // The allowed angle narrows with distance: at 10 blocks the dot product must exceed
            // 0.9975, at 1 block 0.975, and the player must also see the boss.
            return look.func_72430_b(toBoss.func_72432_b()) > 1.0 - 0.025 / dist && player.func_70685_l(this.field_75299_d);
        }
    }
}
