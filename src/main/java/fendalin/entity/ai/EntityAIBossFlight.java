/*
 * Takes over movement for a boss whose config allows flight. It starts when the mode is ALWAYS, or
 * when the living target is out of reach on foot, and it ends when neither holds or the target
 * dies. While running it turns gravity off, steers by adding to the motion fields each tick, faces
 * the target, and makes its own bow or melee attacks on a cooldown. The reach test is shared by
 * the start and continue checks and caches its path result for 20 calls. Stopping restores gravity
 * and clears the arms-raised pose.
 */
package fendalin.entity.ai;

import fendalin.config.folders.PlayerBossConfig;
import fendalin.entity.EntityPlayerBoss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;

/** Flies and/or hovers the boss over and around its target, per the entry's {@link PlayerBossConfig.Flight} block. */
public class EntityAIBossFlight extends EntityAIBase {
    private final EntityPlayerBoss boss;
    private int pathCheckCooldown;
    private boolean unreachable;
    private int attackCooldown;

    public EntityAIBossFlight(EntityPlayerBoss boss) {
        this.boss = boss;
        // Mutex bits 3 cover movement and looking, so other tasks that use those bits cannot run
        // alongside this one.
        this.func_75248_a(3);
    }

    private PlayerBossConfig.FlightMode mode() {
        PlayerBossConfig.BossEntry entry = boss.getEntry();
        // A boss with no config entry is treated as never flying.
        return entry == null ? PlayerBossConfig.FlightMode.NEVER : entry.flight.mode;
    }

    @Override
    public boolean func_75250_a() {
        PlayerBossConfig.FlightMode mode = mode();
        EntityLivingBase target = boss.func_70638_az();
        if (mode == PlayerBossConfig.FlightMode.NEVER || target == null || !target.func_70089_S()) {
            return false;
        }
        return mode == PlayerBossConfig.FlightMode.ALWAYS || isOutOfReach(target);
    }

    @Override
    public boolean func_75253_b() {
        PlayerBossConfig.FlightMode mode = mode();
        EntityLivingBase target = boss.func_70638_az();
        if (mode == PlayerBossConfig.FlightMode.NEVER || target == null || !target.func_70089_S()) {
            return false;
        }
        return mode == PlayerBossConfig.FlightMode.ALWAYS || isOutOfReach(target);
    }

    private boolean isOutOfReach(EntityLivingBase target) {
        // A height gap of more than 3 blocks counts as out of reach without any path search.
        if (Math.abs(target.field_70163_u - boss.field_70163_u) > 3.0D) {
            return true;
        }
        // The cooldown drops on every call from either check, so the path search runs about once
        // per 20 calls and the cached answer is used in between.
        if (--pathCheckCooldown <= 0) {
            pathCheckCooldown = 20;
            unreachable = boss.func_70661_as().func_75494_a(target) == null;
        }
        return unreachable;
    }

    @Override
    public void func_75249_e() {
        boss.func_189654_d(true);
        boss.func_70661_as().func_75499_g();
        // The first attack waits 10 ticks after takeoff.
        attackCooldown = 10;
    }

    @Override
    public void func_75251_c() {
        boss.func_189654_d(false);
        boss.func_184724_a(false);
        // Zeroing the cooldown makes the next reach check search for a path at once.
        pathCheckCooldown = 0;
    }

    @Override
    public void func_75246_d() {
        PlayerBossConfig.BossEntry entry = boss.getEntry();
        EntityLivingBase target = boss.func_70638_az();
        if (entry == null || target == null) {
            return;
        }
        PlayerBossConfig.Flight flight = entry.flight;
        boolean ranged = boss.isHoldingBow();

        double goalX;
        double goalY;
        double goalZ;
        if (ranged) {
            double dx = boss.field_70165_t - target.field_70165_t;
            double dz = boss.field_70161_v - target.field_70161_v;
            double len = Math.sqrt(dx * dx + dz * dz);
            // A boss straight above the target has no horizontal direction, so +X is used to avoid
            // dividing by zero.
            if (len < 0.01D) {
                dx = 1.0D;
                dz = 0.0D;
                len = 1.0D;
            }
            // The goal sits keepDistance out along the line from the target toward the boss: with
            // the boss at x 10, the target at x 0 and keepDistance 6, goalX is 6.
            goalX = target.field_70165_t + dx / len * flight.keepDistance;
            goalY = target.field_70163_u + flight.hoverHeight;
            goalZ = target.field_70161_v + dz / len * flight.keepDistance;
        } else {
            goalX = target.field_70165_t;
            // Lines up the two vertical centres: a target height of 1.8 and a boss height of 1.95
            // put the goal 0.075 below the target's feet.
            goalY = target.field_70163_u + (target.field_70131_O - boss.field_70131_O) * 0.5D;
            goalZ = target.field_70161_v;
        }

        double mx = goalX - boss.field_70165_t;
        double my = goalY - boss.field_70163_u;
        double mz = goalZ - boss.field_70161_v;
        double dist = Math.sqrt(mx * mx + my * my + mz * mz);
        // Beyond 0.3 blocks the boss speeds up by a fifth of flight.speed toward the goal each
        // tick; within that range it brakes by 20% per tick so it settles.
        if (dist > 0.3D) {
            double accel = flight.speed * 0.2D;
            boss.field_70159_w += mx / dist * accel;
            boss.field_70181_x += my / dist * accel;
            boss.field_70179_y += mz / dist * accel;
        } else {
            boss.field_70159_w *= 0.8D;
            boss.field_70181_x *= 0.8D;
            boss.field_70179_y *= 0.8D;
        }
        double speed = Math.sqrt(boss.field_70159_w * boss.field_70159_w + boss.field_70181_x * boss.field_70181_x + boss.field_70179_y * boss.field_70179_y);
        // Caps total velocity at flight.speed. With speed 0.5 and a current speed of 0.7, each axis is
        // scaled by about 0.714.
        if (speed > flight.speed) {
            double clamp = flight.speed / speed;
            boss.field_70159_w *= clamp;
            boss.field_70181_x *= clamp;
            boss.field_70179_y *= clamp;
        }

        boss.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double lookX = target.field_70165_t - boss.field_70165_t;
        double lookZ = target.field_70161_v - boss.field_70161_v;
        // Turns atan2 into degrees and shifts it by 90 to match Minecraft's yaw, so a target
        // straight along +Z gives a yaw of 0; the body yaw is set too so the model turns with it.
        boss.field_70177_z = (float) (MathHelper.func_181159_b(lookZ, lookX) * 57.29577951308232D) - 90.0F;
        boss.field_70761_aq = boss.field_70177_z;

        if (attackCooldown > 0) {
            attackCooldown--;
        }
        double distSq = boss.func_70068_e(target);
        if (ranged) {
            // The arms-raised pose is held for as long as a bow is held.
            boss.func_184724_a(true);
            // 1024 is 32 blocks squared; the shot also needs the target in sight, and after firing
            // the boss waits bowInterval ticks.
            if (attackCooldown <= 0 && distSq < 1024.0D && boss.func_70635_at().func_75522_a(target)) {
                boss.func_82196_d(target, 1.0F);
                attackCooldown = entry.bowInterval;
            }
        } else if (attackCooldown <= 0 && distSq <= boss.getMeleeReachSqr(target)) {
            boss.func_184609_a(EnumHand.MAIN_HAND);
            boss.func_70652_k(target);
            attackCooldown = 20;
        }
    }
}
