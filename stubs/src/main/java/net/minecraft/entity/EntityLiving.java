// Stand-in for Minecraft's EntityLiving: only the members FendaLin uses.
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    protected int field_70728_aV;
    protected EntityLookHelper field_70749_g;
    protected PathNavigate field_70699_by;
    private final EntitySenses field_70723_bA;
    private EntityLivingBase field_70696_bz;
    private boolean field_82179_bU;
    private ResourceLocation field_184659_bA;
    protected float[] field_82174_bp = new float[] {0.085F, 0.085F};
    protected float[] field_184655_bs = new float[] {0.085F, 0.085F, 0.085F, 0.085F};

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70749_g = new EntityLookHelper(this);
        this.field_70699_by = this.func_175447_b(worldIn);
        this.field_70723_bA = new EntitySenses(this);
        if (worldIn != null && !worldIn.field_72995_K) this.func_184651_r();
    }

    protected void func_184651_r() {
    }

    protected PathNavigate func_175447_b(World worldIn) {
        return new PathNavigateGround(this, worldIn);
    }

    public PathNavigate func_70661_as() {
        return field_70699_by;
    }

    public EntityLookHelper func_70671_ap() {
        return field_70749_g;
    }

    public EntitySenses func_70635_at() {
        return field_70723_bA;
    }

    @Nullable
    public EntityLivingBase func_70638_az() {
        return field_70696_bz;
    }

    public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn) {
        this.field_70696_bz = entitylivingbaseIn;
        ForgeHooks.onLivingSetAttackTarget(this, entitylivingbaseIn);
    }

    /**
     * Unlike Minecraft, this tick runs no despawn check and never updates the move, look or jump
     * helpers.
     */
    protected void func_70626_be() {
        this.field_70723_bA.func_75523_a();
        this.field_70715_bh.func_75774_a();
        this.field_70714_bg.func_75774_a();
        this.field_70699_by.func_75501_e();
        this.func_70619_bc();
    }

    public void func_70625_a(Entity entityIn, float maxYawIncrease, float maxPitchIncrease) {
        double dx = entityIn.field_70165_t - this.field_70165_t;
        double dz = entityIn.field_70161_v - this.field_70161_v;
        double dy = entityIn instanceof EntityLivingBase ? entityIn.field_70163_u + entityIn.func_70047_e() - (this.field_70163_u + this.func_70047_e())
                : (entityIn.func_174813_aQ().field_72338_b + entityIn.func_174813_aQ().field_72337_e) / 2.0D - (this.field_70163_u + this.func_70047_e());
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI));
        this.field_70125_A = turn(this.field_70125_A, pitch, maxPitchIncrease);
        this.field_70177_z = turn(this.field_70177_z, yaw, maxYawIncrease);
    }

    private static float turn(float angle, float target, float max) {
        float delta = ((target - angle) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return angle + Math.max(-max, Math.min(max, delta));
    }

    public int func_70646_bf() {
        return 40;
    }

    public int func_70627_aG() {
        return 80;
    }

    public void func_70642_aH() {
        SoundEvent sound = this.func_184639_G();
        if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        return null;
    }

    public void func_110163_bv() {
        this.field_82179_bU = true;
    }

    public boolean func_104002_bU() {
        return field_82179_bU;
    }

    protected boolean func_70692_ba() {
        return true;
    }

    /**
     * Always true in this stub; Minecraft first checks whether the block below allows this entity
     * to spawn.
     */
    public boolean func_70601_bi() {
        return true;
    }

    public void func_184642_a(EntityEquipmentSlot slotIn, float chance) {
        if (slotIn.func_188453_a() == EntityEquipmentSlot.Type.HAND) this.field_82174_bp[slotIn.func_188454_b()] = chance;
        else this.field_184655_bs[slotIn.func_188454_b()] = chance;
    }

    @Nullable
    protected ResourceLocation func_184647_J() {
        return null;
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        ResourceLocation table = this.field_184659_bA;
        if (table == null) table = this.func_184647_J();
        if (table != null) {
            this.field_184659_bA = null;
            // The loot table gets only the random source here, with no stored seed, killer, damage
            // source or luck as Minecraft supplies.
            for (ItemStack stack : this.field_70170_p.func_184146_ak().func_186521_a(table).func_186462_a(this.field_70146_Z)) this.func_70099_a(stack, 0.0F);
            this.func_82160_b(wasRecentlyHit, lootingModifier);
        } else {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        }
    }

    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier) {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = this.func_184582_a(slot);
            float chance = slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? field_82174_bp[slot.func_188454_b()] : field_184655_bs[slot.func_188454_b()];
            // Unlike Minecraft, a stack with the vanishing curse still drops here, and stacks at a
            // chance of 1.0 or less are not given random wear.
            if (!stack.func_190926_b() && (wasRecentlyHit || chance > 1.0F) && this.field_70146_Z.nextFloat() - lootingModifier * 0.01F < chance) {
                this.func_70099_a(stack, 0.0F);
            }
        }
    }

    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("PersistenceRequired", this.field_82179_bU);
        // Only these two keys are saved here; Minecraft also stores held and worn items, loot
        // pickup, handedness, leash and NoAI.
        if (this.field_184659_bA != null) compound.func_74778_a("DeathLootTable", this.field_184659_bA.toString());
    }

    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.field_82179_bU = compound.func_74767_n("PersistenceRequired");
        if (compound.func_150297_b("DeathLootTable", 8)) this.field_184659_bA = new ResourceLocation(compound.func_74779_i("DeathLootTable"));
    }
}
