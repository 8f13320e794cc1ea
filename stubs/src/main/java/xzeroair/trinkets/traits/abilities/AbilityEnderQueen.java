// Stand-in for Trinkets and Baubles's AbilityEnderQueen: only the members FendaLin uses.
package xzeroair.trinkets.traits.abilities;

import java.util.Random;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public class AbilityEnderQueen {
    public boolean teleportRandomly(EntityLivingBase entity, float distance) {
        Random rand = entity.func_70681_au();
        double x = entity.field_70165_t + (rand.nextDouble() - 0.5D) * distance * 2.0D;
        double y = entity.field_70163_u + (rand.nextDouble() - 0.5D) * distance;
        double z = entity.field_70161_v + (rand.nextDouble() - 0.5D) * distance * 2.0D;
        BlockPos pos = new BlockPos(x, y, z);
        while (pos.func_177956_o() > 0 && !entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()) {
            pos = pos.func_177977_b();
        }
        if (pos.func_177956_o() <= 0) {
            return false;
        }
        entity.func_70634_a(x, pos.func_177956_o(), z);
        return true;
    }
}
