// Stand-in for Minecraft's EntityArrow: only the members FendaLin uses.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {
    public EntityArrow.PickupStatus field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    public Entity field_70250_c;
    private double field_70255_ao = 2.0D;

    public EntityArrow(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter) {
        this(worldIn, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D, shooter.field_70161_v);
        this.field_70250_c = shooter;
        if (shooter instanceof EntityPlayer) this.field_70251_a = EntityArrow.PickupStatus.ALLOWED;
    }

    protected void func_70088_a() {
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y = y / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z = z / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        this.field_70159_w = x * velocity;
        this.field_70181_x = y * velocity;
        this.field_70179_y = z * velocity;
        this.field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
        this.field_70125_A = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * (180D / Math.PI));
    }

    public void func_190547_a(EntityLivingBase shooter, float distanceFactor) {
        // Ignores the shooter's power, punch and flame enchantments, which Minecraft adds to
        // damage, knockback and fire.
        this.func_70239_b(distanceFactor * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
    }

    public void func_70239_b(double damageIn) {
        this.field_70255_ao = damageIn;
    }

    public double func_70242_d() {
        return field_70255_ao;
    }

    /**
     * Moves and slows the arrow with no block or entity collision, so it never sticks, hits or
     * deals damage, and it has no water drag.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        this.field_70159_w *= 0.99D;
        this.field_70181_x = this.field_70181_x * 0.99D - 0.05D;
        this.field_70179_y *= 0.99D;
    }

    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74780_a("damage", this.field_70255_ao);
        compound.func_74768_a("pickup", this.field_70251_a.ordinal());
    }

    protected void func_70037_a(NBTTagCompound compound) {
        if (compound.func_150297_b("damage", 99)) this.field_70255_ao = compound.func_74769_h("damage");
        if (compound.func_150297_b("pickup", 99)) this.field_70251_a = EntityArrow.PickupStatus.values()[compound.func_74762_e("pickup")];
    }

    public static enum PickupStatus {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;
    }
}
