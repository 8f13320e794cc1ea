// Stand-in for Minecraft's Entity: only the members FendaLin uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public abstract class Entity {
    private static int field_70152_a;
    private int field_145783_c;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70160_al;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70143_R;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    private int field_190534_ay;
    protected boolean field_70171_ac;
    protected boolean field_70178_ae;
    protected EntityDataManager field_70180_af;
    protected UUID field_96093_i = UUID.randomUUID();
    private String field_184241_az = "";
    private final Set<String> field_184236_aF = new LinkedHashSet<String>();
    private boolean field_83001_bt;
    private boolean field_184238_ar;
    private boolean field_189655_aD;
    private boolean field_190535_aA;
    private boolean field_190536_aB;
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();
    private NBTTagCompound customEntityData;

    public Entity(World worldIn) {
        this.field_145783_c = field_70152_a++;
        this.field_70170_p = worldIn;
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() {
        return field_145783_c;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public void func_70106_X() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /**
     * Only stores the size; Minecraft's setSize also resizes the bounding box.
     */
    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.func_70107_b(x, y, z);
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /**
     * Rebuilt from position and size on each call; Minecraft returns a stored box that moving and
     * resizing update.
     */
    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0D;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity entityIn) {
        return func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
    }

    public float func_70032_d(Entity entityIn) {
        return (float) Math.sqrt(func_70068_e(entityIn));
    }

    /**
     * partialTicks is ignored; Minecraft interpolates from the previous rotation unless it is 1.
     */
    public Vec3d func_70676_i(float partialTicks) {
        float yaw = -field_70177_z * 0.017453292F - (float) Math.PI;
        float pitch = -field_70125_A * 0.017453292F;
        float c = (float) -Math.cos(pitch);
        return new Vec3d(Math.sin(yaw) * c, Math.sin(pitch), Math.cos(yaw) * c);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public float func_70013_c() {
        return 0.0F;
    }

    public void func_70071_h_() {
        this.func_70030_z();
    }

    /**
     * Only the fire countdown and the below -64 check run here; Minecraft's update also handles
     * water, lava and portals.
     */
    public void func_70030_z() {
        this.field_70173_aa++;
        if (field_190534_ay > 0) {
            if (field_70178_ae) {
                field_190534_ay = Math.max(0, field_190534_ay - 4);
            } else {
                if (field_190534_ay % 20 == 0) this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                --field_190534_ay;
            }
        }
        if (field_70163_u < -64.0D) this.func_70106_X();
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /**
     * Unlike Minecraft, damage from a creative-mode player gets no exemption here.
     */
    public boolean func_180431_b(DamageSource source) {
        return field_83001_bt && source != DamageSource.field_76380_i;
    }

    public void func_184224_h(boolean isInvulnerable) {
        this.field_83001_bt = isInvulnerable;
    }

    public boolean func_190530_aW() {
        return field_83001_bt;
    }

    public boolean func_70045_F() {
        return field_70178_ae;
    }

    /**
     * No Fire Protection shortening for living entities, unlike Minecraft.
     */
    public void func_70015_d(int seconds) {
        if (field_190534_ay < seconds * 20) field_190534_ay = seconds * 20;
    }

    public void func_70066_B() {
        this.field_190534_ay = 0;
    }

    public boolean func_70027_ad() {
        return !field_70178_ae && field_190534_ay > 0;
    }

    public boolean func_70090_H() {
        return field_70171_ac;
    }

    public boolean func_180799_ab() {
        return false;
    }

    public boolean func_70026_G() {
        return field_70171_ac;
    }

    /**
     * Sneaking, invisibility, glowing and gravity live in plain fields; Minecraft syncs them
     * through the data manager.
     */
    public boolean func_70093_af() {
        return field_190535_aA;
    }

    public void func_70095_a(boolean sneaking) {
        this.field_190535_aA = sneaking;
    }

    public boolean func_82150_aj() {
        return field_190536_aB;
    }

    public void func_82142_c(boolean invisible) {
        this.field_190536_aB = invisible;
    }

    public void func_184195_f(boolean glowingIn) {
        this.field_184238_ar = glowingIn;
    }

    public boolean func_184202_aL() {
        return field_184238_ar;
    }

    public void func_189654_d(boolean noGravity) {
        this.field_189655_aD = noGravity;
    }

    public boolean func_184218_aH() {
        return false;
    }

    public boolean func_184222_aU() {
        return true;
    }

    @Nullable
    public Team func_96124_cp() {
        return null;
    }

    public Set<String> func_184216_O() {
        return field_184236_aF;
    }

    /**
     * A duplicate returns false here; Minecraft returns true whenever under 1024 tags.
     */
    public boolean func_184211_a(String tag) {
        return field_184236_aF.size() < 1024 && field_184236_aF.add(tag);
    }

    public boolean func_184197_b(String tag) {
        return field_184236_aF.remove(tag);
    }

    public String func_70005_c_() {
        if (func_145818_k_()) return field_184241_az;
        ResourceLocation key = EntityList.func_191301_a(this);
        return I18n.func_74838_a("entity." + (key == null ? "generic" : key.func_110623_a()) + ".name");
    }

    /**
     * Plain name only; Minecraft adds team formatting, a hover event and the UUID insertion.
     */
    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    public void func_96094_a(String name) {
        this.field_184241_az = name;
    }

    public boolean func_145818_k_() {
        return !field_184241_az.isEmpty();
    }

    public void func_145747_a(ITextComponent component) {
    }

    /**
     * Always NEUTRAL and ignores silence; Minecraft uses the entity's sound category and skips
     * silent entities.
     */
    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
        this.field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, soundIn, SoundCategory.NEUTRAL, volume, pitch);
    }

    protected void func_180429_a(BlockPos pos, Block blockIn) {
    }

    @Nullable
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        // No pickup delay is set, unlike Minecraft, which gives the item its default delay.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        if (captureDrops) this.capturedDrops.add(item);
        else this.field_70170_p.func_72838_d(item);
        return item;
    }

    public void func_184178_b(EntityPlayerMP player) {
    }

    public void func_184203_c(EntityPlayerMP player) {
    }

    public void func_184206_a(DataParameter<?> key) {
    }

    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos", 6);
        NBTTagList motion = compound.func_150295_c("Motion", 6);
        NBTTagList rotation = compound.func_150295_c("Rotation", 5);
        // Wrong-length lists leave fields unchanged; Minecraft reads absent entries as 0.
        if (pos.func_74745_c() == 3) this.func_70107_b(num(pos, 0), num(pos, 1), num(pos, 2));
        // No clamp here; Minecraft zeroes a loaded motion component over 10 in magnitude.
        if (motion.func_74745_c() == 3) {
            this.field_70159_w = num(motion, 0);
            this.field_70181_x = num(motion, 1);
            this.field_70179_y = num(motion, 2);
        }
        if (rotation.func_74745_c() == 2) {
            this.field_70177_z = (float) num(rotation, 0);
            this.field_70125_A = (float) num(rotation, 1);
        }
        this.field_70143_R = compound.func_74760_g("FallDistance");
        this.field_190534_ay = compound.func_74765_d("Fire");
        this.field_70122_E = compound.func_74767_n("OnGround");
        this.field_83001_bt = compound.func_74767_n("Invulnerable");
        if (compound.func_186855_b("UUID")) this.field_96093_i = compound.func_186857_a("UUID");
        if (compound.func_150297_b("CustomName", 8)) this.func_96094_a(compound.func_74779_i("CustomName"));
        this.field_184238_ar = compound.func_74767_n("Glowing");
        this.field_189655_aD = compound.func_74767_n("NoGravity");
        if (compound.func_150297_b("Tags", 9)) {
            field_184236_aF.clear();
            for (NBTBase tag : compound.func_150295_c("Tags", 8)) field_184236_aF.add(((NBTTagString) tag).func_150285_a_());
        }
        if (compound.func_150297_b("ForgeData", 10)) customEntityData = compound.func_74775_l("ForgeData");
        this.func_70037_a(compound);
    }

    private static double num(NBTTagList list, int index) {
        return ((NBTPrimitive) list.func_179238_g(index)).func_150286_g();
    }
}
