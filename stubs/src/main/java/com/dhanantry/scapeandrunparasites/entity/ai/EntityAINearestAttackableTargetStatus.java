// Stand-in for Scape and Run: Parasites's EntityAINearestAttackableTargetStatus: only the members FendaLin uses.
package com.dhanantry.scapeandrunparasites.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.ForgeHooks;

public class EntityAINearestAttackableTargetStatus extends EntityAIBase {
    protected final EntityCreature taskOwner;
    protected final double range;
    protected EntityLivingBase target;

    public EntityAINearestAttackableTargetStatus(EntityCreature taskOwner, double range) {
        this.taskOwner = taskOwner;
        this.range = range;
    }

    public boolean func_75250_a() {
        target = getNearest();
        return target != null;
    }

    public void func_75249_e() {
        taskOwner.func_70624_b(target);
    }

    protected EntityLivingBase getNearest() {
        EntityPlayer nearest = null;
        double best = Double.MAX_VALUE;
        for (EntityPlayer player : taskOwner.field_70170_p.field_73010_i) {
            double dx = player.field_70165_t - taskOwner.field_70165_t;
            double dy = player.field_70163_u - taskOwner.field_70163_u;
            double dz = player.field_70161_v - taskOwner.field_70161_v;
            double distSq = dx * dx + dy * dy + dz * dz;
            double reach = range;
            if (player.func_82150_aj()) {
                reach *= 0.7D * Math.max(0.1F, player.func_82243_bO());
            }
            double visible = ForgeHooks.getPlayerVisibilityDistance(player, reach, reach);
            if (distSq <= visible * visible && distSq < best) {
                best = distSq;
                nearest = player;
            }
        }
        return nearest;
    }
}
