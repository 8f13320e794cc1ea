// Stand-in for Minecraft's ItemStack: only the members FendaLin uses.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item field_151002_e;
    private int field_77994_a;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    public ItemStack(Block block, int amount, int meta) {
        this(Item.func_150898_a(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.field_151002_e = item;
        this.field_77994_a = amount;
        this.field_77991_e = Math.max(0, meta);
    }

    public boolean func_190926_b() {
        // The damage value is not range-checked here; Minecraft also treats a stack whose damage
        // is outside the short range as empty.
        return this == field_190927_a || field_151002_e == null || field_151002_e == Items.field_190931_a || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int size) {
        this.field_77994_a = size;
    }

    public void func_190918_g(int quantity) {
        this.field_77994_a -= quantity;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public int func_77976_d() {
        return func_77973_b().field_77777_bU;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        this.field_77990_d = nbt;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        field_77990_d.func_74782_a(key, value);
    }

    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return field_77990_d != null && field_77990_d.func_150297_b(key, 10) ? field_77990_d.func_74775_l(key) : null;
    }

    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        // Only a custom Name is read; Minecraft also falls back to translating a LocName entry in
        // the display tag.
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    public ItemStack func_151001_c(String displayName) {
        if (func_179543_a("display") == null) func_77983_a("display", new NBTTagCompound());
        func_179543_a("display").func_74778_a("Name", displayName);
        return this;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74782_a("Count", new NBTTagByte((byte) field_77994_a));
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + func_77973_b().func_77667_c(this) + "@" + field_77991_e;
    }
}
