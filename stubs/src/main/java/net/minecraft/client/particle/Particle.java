// Stand-in for Minecraft's Particle: only the members FendaLin uses.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle {
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;
    protected World field_187122_b;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected boolean field_187132_l;
    protected boolean field_190017_n = true;
    protected Random field_187136_p = new Random();
    protected int field_94054_b;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;

    protected Particle(World world, double x, double y, double z) {
        this.field_187122_b = world;
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * Motion equals the given speeds exactly; Minecraft adds random spread, rescales it and lifts
     * the vertical speed.
     */
    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
    }

    /**
     * No gravity, drag or ground friction here, so motion never changes, unlike Minecraft.
     */
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
    }

    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    public int func_70537_b() {
        return 0;
    }

    public void func_70536_a(int index) {
        this.field_94054_b = index;
    }

    public void func_70538_b(float red, float green, float blue) {
        this.field_70552_h = red;
        this.field_70553_i = green;
        this.field_70551_j = blue;
    }

    public void func_82338_g(float alpha) {
        this.field_82339_as = alpha;
    }

    public float func_70535_g() {
        return field_70551_j;
    }

    /**
     * No collision checks, unlike Minecraft.
     */
    public void func_187110_a(double x, double y, double z) {
        this.field_187126_f += x;
        this.field_187127_g += y;
        this.field_187128_h += z;
    }

    /**
     * Always 0 here; Minecraft reads the world's light.
     */
    public int func_189214_a(float partialTicks) {
        return 0;
    }

    public void func_187112_i() {
        this.field_187132_l = true;
    }
}
