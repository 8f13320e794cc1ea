// Stand-in for Minecraft's RayTraceResult: only the members FendaLin uses.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    private BlockPos blockPos;
    public RayTraceResult.Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;

    public RayTraceResult(RayTraceResult.Type typeIn, Vec3d hitVecIn, EnumFacing sideHitIn, BlockPos blockPosIn) {
        this.field_72313_a = typeIn;
        this.blockPos = blockPosIn;
        this.field_178784_b = sideHitIn;
        this.field_72307_f = new Vec3d(hitVecIn.field_72450_a, hitVecIn.field_72448_b, hitVecIn.field_72449_c);
    }

    public RayTraceResult(Entity entityHitIn) {
        this.field_72313_a = RayTraceResult.Type.ENTITY;
        this.field_72308_g = entityHitIn;
        this.field_72307_f = new Vec3d(entityHitIn.field_70165_t, entityHitIn.field_70163_u, entityHitIn.field_70161_v);
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }

    public static enum Type {
        MISS, BLOCK, ENTITY;
    }
}
