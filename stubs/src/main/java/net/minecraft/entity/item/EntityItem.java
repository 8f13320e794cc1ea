// Stand-in for Minecraft's EntityItem: only the members FendaLin uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int field_70292_b;
    private int field_70291_e = 5;

    public EntityItem(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.item = stack;
    }

    protected void func_70088_a() {
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    public void func_70071_h_() {
        if (!item.func_190926_b() && item.func_77973_b().onEntityItemUpdate(this)) return;
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && ++this.field_70292_b >= 6000) this.func_70106_X();
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source)) return false;
        this.field_70291_e = (int) (this.field_70291_e - amount);
        if (this.field_70291_e <= 0) this.func_70106_X();
        return false;
    }

    /**
     * Saves only health and age; Minecraft also stores the item stack and pickup delay, so reading
     * here leaves the stack unchanged.
     */
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Health", (short) this.field_70291_e);
        compound.func_74777_a("Age", (short) this.field_70292_b);
    }

    protected void func_70037_a(NBTTagCompound compound) {
        this.field_70291_e = compound.func_74765_d("Health");
        this.field_70292_b = compound.func_74765_d("Age");
    }
}
