package fendalin.entity.ai;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * Sends untamed wolves of a satisfied pack off along the pack's walk-away bearing.
 * <p>
 * While the pack has a wait target, the wolf instead sits facing that player and begs.
 * The bearing comes from {@link EntityAIWolfPack#getWalkAwayAngle()}.
 */
public class EntityAIWolfWalkAway extends EntityAIBase
{
    /** How often to choose a new point ahead. */
    private static final int REPATH_INTERVAL = 40;

    private static final double WALK_SPEED = 1.0;

    /** How far along the bearing to aim when picking the next point to walk to. */
    private static final double LOOK_AHEAD = 12.0;

    private final EntityWolf wolf;
    private final EntityAIWolfPack pack;

    private int repathCooldown = 0;

    public EntityAIWolfWalkAway(EntityWolf wolf, EntityAIWolfPack pack)
    {
        this.wolf = wolf;
        this.pack = pack;

        // Holds the same mutex bits as the stalk task, so the two never run together.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        if (wolf.func_70909_n() || wolf.func_70638_az() != null)
        {
            return false;
        }

        return pack.isSatisfied();
    }

    @Override
    public void func_75249_e()
    {
        repathCooldown = 0;
    }

    @Override
    public void func_75251_c()
    {
        wolf.func_70661_as().func_75499_g();

        // Stand up and stop begging so the next run starts from a known pose
        if (!wolf.func_70909_n()) wolf.func_70904_g(false);
        wolf.func_70918_i(false);
    }

    @Override
    public void func_75246_d()
    {
        EntityPlayer waitFor = pack.getWaitTarget();

        if (waitFor != null)
        {
            // Hold position, facing the player being waited for, rather than walking further away
            wolf.func_70661_as().func_75499_g();

            // atan2 measures from the +X axis, but yaw 0 faces +Z, hence the -90. A player
            // straight along +Z gives atan2 = 90 degrees, so the yaw is 0.
            float yaw = (float) (MathHelper.func_181159_b(waitFor.field_70161_v - wolf.field_70161_v, waitFor.field_70165_t - wolf.field_70165_t) * (180.0 / Math.PI)) - 90.0F;
            wolf.field_70177_z = yaw;
            wolf.field_70761_aq = yaw;
            wolf.func_70671_ap().func_75651_a(waitFor, 30.0F, wolf.func_70646_bf());

            if (!wolf.func_70906_o())
            {
                wolf.func_70904_g(true);
            }

            wolf.func_70918_i(true);

            // Cleared so the wolf picks a new walk-away point on the first update after the wait
            // ends.
            repathCooldown = 0;
            return;
        }

        // Leave the waiting pose once nobody is waited for
        if (wolf.func_70906_o())
        {
            wolf.func_70904_g(false);
            wolf.func_70918_i(false);
        }

        // Repaths early whenever the navigator has no path, for example after arriving or after a
        // failed search.
        if (--repathCooldown > 0 && !wolf.func_70661_as().func_75500_f())
        {
            return;
        }

        repathCooldown = REPATH_INTERVAL;

        double angle = pack.getWalkAwayAngle();
        Vec3d towards = new Vec3d(wolf.field_70165_t + Math.cos(angle) * LOOK_AHEAD, wolf.field_70163_u, wolf.field_70161_v + Math.sin(angle) * LOOK_AHEAD);

        // Searches 16 blocks horizontally and 7 vertically. When this is null the navigator stays
        // pathless, so the next update tries again despite the cooldown.
        Vec3d pos = RandomPositionGenerator.func_75464_a(wolf, 16, 7, towards);

        if (pos != null)
        {
            wolf.func_70661_as().func_75492_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, WALK_SPEED);
        }
    }
}
