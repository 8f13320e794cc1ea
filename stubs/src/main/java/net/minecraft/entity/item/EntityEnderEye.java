// Stand-in for Minecraft's EntityEnderEye: only the members FendaLin uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityEnderEye extends Entity {
    private double field_70224_b;
    private double field_70225_c;
    private double field_70226_d;
    private int field_70223_e;

    public EntityEnderEye(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityEnderEye(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    protected void func_70088_a() {
    }

    public void func_180465_a(BlockPos pos) {
        double dx = pos.func_177958_n() - this.field_70165_t;
        double dz = pos.func_177952_p() - this.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist > 12.0D) {
            this.field_70224_b = this.field_70165_t + dx / dist * 12.0D;
            this.field_70226_d = this.field_70161_v + dz / dist * 12.0D;
            this.field_70225_c = this.field_70163_u + 8.0D;
        } else {
            this.field_70224_b = pos.func_177958_n();
            this.field_70225_c = pos.func_177956_o();
            this.field_70226_d = pos.func_177952_p();
        }
        this.field_70223_e = 0;
    }

    /**
     * Moves only by its current motion and never steers toward the stored target; Minecraft's eye
     * curves toward it and, when the 80-tick timer ends, may drop an ender eye item.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        for (int i = 0; i < 4; ++i) {
            this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, this.field_70165_t - this.field_70159_w * 0.25D + this.field_70146_Z.nextDouble() * 0.6D - 0.3D,
                    this.field_70163_u - this.field_70181_x * 0.25D - 0.5D, this.field_70161_v - this.field_70179_y * 0.25D + this.field_70146_Z.nextDouble() * 0.6D - 0.3D,
                    this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        if (!this.field_70170_p.field_72995_K && ++this.field_70223_e > 80) this.func_70106_X();
    }

    protected void func_70014_b(NBTTagCompound compound) {
    }

    protected void func_70037_a(NBTTagCompound compound) {
    }
}
