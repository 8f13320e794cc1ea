// Stand-in for Minecraft's EntityAIAvoidEntity: only the members FendaLin uses.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.Vec3d;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
    protected EntityCreature field_75380_a;
    private final double field_75378_b;
    private final double field_75379_c;
    protected T field_75376_d;
    private final float field_179508_f;
    private Path field_75374_f;
    private final Class<T> field_181064_i;
    private final Predicate<? super T> field_179510_i;

    public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this(entity, classToAvoid, Predicates.alwaysTrue(), avoidDistance, farSpeed, nearSpeed);
    }

    public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, Predicate<? super T> avoidPredicate, float avoidDistance, double farSpeed, double nearSpeed) {
        this.field_75380_a = entity;
        this.field_181064_i = classToAvoid;
        this.field_179510_i = avoidPredicate;
        this.field_179508_f = avoidDistance;
        this.field_75378_b = farSpeed;
        this.field_75379_c = nearSpeed;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        // This filter lacks Minecraft's exclusion of entities on the creature's own team and of
        // spectator or creative-mode players, so those can be fled from here.
        List<T> list = field_75380_a.field_70170_p.func_175647_a(field_181064_i, field_75380_a.func_174813_aQ().func_72314_b(field_179508_f, 3.0D, field_179508_f),
                e -> e != null && e.func_70089_S() && field_75380_a.func_70635_at().func_75522_a(e) && field_179510_i.apply(e));
        if (list.isEmpty()) {
            return false;
        }
        field_75376_d = list.get(0);
        Vec3d v = RandomPositionGenerator.func_75461_b(field_75380_a, 16, 7, new Vec3d(field_75376_d.field_70165_t, field_75376_d.field_70163_u, field_75376_d.field_70161_v));
        if (v == null || sq(field_75376_d, v) < field_75376_d.func_70068_e(field_75380_a)) {
            return false;
        }
        field_75374_f = field_75380_a.func_70661_as().func_75488_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
        return field_75374_f != null;
    }

    private static double sq(Entity e, Vec3d v) {
        double x = e.field_70165_t - v.field_72450_a, y = e.field_70163_u - v.field_72448_b, z = e.field_70161_v - v.field_72449_c;
        return x * x + y * y + z * z;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75380_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75380_a.func_70661_as().func_75484_a(field_75374_f, field_75378_b);
    }

    @Override
    public void func_75251_c() {
        field_75376_d = null;
    }

    @Override
    public void func_75246_d() {
        field_75380_a.func_70661_as().func_75489_a(field_75380_a.func_70068_e(field_75376_d) < 49.0D ? field_75379_c : field_75378_b);
    }
}
