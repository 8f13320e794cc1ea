// Stand-in for Minecraft's RandomPositionGenerator: only the members FendaLin uses.
package net.minecraft.entity.ai;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator {
    @Nullable
    public static Vec3d func_75463_a(EntityCreature entity, int xz, int y) {
        return func_75462_c(entity, xz, y, null);
    }

    @Nullable
    public static Vec3d func_75464_a(EntityCreature entity, int xz, int y, Vec3d target) {
        return func_75462_c(entity, xz, y, target.func_178788_d(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)));
    }

    @Nullable
    public static Vec3d func_75461_b(EntityCreature entity, int xz, int y, Vec3d target) {
        return func_75462_c(entity, xz, y, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).func_178788_d(target));
    }

    @Nullable
    private static Vec3d func_75462_c(EntityCreature entity, int xz, int y, @Nullable Vec3d dir) {
        Random r = entity.func_70681_au();
        for (int i = 0; i < 10; ++i) {
            int dx = r.nextInt(2 * xz + 1) - xz;
            int dy = r.nextInt(2 * y + 1) - y;
            int dz = r.nextInt(2 * xz + 1) - xz;
            // Returns the first offset that passes the direction test, whereas Minecraft checks
            // home range, water and path weight and keeps the best-weighted of its ten tries.
            if (dir == null || dx * dir.field_72450_a + dz * dir.field_72449_c >= 0.0D) {
                return new Vec3d(MathHelper.func_76128_c(entity.field_70165_t) + dx, MathHelper.func_76128_c(entity.field_70163_u) + dy, MathHelper.func_76128_c(entity.field_70161_v) + dz);
            }
        }
        return null;
    }
}
