/*
 * Pulls an adult, untamed wolf that is not sitting and has no attack target toward its pack's
 * alpha. It starts only when the wolf is farther than packFollowDistance from the alpha and runs
 * until the wolf is within half of that, so it does not start and stop at a single boundary. The
 * alpha captured at start is used by the continue test and by updates, which repath only every
 * REPATH_INTERVAL ticks; reset drops both the alpha and the path.
 */
package fendalin.entity.ai;

import fendalin.config.ForgeConfigHandler;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityWolf;

// pulls an untamed wolf in behind its pack's alpha
public class EntityAIWolfFollowAlpha extends EntityAIBase {

    // ticks between path updates toward the alpha
    private static final int REPATH_INTERVAL = 10;

    private final EntityWolf wolf;
    private final EntityAIWolfPack pack;

    @Nullable
    private EntityWolf alpha = null;
    private int repathCooldown = 0;

    public EntityAIWolfFollowAlpha(EntityWolf wolf, EntityAIWolfPack pack) {

        this.wolf = wolf;
        this.pack = pack;
        // follow moves the wolf
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {

        if (!ForgeConfigHandler.wolfpack.enabled || wolf.func_70909_n() || wolf.func_70631_g_()
                || wolf.func_70906_o() || wolf.func_70638_az() != null) {
            return false;
        }

        this.alpha = pack.getPackAlpha();
        if (alpha == null) {
            return false;
        }

        double follow = ForgeConfigHandler.wolfpack.packFollowDistance;
        // Squared distances avoid a square root: a follow distance of 8 starts above 64, so beyond
        // 8 blocks.
        return wolf.func_70068_e(alpha) > follow * follow;
    }

    @Override
    public boolean func_75253_b() {

        // stops once within half the follow distance
        if (this.alpha == null || !this.alpha.func_70089_S() || wolf.func_70638_az() != null
                || pack.getPackAlpha() != alpha) {
            // A change of alpha also ends the task, so the next start captures the new alpha.
            return false;
        }

        double stop = ForgeConfigHandler.wolfpack.packFollowDistance * 0.5D;
        return wolf.func_70068_e(alpha) > stop * stop;
    }

    @Override
    public void func_75249_e() {

        // Zero makes the first update repath at once, since the pre-decrement gives -1.
        repathCooldown = 0;
    }

    @Override
    public void func_75251_c() {

        this.alpha = null;
        wolf.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {

        // With the cooldown at 10, the next nine updates count down and skip, and the tenth
        // repaths.
        if (this.alpha == null || --repathCooldown > 0) {
            return;
        }

        repathCooldown = REPATH_INTERVAL;
        wolf.func_70661_as().func_75497_a(alpha, 1.0D);
    }
}
