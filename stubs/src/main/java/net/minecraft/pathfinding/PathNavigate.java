// Stand-in for Minecraft's PathNavigate: only the members FendaLin uses.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigate {
    protected EntityLiving field_75515_a;
    protected World field_75513_b;
    @Nullable
    protected Path field_75514_c;
    protected double field_75511_d;
    protected float field_188561_o = 0.5F;
    protected NodeProcessor field_179695_a;
    private final PathFinder field_179681_j;

    public PathNavigate(EntityLiving entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
        this.field_179681_j = func_179679_a();
    }

    protected abstract PathFinder func_179679_a();

    public void func_75489_a(double speed) {
        this.field_75511_d = speed;
    }

    public float func_111269_d() {
        IAttributeInstance a = field_75515_a.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return a == null ? 16.0F : (float) a.func_111126_e();
    }

    @Nullable
    public Path func_179680_a(BlockPos pos) {
        return field_179681_j.func_186336_a(field_75513_b, field_75515_a, pos, func_111269_d() + 8.0F);
    }

    @Nullable
    public Path func_75488_a(double x, double y, double z) {
        return func_179680_a(new BlockPos(x, y, z));
    }

    @Nullable
    public Path func_75494_a(Entity entity) {
        return field_179681_j.func_186333_a(field_75513_b, field_75515_a, entity, func_111269_d() + 16.0F);
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        return func_75484_a(func_75488_a(x, y, z), speed);
    }

    public boolean func_75497_a(Entity entity, double speed) {
        return func_75484_a(func_75494_a(entity), speed);
    }

    public boolean func_75484_a(@Nullable Path path, double speed) {
        if (path == null || path.func_75874_d() == 0) {
            field_75514_c = null;
            return false;
        }
        field_75514_c = path;
        field_75511_d = speed;
        return true;
    }

    /**
     * Only advances the path index; Minecraft also tells the entity's move helper to walk toward
     * the next point, so nothing moves the entity here.
     */
    public void func_75501_e() {
        if (!func_75500_f()) {
            func_75508_h();
        }
    }

    protected void func_75508_h() {
        int length = field_75514_c.func_75874_d();
        float w = field_75515_a.field_70130_N;
        field_188561_o = w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F;
        // Scans back from the last point and jumps past the farthest one in reach; width 0.6 gives
        // reach 0.75 - 0.3 = 0.45. Minecraft advances one point at a time, skips ahead only along
        // direct lines, and checks for being stuck.
        for (int i = length - 1; i >= field_75514_c.func_75873_e(); --i) {
            PathPoint p = field_75514_c.func_75877_a(i);
            if (Math.abs(field_75515_a.field_70165_t - (p.field_75839_a + 0.5D)) < field_188561_o && Math.abs(field_75515_a.field_70161_v - (p.field_75838_c + 0.5D)) < field_188561_o
                    && Math.abs(field_75515_a.field_70163_u - p.field_75837_b) < 1.0D) {
                field_75514_c.func_75872_c(i + 1);
                return;
            }
        }
    }

    public boolean func_75500_f() {
        return field_75514_c == null || field_75514_c.func_75879_b();
    }

    public void func_75499_g() {
        field_75514_c = null;
    }
}
