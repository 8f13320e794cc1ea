// Stand-in for Minecraft's NodeProcessor: only the members FendaLin uses.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.IBlockAccess;

public abstract class NodeProcessor {
    protected IBlockAccess field_176169_a;
    protected EntityLiving field_186326_b;

    public void func_186315_a(IBlockAccess access, EntityLiving entity) {
        this.field_176169_a = access;
        this.field_186326_b = entity;
    }

    public void func_176163_a() {
        this.field_176169_a = null;
        this.field_186326_b = null;
    }

    /**
     * Makes a new point on every call, so equal coordinates give distinct objects; Minecraft
     * caches points by coordinates and returns the same one.
     */
    protected PathPoint func_176159_a(int x, int y, int z) {
        return new PathPoint(x, y, z);
    }

    public abstract PathPoint func_186318_b();

    public abstract PathPoint func_186325_a(double x, double y, double z);

    public abstract PathNodeType func_186330_a(IBlockAccess access, int x, int y, int z);
}
