/*
 * Clears the attack and revenge targets one Battletowers golem sets on another, when
 * preventGolemInfighting is on in the server config; this is done only on the server side. A golem
 * is recognised by its registry id battletowers:golem. Targets that are not golems, and attackers
 * that are not golems, are left as they are.
 */
package fendalin.handlers;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Stops Battletowers golems from targeting each other.
 */
public class GolemInfightingHandler {

    private static final ResourceLocation GOLEM = new ResourceLocation("battletowers", "golem");

    @SubscribeEvent
    public static void onSetAttackTarget(LivingSetAttackTargetEvent event) {
        if (!ForgeConfigHandler.server.preventGolemInfighting) return;

        EntityLivingBase attacker = event.getEntityLiving();
        if (attacker.field_70170_p.field_72995_K) return;

        Entity target = event.getTarget();
        // isGolem is false for a null target, so an event with no target, such as the one after
        // the clearing below, ends here.
        if (!isGolem(target) || !isGolem(attacker)) return;

        // Clear only the references that point at the other golem.
        if (attacker.func_70643_av() == target) {
            // Revenge and attack targets are separate fields, and only EntityLiving has an attack
            // target, hence the instanceof check below.
            attacker.func_70604_c(null);
        }
        if (attacker instanceof EntityLiving && ((EntityLiving) attacker).func_70638_az() == target) {
            ((EntityLiving) attacker).func_70624_b(null);
        }
    }

    private static boolean isGolem(Entity entity) {
        return entity != null && GOLEM.equals(EntityList.func_191301_a(entity));
    }
}
