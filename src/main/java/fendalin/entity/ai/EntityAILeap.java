package fendalin.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.WorldServer;

/**
 * leaps at a target that stands high enough above, either steered along a parabola or launched as
 * a plain ballistic jump; a knockback taken while steering can be turned into a homerun arc
 */
public class EntityAILeap extends EntityAIBase {

    private static final int RETRY_TICKS = 20;

    private static final int MAX_AIR_TICKS = 100;

    private static final double GRAVITY = 0.08D;

    private static final double VERTICAL_DRAG = 0.98D;

    private static final double HORIZONTAL_DRAG = 0.91D;

    private static final int MIN_ARC_TICKS = 6;

    private static final double MIN_ARC_HEIGHT = 1.25D;

    private static final double MAX_RISE_SPEED = 0.60D;

    private static final double MAX_ARC_DEVIATION = 1.5D;

    private static final double BLOCKS_PER_STRENGTH = 6.5D;

    private static final double MAX_HOMERUN_HEIGHT = 8.0D;

    private static final double MAX_HOMERUN_RISE_SPEED = 1.20D;

    private final EntityLiving mob;

    private final LeapSettings settings;

    private long nextAttemptTick;

    private int airTicks;

    private boolean steering;

    private double startX;

    private double startY;

    private double startZ;

    private double endX;

    private double endY;

    private double endZ;

    private double arcHeight;

    private int arcTicks;

    private int arcTick;

    private long homerunTick = -1;

    private float homerunStrength;

    private boolean homerunPending;

    private double homerunDirX;

    private double homerunDirZ;

    private float clangPower = -1.0F;

    private float trailStrength = 0.0F;

    private static final float CLANG_FULL_STRENGTH = 1.9F;

    private static final float TRAIL_FULL_STRENGTH = 2.9F;

    public EntityAILeap(EntityLiving mob, LeapSettings settings) {

        this.mob = mob;
        this.settings = settings;
        // 5 is the bits 1 and 4, so no other task holding either bit runs alongside the leap
        func_75248_a(5);
    }

    @Override
    public boolean func_75250_a() {

        long now = mob.field_70170_p.func_82737_E();
        // only a failed chance roll sets a retry delay; every other refusal below is checked again
        // on the next call
        if (now < nextAttemptTick) {
            return false;
        }
        if (!mob.field_70122_E || mob.func_184218_aH() || mob.func_70090_H() || mob.func_180799_ab()) {
            return false;
        }

        EntityLivingBase target = mob.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        // height is compared by feet position, so a negative minHeightAbove also allows lower
        // targets
        if (target.field_70163_u - mob.field_70163_u < settings.minHeightAbove) {
            return false;
        }

        double dx = target.field_70165_t - mob.field_70165_t;
        double dz = target.field_70161_v - mob.field_70161_v;
        double distSq = dx * dx + dz * dz;
        // horizontal range only, compared as squares to avoid a square root
        if (distSq < settings.minRange * settings.minRange || distSq > settings.maxRange * settings.maxRange) {
            return false;
        }
        if (settings.lineOfSight && !mob.func_70635_at().func_75522_a(target)) {
            return false;
        }

        // a chance of 1 always passes and 0 never does; a miss waits RETRY_TICKS (20) before the
        // next roll
        if (mob.func_70681_au().nextFloat() >= settings.chance) {
            nextAttemptTick = now + RETRY_TICKS;
            return false;
        }
        return true;
    }

    @Override
    public void func_75249_e() {

        EntityLivingBase target = mob.func_70638_az();
        // the target can be lost between the start check and here; nothing is reset in that case
        if (target == null) {
            return;
        }

        Random rand = mob.func_70681_au();

        // roll where to aim - exact on the target, or off-target by the rolled
        // inaccuracy in a random direction
        double aimX = target.field_70165_t;
        double aimZ = target.field_70161_v;
        double offset = settings.inaccuracy.roll(rand);
        if (offset > 0.0D) {
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            aimX += Math.cos(angle) * offset;
            aimZ += Math.sin(angle) * offset;
        }

        // the length of the leap is rolled directly when leapDistance is set,
        // otherwise it scales with the distance to the aim point
        double dx = aimX - mob.field_70165_t;
        double dz = aimZ - mob.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);

        double fixed = settings.leapDistance.roll(rand);
        // for example a distance of 8 and a multiplier of 1.2 give a 9.6 block leap
        double leapLength = fixed > 0.0D ? fixed : dist * settings.distanceMultiplier.roll(rand);

