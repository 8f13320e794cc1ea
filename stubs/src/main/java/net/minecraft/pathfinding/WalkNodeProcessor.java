// Stand-in for Minecraft's WalkNodeProcessor: only the members FendaLin uses.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;

public class WalkNodeProcessor extends NodeProcessor {
    protected EntityLiving currentEntity;

    @Override
    public void func_186315_a(IBlockAccess access, EntityLiving entity) {
        super.func_186315_a(access, entity);
        this.currentEntity = entity;
    }

    @Override
    public void func_176163_a() {
        super.func_176163_a();
        this.currentEntity = null;
    }

    @Override
    public PathPoint func_186318_b() {
        return func_176159_a(MathHelper.func_76128_c(field_186326_b.field_70165_t), MathHelper.func_76128_c(field_186326_b.func_174813_aQ().field_72338_b + 0.5D),
                MathHelper.func_76128_c(field_186326_b.field_70161_v));
    }

    @Override
    public PathPoint func_186325_a(double x, double y, double z) {
        return func_176159_a(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    @Override
    public PathNodeType func_186330_a(IBlockAccess access, int x, int y, int z) {
        // Only asks whether this block and the one below block movement; Minecraft also tells
        // apart water, lava, fences, doors and other node types and allows for the entity's size.
        if (access.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c()) {
            return PathNodeType.BLOCKED;
        }
        return access.func_180495_p(new BlockPos(x, y - 1, z)).func_185904_a().func_76230_c() ? PathNodeType.WALKABLE : PathNodeType.OPEN;
    }
}
