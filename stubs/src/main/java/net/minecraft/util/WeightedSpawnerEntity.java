// Stand-in for Minecraft's WeightedSpawnerEntity: only the members FendaLin uses.
package net.minecraft.util;

import net.minecraft.nbt.NBTTagCompound;

public class WeightedSpawnerEntity extends WeightedRandom.Item {
    private final NBTTagCompound field_185279_b;

    public WeightedSpawnerEntity() {
        super(1);
        this.field_185279_b = new NBTTagCompound();
        this.field_185279_b.func_74778_a("id", "minecraft:pig");
    }

    public WeightedSpawnerEntity(int itemWeightIn, NBTTagCompound nbt) {
        super(itemWeightIn);
        this.field_185279_b = nbt;
    }

    public NBTTagCompound func_185277_b() {
        return field_185279_b;
    }
}