        // vertical offset to the target, scaled back along with the length when the
        // leap is capped by maxLeapLength
        double heightDiff = target.field_70163_u - mob.field_70163_u;
        if (settings.maxLeapLength > 0.0D && leapLength > settings.maxLeapLength) {
            if (dist > 0.0001D) {
                // a 10 block distance capped to 6 scales a 4 block climb to 2.4; the min keeps it
                // from growing when only the multiplier pushed the length over the cap
                heightDiff *= Math.min(1.0D, settings.maxLeapLength / dist);
            }
            leapLength = settings.maxLeapLength;
        }

        // an aim point on the mob gives no direction instead of dividing by zero
        double dirX = dist > 0.0001D ? dx / dist : 0.0D;
        double dirZ = dist > 0.0001D ? dz / dist : 0.0D;

        // clears state left by an earlier leap, including an unfired homerun
        airTicks = 0;
        arcTick = 0;
        steering = false;
        homerunPending = false;
        mob.func_70661_as().func_75499_g();

        if (settings.arc && leapLength > 0.0001D) {
            startX = mob.field_70165_t;
            startY = mob.field_70163_u;
            startZ = mob.field_70161_v;

            endX = startX + dirX * leapLength;
            endY = startY + heightDiff;
            endZ = startZ + dirZ * leapLength;

            // the apex is at least the smaller of MIN_ARC_HEIGHT and a length-based
            // floor, the rolled fraction of the length, and high enough to clear a
            // higher target
            double minHeight = Math.min(MIN_ARC_HEIGHT, 0.35D + leapLength * 0.15D);
            arcHeight = Math.max(
                    Math.max(minHeight, leapLength * settings.arcHeight.roll(rand)),
                    heightDiff > 0.0D ? 0.5D + heightDiff * 0.5D : 0.0D);

            // arcSpeed is the horizontal rate per tick, slowed down for short leaps
            double speed = Math.max(0.05D, settings.arcSpeed.roll(rand)) * Math.min(1.0D, 0.5D + leapLength / 10.0D);
            int ticksForLength = (int) Math.ceil(leapLength / speed);
            // the parabola climbs 4 * arcHeight over the whole arc at its start, so this keeps the
            // first ticks under MAX_RISE_SPEED; a 1.25 apex needs ceil(8.33) = 9 ticks
            int ticksForRise = (int) Math.ceil(4.0D * arcHeight / MAX_RISE_SPEED);

            // a 6 block leap at 0.4 per tick needs 15 ticks for the length, which beats 9 for the
            // rise, so the arc takes 15 ticks
            arcTicks = Math.max(MIN_ARC_TICKS, Math.max(ticksForLength, ticksForRise));
            steering = true;
        } else {
            double vy = settings.verticalPower.roll(rand);
            if (leapLength > 0.0001D) {
                int flightTicks = flightTicks(vy, heightDiff);
                // horizontal motion shrinks by HORIZONTAL_DRAG each tick, so a start speed covers
                // speed * (1 - 0.91^n) / 0.09 blocks; 10 ticks give about 6.79, so 8 blocks need
                // about 1.18 per tick before the cap
                double distPerSpeed = (1.0D - Math.pow(HORIZONTAL_DRAG, flightTicks))
                        / (1.0D - HORIZONTAL_DRAG);
                double speed = Math.min(leapLength / distPerSpeed, settings.maxHorizontalSpeed);

                mob.field_70159_w = dirX * speed;
                mob.field_70179_y = dirZ * speed;
            }
            // set even for a zero length, which leaps straight up
            mob.field_70181_x = vy;
        }

        mob.field_70160_al = true;
        mob.func_70625_a(target, 360.0F, 360.0F);

