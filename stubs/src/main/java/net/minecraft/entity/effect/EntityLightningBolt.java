// Stand-in for Minecraft's EntityLightningBolt: only the members FendaLin uses.
package net.minecraft.entity.effect;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect {
    private int field_70262_b;
    private int field_70263_c;
    private final boolean field_184529_d;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(worldIn);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.field_70262_b = 2;
        this.field_70263_c = this.field_70146_Z.nextInt(3) + 1;
        this.field_184529_d = effectOnlyIn;
    }

    protected void func_70088_a() {
    }

    /**
     * Only counts down the flashes and then dies; Minecraft's bolt also plays thunder, lights
     * fires and strikes nearby entities.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        --this.field_70262_b;
        if (this.field_70262_b < 0) {
            if (this.field_70263_c == 0) {
                this.func_70106_X();
            } else if (this.field_70262_b < -this.field_70146_Z.nextInt(10)) {
                --this.field_70263_c;
                this.field_70262_b = 1;
            }
        }
    }

    protected void func_70014_b(NBTTagCompound compound) {
    }

    protected void func_70037_a(NBTTagCompound compound) {
    }
}
