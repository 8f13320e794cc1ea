// Stand-in for Minecraft's EntityAINearestAttackableTarget: only the members FendaLin uses.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int field_75308_e;
    protected final EntityAINearestAttackableTarget.Sorter field_75306_g;
    protected final Predicate<? super T> field_82643_g;
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, checkSight, false);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight, boolean onlyNearby) {
        this(creature, classTarget, 10, checkSight, onlyNearby, null);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, @Nullable final Predicate<? super T> targetSelector) {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = classTarget;
        this.field_75308_e = chance;
        this.field_75306_g = new EntityAINearestAttackableTarget.Sorter(creature);
        func_75248_a(1);
        this.field_82643_g = new Predicate<T>() {
            @Override
            public boolean apply(@Nullable T e) {
                return e != null && (targetSelector == null || targetSelector.apply(e)) && func_75296_a(e, false);
            }
        };
    }

    @Override
    public boolean func_75250_a() {
        if (field_75308_e > 0 && field_75299_d.func_70681_au().nextInt(field_75308_e) != 0) {
            return false;
        }
        double d = func_111175_f();
        // Minecraft finds player targets by a separate search that shrinks the range for sneaking
        // or invisible players and skips spectators; here players go through the same box search
        // as any class.
        List<T> list = field_75299_d.field_70170_p.func_175647_a(field_75307_b, field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d), field_82643_g);
        if (list.isEmpty()) {
            return false;
        }
        Collections.sort(list, field_75306_g);
        field_75309_a = list.get(0);
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }

    public static class Sorter implements Comparator<Entity> {
        private final Entity field_75459_b;

        public Sorter(Entity entity) {
            this.field_75459_b = entity;
        }

        @Override
        public int compare(Entity a, Entity b) {
            return Double.compare(field_75459_b.func_70068_e(a), field_75459_b.func_70068_e(b));
        }
    }
}
