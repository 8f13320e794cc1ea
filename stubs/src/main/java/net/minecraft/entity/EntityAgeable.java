// Stand-in for Minecraft's EntityAgeable: only the members FendaLin uses.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    protected int field_70956_bz;

    public EntityAgeable(World worldIn) {
        super(worldIn);
    }

    public void func_70873_a(int age) {
        this.field_70956_bz = age;
    }

    public boolean func_70631_g_() {
        return this.field_70956_bz < 0;
    }

    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Minecraft also saves ForcedAge; only Age is written and read here.
        compound.func_74768_a("Age", this.field_70956_bz);
    }

    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.field_70956_bz = compound.func_74762_e("Age");
    }
}
