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
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
        if (wolf.isTamed() || wolf.getAttackTarget() != null)
        {
            return false;
        }

        return pack.isSatisfied();
    }

    @Override
    public void startExecuting()
    {
        repathCooldown = 0;
    }

    @Override
    public void resetTask()
    {
        wolf.getNavigator().clearPath();

        // Stand up and stop begging so the next run starts from a known pose
        wolf.setSitting(false);
        wolf.setBegging(false);
    }

    @Override
    public void updateTask()
    {
        EntityPlayer waitFor = pack.getWaitTarget();

        if (waitFor != null)
        {
            // Hold position, facing the player being waited for, rather than walking further away
            wolf.getNavigator().clearPath();

            // atan2 measures from the +X axis, but yaw 0 faces +Z, hence the -90. A player
            // straight along +Z gives atan2 = 90 degrees, so the yaw is 0.
            float yaw = (float) (MathHelper.atan2(waitFor.posZ - wolf.posZ, waitFor.posX - wolf.posX) * (180.0 / Math.PI)) - 90.0F;
            wolf.rotationYaw = yaw;
            wolf.renderYawOffset = yaw;
            wolf.getLookHelper().setLookPositionWithEntity(waitFor, 30.0F, wolf.getVerticalFaceSpeed());

            if (!wolf.isSitting())
            {
                wolf.setSitting(true);
            }

            wolf.setBegging(true);

            // Cleared so the wolf picks a new walk-away point on the first update after the wait
            // ends.
            repathCooldown = 0;
            return;
        }

        // Leave the waiting pose once nobody is waited for
        if (wolf.isSitting())
        {
            wolf.setSitting(false);
            wolf.setBegging(false);
        }

        // Repaths early whenever the navigator has no path, for example after arriving or after a
        // failed search.
        if (--repathCooldown > 0 && !wolf.getNavigator().noPath())
        {
            return;
        }

        repathCooldown = REPATH_INTERVAL;

        double angle = pack.getWalkAwayAngle();
        Vec3d towards = new Vec3d(wolf.posX + Math.cos(angle) * LOOK_AHEAD, wolf.posY, wolf.posZ + Math.sin(angle) * LOOK_AHEAD);

        // Searches 16 blocks horizontally and 7 vertically. When this is null the navigator stays
        // pathless, so the next update tries again despite the cooldown.
        Vec3d pos = RandomPositionGenerator.findRandomTargetBlockTowards(wolf, 16, 7, towards);

        if (pos != null)
        {
            wolf.getNavigator().tryMoveToXYZ(pos.x, pos.y, pos.z, WALK_SPEED);
        }
    }
}
