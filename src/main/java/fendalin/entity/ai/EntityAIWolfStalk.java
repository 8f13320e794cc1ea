package fendalin.entity.ai;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.handlers.WolfPackHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Keeps the wolf at {@code stalkDistance} from the pack's stalk target.
 * <p>
 * Each wolf picks a spot on a ring around the target that is not taken by another wolf, so the
 * pack spreads out around the target instead of following one another.
 */
public class EntityAIWolfStalk extends EntityAIBase
{
    /** How often to path to a new ring position. */
    private static final int REPATH_INTERVAL = 10;

    /**
     * Stop re-issuing the path once the wolf is within this distance of the ideal ring distance and
     * already near its chosen spot, otherwise it'll jitter back and forth trying to hit exact blocks.
     */
    private static final double DISTANCE_TOLERANCE = 1.5;

    /** Minimum gap maintained between wolves on the ring, in blocks. */
    private static final double SPACING = 2.5;

    /** Angle offsets from the wolf's own bearing, tried in turn until a free spot is found. */
    private static final double[] ANGLE_OFFSETS = {0.0, 0.6, -0.6, 1.2, -1.2, 1.8, -1.8, 2.4, -2.4, Math.PI};

    private final EntityWolf wolf;
    private final EntityAIWolfPack pack;

    @Nullable
    private EntityPlayer target = null;

    private int repathCooldown = 0;

    public EntityAIWolfStalk(EntityWolf wolf, EntityAIWolfPack pack)
    {
        this.wolf = wolf;
        this.pack = pack;

        // Holds mutex bits 1 and 2, so no other task of this wolf that shares either bit can run
        // at the same time.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        if (wolf.func_70906_o())
        {
            return false;
        }

        // The target is re-read on every call. Because shouldContinueExecuting delegates here, the
        // task follows the pack's current stalk target and stops as soon as the wolf sits or the
        // pack drops the target.
        target = pack.getStalkTarget();

        return target != null;
    }

    @Override
    public boolean func_75253_b()
    {
        return func_75250_a();
    }

    @Override
    public void func_75249_e()
    {
        repathCooldown = 0;
        WolfPackHandler.setStalking(wolf, true);
    }

    @Override
    public void func_75251_c()
    {
        target = null;
        WolfPackHandler.setStalking(wolf, false);
        wolf.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        if (target == null)
        {
            return;
        }

        wolf.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

        // startExecuting sets this to 0, so the first update drops it to -1 and repaths at once.
        // After that it repaths every REPATH_INTERVAL updates.
        if (--repathCooldown > 0)
        {
            return;
        }

        repathCooldown = REPATH_INTERVAL;

        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;

        // Angle from the target to this wolf, so each wolf keeps to its own side of the ring
        double dx = wolf.field_70165_t - target.field_70165_t;
        double dz = wolf.field_70161_v - target.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        // When the wolf stands almost on the target, atan2 of near-zero offsets gives no useful
        // bearing, so a random one is used.
        double baseAngle = dist < 0.01
                           ? wolf.func_70681_au().nextDouble() * Math.PI * 2.0
                           : Math.atan2(dz, dx);

        // The box reaches stalkDistance + SPACING + 1 from the target, so every wolf within
        // SPACING of a ring point is caught. For example, a stalkDistance of 8 gives 11.5 blocks.
        List<EntityWolf> others = wolf.field_70170_p.func_175647_a(EntityWolf.class,
                target.func_174813_aQ().func_186662_g(cfg.stalkDistance + SPACING + 1.0),
                w -> w != null && w != wolf);

        double x = 0.0;
        double z = 0.0;

        // If no offset is free, x and z keep the last candidate, which is the opposite side of the
        // ring (offset PI).
        for (double offset : ANGLE_OFFSETS)
        {
            double angle = baseAngle + offset;

            x = target.field_70165_t + Math.cos(angle) * cfg.stalkDistance;
            z = target.field_70161_v + Math.sin(angle) * cfg.stalkDistance;

            if (isFree(others, x, z))
            {
                break;
            }
        }

        // Close enough to the ring and to the chosen spot: stay where we are rather than jittering
        if (Math.abs(dist - cfg.stalkDistance) < DISTANCE_TOLERANCE && wolf.func_70092_e(x, wolf.field_70163_u, z) < SPACING * SPACING)
        {
            wolf.func_70661_as().func_75499_g();
            return;
        }

        // The path aims at the target's height, not the wolf's own.
        wolf.func_70661_as().func_75492_a(x, target.field_70163_u, z, cfg.stalkSpeed);
    }

    /** Is this position at least {@link #SPACING} blocks from every other wolf? */
    private static boolean isFree(List<EntityWolf> others, double x, double z)
    {
        for (EntityWolf other : others)
        {
            double ox = other.field_70165_t - x;
            double oz = other.field_70161_v - z;

            if (ox * ox + oz * oz < SPACING * SPACING)
            {
                return false;
            }
        }

        return true;
    }
}
