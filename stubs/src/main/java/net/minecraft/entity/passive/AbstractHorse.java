// Stand-in for Minecraft's AbstractHorse: only the members FendaLin uses.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
    private boolean tame;

    public AbstractHorse(World world) {
        super(world);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Tame", tame);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        tame = compound.func_74767_n("Tame");
    }

    public boolean func_110248_bS() {
        return tame;
    }
}
