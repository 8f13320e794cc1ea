// Stand-in for Minecraft's EntityAnimal: only the members FendaLin uses.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable {
    /**
     * Never counts down in this stub, unlike Minecraft, which lowers it on each living update, so
     * an animal stays in love until reset.
     */
    protected int field_70881_d;

    public EntityAnimal(World world) {
        super(world);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("InLove", field_70881_d);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        field_70881_d = compound.func_74762_e("InLove");
    }

    public boolean func_70880_s() {
        return field_70881_d > 0;
    }

    public void func_70875_t() {
        field_70881_d = 0;
    }

    public boolean func_70877_b(ItemStack stack) {
        return hasItemId(stack, "minecraft:wheat");
    }

    protected static boolean hasItemId(ItemStack stack, String... ids) {
        if (stack.func_190926_b()) {
            return false;
        }
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        for (String s : ids) {
            if (id != null && s.equals(id.toString())) {
                return true;
            }
        }
        return false;
    }
}
