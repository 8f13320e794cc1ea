// Stand-in for Trinkets and Baubles's AbilityEnderQueen: only the members FendaLin uses.
package xzeroair.trinkets.traits.abilities;

import java.util.Random;
import net.minecraft.entity.EntityLivingBase;

public class AbilityEnderQueen {
    public boolean teleportRandomly(EntityLivingBase entity, float distance) {
        Random rand = entity.func_70681_au();
        double x = entity.field_70165_t + (rand.nextDouble() - 0.5D) * distance * 2.0D;
        double y = entity.field_70163_u + (rand.nextDouble() - 0.5D) * distance;
        double z = entity.field_70161_v + (rand.nextDouble() - 0.5D) * distance * 2.0D;
        entity.func_70634_a(x, y, z);
        return true;
    }
}
