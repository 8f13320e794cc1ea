package fendalin.entity.ai;

import fendalin.config.ForgeConfigHandler;
import fendalin.handlers.WolfPackHandler;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Drives a wolf toward the player it wants tribute from, then has it sit and wait close to them.
 * This task follows {@link EntityAIWolfPack#getRetrieveTarget()} and stops whenever that returns null.
 */
public class EntityAIWolfRetrieve extends EntityAIBase
{
    /** How often (ticks) the path is recalculated toward a moving player. */
    private static final int REPATH_INTERVAL = 10;
    /** Extra distance past {@code retrievalSitDistance} within which an already seated wolf stays
     *  seated, so it doesn't bob up and down on the boundary. */
    private static final double STAND_UP_MARGIN = 1.0;

    private final EntityWolf wolf;
    private final EntityAIWolfPack pack;
    /** Player currently being retrieved from, else null. */
    @Nullable private EntityPlayer target = null;
    private int repathCooldown = 0;

    public EntityAIWolfRetrieve(EntityWolf wolf, EntityAIWolfPack pack)
    {
        this.wolf = wolf;
        this.pack = pack;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a()
    {
        // The target is re-read on every call, so the task follows the pack task's current choice.
        target = pack.getRetrieveTarget();
        return target != null;
    }

    @Override
    public boolean func_75253_b()
    {
        // Keep retrieving while the pack task still has a retrieve target.
        return func_75250_a();
    }

    @Override
    public void func_75249_e()
    {
        // A cooldown of 0 makes the first tick path at once.
        repathCooldown = 0;
        WolfPackHandler.setStalking(wolf, true);
    }

    @Override
    public void func_75251_c()
    {
        // Undo everything the tick may have set, so the wolf is not left seated or pathing after
        // retrieval ends.
        target = null;
        if (!wolf.func_70909_n()) wolf.func_70904_g(false);
        wolf.func_70918_i(false);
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
        wolf.func_70671_ap().func_75651_a(target, 10.0F, wolf.func_70646_bf());

        // Sit down inside the sit distance; once seated, stay seated until the player moves past
        // the sit distance plus the stand-up margin.
        double sit = ForgeConfigHandler.wolfpack.retrievalSitDistance;
        double distSq = wolf.func_70068_e(target);
        // The margin gives hysteresis. For example, a sit distance of 3 makes the wolf sit within
        // 3 blocks (distSq 9) and stay seated out to 4 blocks (distSq 16).
        boolean inRange = distSq <= sit * sit
            || (wolf.func_70906_o() && distSq <= (sit + STAND_UP_MARGIN) * (sit + STAND_UP_MARGIN));
        if (inRange)
        {
            // Close enough: stop, sit and wait for the tribute.
            wolf.func_70661_as().func_75499_g();
            if (!wolf.func_70906_o())
            {
                wolf.func_70904_g(true);
            }
            wolf.func_70918_i(true);
            return;
        }
        // Walking in: stand up, then move toward the player.
        if (wolf.func_70906_o())
        {
            wolf.func_70904_g(false);
        }
        wolf.func_70918_i(false);
        // The path is recomputed at most every 10 ticks while walking in.
        if (--repathCooldown <= 0)
        {
            repathCooldown = REPATH_INTERVAL;
            // Moves at the configured stalk speed.
            wolf.func_70661_as().func_75497_a(target, ForgeConfigHandler.wolfpack.stalkSpeed);
        }
    }
}