        // the cooldown starts when the leap does
        nextAttemptTick = mob.field_70170_p.func_82737_E() + Math.max(0L, Math.round(settings.cooldown.roll(rand)));
    }

    /**
     * replays the vertical motion tick by tick and returns the first tick that is falling at or
     * below h; a target above the apex counts as reached at the apex, and a deep drop stops at
     * MAX_AIR_TICKS
     */
    private static int flightTicks(double vy, double h) {

        double y = 0.0D;
        double v = vy;
        for (int tick = 1; tick <= MAX_AIR_TICKS; tick++) {
            y += v;
            v = (v - GRAVITY) * VERTICAL_DRAG;
            if (v < 0.0D && y <= h) {
                return tick;
            }
        }
        return MAX_AIR_TICKS;
    }

    @Override
    public boolean func_75253_b() {

        // the first two ticks ignore the ground check, since the mob has not left the ground yet
        return airTicks < MAX_AIR_TICKS && (airTicks < 2 || !mob.field_70122_E);
    }

    @Override
    public void func_75251_c() {

        steering = false;
        homerunPending = false;
        // a clang still pending from a last-tick hit plays here before the task ends
        playClang();
        trailStrength = 0.0F;
    }

    private void spawnTrail() {

        if (trailStrength <= 0.0F || !(mob.field_70170_p instanceof WorldServer)) {
            return;
        }
        // landing ends the trail for good; the first two ticks are spared because the mob starts
        // on the ground
        if (airTicks > 2 && mob.field_70122_E) {
            trailStrength = 0.0F;
            return;
        }

        WorldServer world = (WorldServer) mob.field_70170_p;
        double x = mob.field_70165_t;
        double y = mob.field_70163_u + mob.field_70131_O * 0.5D;
        double z = mob.field_70161_v;
        double spread = mob.field_70130_N * 0.3D;
        // a full trail strength of 1 spawns 3 cloud and 5 crit particles per tick
        world.func_175739_a(EnumParticleTypes.CLOUD, x, y, z,
                1 + Math.round(2.0F * trailStrength), spread, spread, spread, 0.01D, new int[0]);
        world.func_175739_a(EnumParticleTypes.CRIT, x, y, z,
                2 + Math.round(3.0F * trailStrength), spread, spread, spread, 0.15D, new int[0]);
    }

    private void playClang() {

        // a negative power means nothing is pending; it is reset before playing so each hit sounds
        // once
        if (clangPower < 0.0F) {
            return;
        }

        float power = clangPower;
        clangPower = -1.0F;
        mob.field_70170_p.func_184148_a(null, mob.field_70165_t, mob.field_70163_u, mob.field_70161_v,
                SoundEvents.field_187689_f,
                SoundCategory.PLAYERS,
                0.5F + 0.5F * power, 1.1F + 0.6F * power + mob.func_70681_au().nextFloat() * 0.1F);
    }

    @Override
    public void func_75246_d() {

        playClang();

        // homerun - a hit during the leap launches the gathered strength as a fresh arc
        if (homerunPending) {
            // startHomerunArc zeroes airTicks and arcTick, so it has to run before the increments
            // for this tick to count as the first arc tick
            startHomerunArc();
        }
        airTicks++;
        if (steering) {
            arcTick++;
        }
        spawnTrail();

        if (settings.preventFallDamage) {
            // cleared every tick, so the whole leap lands without fall damage
            mob.field_70143_R = 0.0F;
        }

        if (steering) {
            steer();
        }
    }

    // hold the mob on the arc, advancing by the arc tick
    private void steer() {

        // collisions or liquid end the steering, but not on the first tick of the arc
        if (arcTick > 1 && (mob.field_70123_F
                || (mob.field_70124_G && !mob.field_70122_E)
                || mob.func_70090_H() || mob.func_180799_ab())) {
            stopSteering();
            return;
        }

        // knocked too far off the arc, give up the steering and carry on along the
        // current motion
        double now = (double) (arcTick - 1) / arcTicks;
        if (arcTick > 1 && distanceSqToArc(now) > MAX_ARC_DEVIATION * MAX_ARC_DEVIATION) {
            stopSteering();
            return;
        }

        // with 15 arc ticks, ticks 1 to 15 move to s = 1/15 through 1 and tick 16 hands off the
        // last frame's velocity
        if (arcTick > arcTicks) {
            // hand off the final frame's velocity so the mob keeps its motion once the
            // arc ends
            double s = 1.0D;
            double ds = 1.0D / arcTicks;
            mob.field_70159_w = arcX(s) - arcX(s - ds);
            mob.field_70181_x = arcY(s) - arcY(s - ds);
            mob.field_70179_y = arcZ(s) - arcZ(s - ds);
            steering = false;
            return;
        }

        double next = (double) arcTick / arcTicks;
        // motion is the gap from the current position to the next point, which also undoes drift
        // since the last tick
        mob.field_70159_w = arcX(next) - mob.field_70165_t;
        mob.field_70181_x = arcY(next) - mob.field_70163_u;
        mob.field_70179_y = arcZ(next) - mob.field_70161_v;
    }

    /**
     * returns true when the hit is taken over as a homerun; it counts only during a steered arc or
     * on the tick of an earlier homerun hit, since that hit clears steering
     */
    public boolean onKnockback(float strength, double ratioX, double ratioZ) {

        if (!settings.homerun) {
            return false;
        }

        long now = mob.field_70170_p.func_82737_E();
        boolean sameHit = homerunTick == now;
        if (!steering && !sameHit) {
            return false;
        }

        // the first hit locks in the direction the mob is flung, the negated
        // knockback ratio - later hits on the same tick only add to the strength
        if (!sameHit) {
            double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
            if (len > 0.0001D) {
                homerunDirX = -ratioX / len;
                homerunDirZ = -ratioZ / len;
            } else {
                // no direction from the hit, fly back toward the start of the leap
                double lx = startX - endX;
                double lz = startZ - endZ;
                double l = Math.sqrt(lx * lx + lz * lz);
                homerunDirX = l > 0.0001D ? lx / l : 0.0D;
                homerunDirZ = l > 0.0001D ? lz / l : 0.0D;
            }
            homerunStrength = 0.0F;
        }

        // strength adds up over every hit on the same tick
        homerunStrength += strength;
        homerunTick = now;
        steering = false;
        homerunPending = true;
        // a strength of 0.95 gives half clang power; the trail grows from 1.9 to 2.9, so 2.4 gives
        // a half strength trail
        clangPower = Math.min(1.0F, homerunStrength / CLANG_FULL_STRENGTH);
        trailStrength = homerunStrength > CLANG_FULL_STRENGTH
                ? Math.min(1.0F, (homerunStrength - CLANG_FULL_STRENGTH) / (TRAIL_FULL_STRENGTH - CLANG_FULL_STRENGTH))
                : 0.0F;

        return true;
    }

    // launch the gathered strength as a fresh arc in the locked direction
    private void startHomerunArc() {

        homerunPending = false;

        // knockback resistance shortens the flight linearly - a flight too short to
        // be worth it just stops the mob
        Random rand = mob.func_70681_au();
        double resistance = MathHelper
                .func_151237_a(mob.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e(), 0.0D,
                        1.0D);
        // a strength of 1 at power 1 gives 6.5 blocks, and a resistance of 0.4 cuts that to 3.9
        double length = Math.min(settings.homerunMax, homerunStrength * BLOCKS_PER_STRENGTH * settings.homerunPower)
                * (1.0D - resistance);
        if (length < 0.5D) {
            mob.field_70159_w = 0.0D;
            mob.field_70179_y = 0.0D;
            if (mob.field_70181_x > 0.0D) {
                mob.field_70181_x = 0.0D;
            }
            return;
        }

        startX = mob.field_70165_t;
        startY = mob.field_70163_u;
        startZ = mob.field_70161_v;

        endX = startX + homerunDirX * length;
        endZ = startZ + homerunDirZ * length;

        // the rise scales with the length, clamped between 0.5 and MAX_HOMERUN_HEIGHT
        double rise = MathHelper.func_151237_a(length * settings.arcHeight.roll(rand), 0.5D, MAX_HOMERUN_HEIGHT);
        endY = startY + rise;

        // the parabola adds a quarter of the rise on top of the straight climb at its middle
        arcHeight = rise / 4.0D;

        double speed = 0.5D + 0.3D * homerunStrength;
        int ticksForLength = (int) Math.ceil(length / speed);
        // at the start the climb and the parabola each add rise per arc, so the first ticks rise 2
        // * rise / arcTicks; a 2 block rise needs 4 ticks, and with 3.9 blocks at 0.8 per tick
        // needing 5, the 6 tick minimum wins
        int ticksForRise = (int) Math.ceil(2.0D * rise / MAX_HOMERUN_RISE_SPEED);

        arcTicks = Math.max(MIN_ARC_TICKS, Math.max(ticksForLength, ticksForRise));
        arcTick = 0;
        airTicks = 0;

        steering = true;
        mob.field_70160_al = true;
    }

    // drop off the arc, halving the horizontal motion and cancelling any upward motion
    private void stopSteering() {

        steering = false;
        mob.field_70159_w *= 0.5D;
        mob.field_70179_y *= 0.5D;
        if (mob.field_70181_x > 0.0D) {
            mob.field_70181_x = 0.0D;
        }
    }

    private double distanceSqToArc(double s) {

        double dx = arcX(s) - mob.field_70165_t;
        double dy = arcY(s) - mob.field_70163_u;
        double dz = arcZ(s) - mob.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    private double arcX(double s) {

        return startX + (endX - startX) * s;
    }

    private double arcZ(double s) {

        return startZ + (endZ - startZ) * s;
    }

    // a parabola through the start, the apex and the landing point
    private double arcY(double s) {

        // at s = 0.5 this is the midpoint height plus arcHeight
        return startY + (endY - startY) * s + 4.0D * arcHeight * s * (1.0D - s);
    }
}
