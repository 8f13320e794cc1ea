// Stand-in for Minecraft's PathFinder: only the members FendaLin uses.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class PathFinder {
    private final NodeProcessor field_176190_c;

    public PathFinder(NodeProcessor processor) {
        this.field_176190_c = processor;
    }

    @Nullable
    public Path func_186333_a(IBlockAccess access, EntityLiving entity, Entity target, float maxDistance) {
        return func_186334_a(access, entity, target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v, maxDistance);
    }

    @Nullable
    public Path func_186336_a(IBlockAccess access, EntityLiving entity, BlockPos pos, float maxDistance) {
        return func_186334_a(access, entity, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, maxDistance);
    }

    @Nullable
    private Path func_186334_a(IBlockAccess access, EntityLiving entity, double x, double y, double z, float maxDistance) {
        field_176190_c.func_186315_a(access, entity);
        PathPoint start = field_176190_c.func_186318_b();
        PathPoint end = field_176190_c.func_186325_a(x, y, z);
        Path path = func_186335_a(access, start, end, maxDistance);
        field_176190_c.func_176163_a();
        return path;
    }

    /**
     * Draws a straight line of rounded grid steps from start to end, keeping nodes until the first
     * BLOCKED one, and gives null when the straight distance exceeds maxDistance; Minecraft's
     * PathFinder instead searches neighbouring nodes with A*.
     */
    @Nullable
    private Path func_186335_a(IBlockAccess access, PathPoint start, PathPoint end, float maxDistance) {
        int dx = end.field_75839_a - start.field_75839_a, dy = end.field_75837_b - start.field_75837_b, dz = end.field_75838_c - start.field_75838_c;
        int steps = Math.max(Math.max(Math.abs(dx), Math.abs(dy)), Math.abs(dz));
        if (Math.sqrt(dx * dx + dy * dy + dz * dz) > maxDistance) {
            return null;
        }
        List<PathPoint> points = new ArrayList<>();
        points.add(start);
        for (int i = 1; i <= steps; ++i) {
            PathPoint p = field_176190_c.func_176159_a(start.field_75839_a + Math.round((float) dx * i / steps), start.field_75837_b + Math.round((float) dy * i / steps),
                    start.field_75838_c + Math.round((float) dz * i / steps));
            p.field_186287_m = field_176190_c.func_186330_a(access, p.field_75839_a, p.field_75837_b, p.field_75838_c);
            if (p.field_186287_m == PathNodeType.BLOCKED) {
                break;
            }
            points.add(p);
        }
        return new Path(points.toArray(new PathPoint[0]));
    }
}
