package fendalin.entity.ai;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.math.Vec3d;

// moves a wolf away from the wolf its pack is fleeing from
public class EntityAIWolfFlee extends EntityAIBase {

    // navigator speed while fleeing
    private static final double FLEE_SPEED = 1.4D;

    private final EntityWolf wolf;
    private final EntityAIWolfPack pack;

    public EntityAIWolfFlee(EntityWolf wolf, EntityAIWolfPack pack) {

        this.wolf = wolf;
        this.pack = pack;
        // 3 is the bits 1 and 2, so fleeing blocks tasks holding either bit
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {

        EntityWolf from = pack.getFleeFrom();
        // a null wolf to flee from means the pack is not fleeing
        if (from == null) {
            return false;
        }

        // pick a random reachable spot away from the wolf being fled from
        Vec3d away = RandomPositionGenerator.func_75461_b(wolf, 16, 7,
                new Vec3d(from.field_70165_t, from.field_70163_u, from.field_70161_v));
        // no spot or no path refuses the start, and the next call tries a new random spot
        return away != null && wolf.func_70661_as().func_75492_a(away.field_72450_a, away.field_72448_b,
                away.field_72449_c, FLEE_SPEED);
    }

    @Override
    public void func_75249_e() {

        // stop attacking the wolf being fled from
        EntityWolf from = pack.getFleeFrom();
        // a target other than the fled wolf is kept
        if (from != null && wolf.func_70638_az() == from) {
            wolf.func_70624_b(null);
        }
    }

    @Override
    public boolean func_75253_b() {

        // keep going while the pack is fleeing and a path remains
        return pack.isFleeing() && !wolf.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75251_c() {

        // stops the flee path once the pack stops fleeing or the path ends
        wolf.func_70661_as().func_75499_g();
    }
}
