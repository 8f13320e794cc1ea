// Stand-in for Minecraft's EntityLivingBase: only the members FendaLin uses.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> field_110155_d = new LinkedHashMap<IAttribute, IAttributeInstance>();
    private final Map<Potion, PotionEffect> field_70713_bf = new HashMap<Potion, PotionEffect>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    private float health;
    public float field_70761_aq;
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_70725_aQ;
    protected boolean field_70729_aU;
    protected int field_70718_bc;
    protected EntityPlayer field_70717_bb;
    private EntityLivingBase field_70755_b;
    private int field_70756_c;
    private EntityLivingBase field_110150_bn;
    private int field_142016_bo;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.health = this.func_110138_aP();
    }

    protected void func_70088_a() {
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        IAttributeInstance instance = field_110155_d.get(attribute);
        if (instance == null) {
            instance = new ModifiableAttributeInstance(attribute);
            field_110155_d.put(attribute, instance);
        }
        return instance;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float healthIn) {
        this.health = Math.max(0.0F, Math.min(healthIn, func_110138_aP()));
    }

    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public void func_70604_c(@Nullable EntityLivingBase livingBase) {
        this.field_70755_b = livingBase;
        this.field_70756_c = this.field_70173_aa;
        ForgeHooks.onLivingSetAttackTarget(this, livingBase);
    }

    @Nullable
    public EntityLivingBase func_70643_av() {
        return field_70755_b;
    }

    public int func_142015_aE() {
        return field_70756_c;
    }

    public void func_130011_c(Entity entityIn) {
        this.field_110150_bn = entityIn instanceof EntityLivingBase ? (EntityLivingBase) entityIn : null;
        this.field_142016_bo = this.field_70173_aa;
    }

    public boolean func_70652_k(Entity entityIn) {
        this.func_130011_c(entityIn);
        return false;
    }

    public boolean func_70685_l(Entity entityIn) {
        return this.field_70170_p.func_147447_a(new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v),
                new Vec3d(entityIn.field_70165_t, entityIn.field_70163_u + entityIn.func_70047_e(), entityIn.field_70161_v), false, true, false) == null;
    }

    public boolean func_70644_a(Potion potionIn) {
        return field_70713_bf.containsKey(potionIn);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potionIn) {
        return field_70713_bf.get(potionIn);
    }

    public void func_70690_d(PotionEffect effect) {
        // A repeat effect replaces the old one here; Minecraft merges it into the existing effect
        // and applies attribute modifiers for a new one.
        if (this.func_70687_e(effect)) field_70713_bf.put(effect.func_188419_a(), effect);
    }

    public boolean func_70687_e(PotionEffect effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    @Nullable
    public PotionEffect func_184589_d(@Nullable Potion potionIn) {
        return field_70713_bf.remove(potionIn);
    }

    protected void func_70679_bo() {
        Iterator<PotionEffect> it = field_70713_bf.values().iterator();
        while (it.hasNext()) {
            // Expired effects vanish on both sides with no end handling; Minecraft removes them
            // only on the server and undoes their attribute changes.
            if (!it.next().func_76455_a(this)) it.remove();
        }
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        ItemStack stack = equipment.get(slotIn);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        equipment.put(slotIn, stack);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    public EnumHandSide func_184591_cq() {
        // Always right here; Minecraft's mobs can be left-handed.
        return EnumHandSide.RIGHT;
    }

    public void func_184609_a(EnumHand hand) {
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public float func_82243_bO() {
        int worn = 0;
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            if (slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR && !func_184582_a(slot).func_190926_b()) worn++;
        }
        return worn / 4.0F;
    }

    public void func_70071_h_() {
        if (ForgeHooks.onLivingUpdate(this)) return;
        super.func_70071_h_();
        this.func_70636_d();
    }

    public void func_70030_z() {
        super.func_70030_z();
        // No experience drops when the body is removed after 20 ticks, unlike Minecraft.
        if (this.func_110143_aJ() <= 0.0F && ++this.field_70725_aQ >= 20) this.func_70106_X();
        // Minecraft clears the attacking player once this countdown reaches zero; the stub keeps
        // it.
        if (this.field_70718_bc > 0) --this.field_70718_bc;
        this.func_70679_bo();
        if (field_70755_b != null && (!field_70755_b.func_70089_S() || this.field_70173_aa - this.field_70756_c > 100)) this.func_70604_c(null);
    }

    public void func_70636_d() {
        // Only the AI runs here; Minecraft also moves the entity, handles jumping and pushes it
        // against others in this method.
        if (!this.field_70170_p.field_72995_K) this.func_70626_be();
    }

    protected void func_70626_be() {
    }

    protected void func_70619_bc() {
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
        // There is no hurt-resistance window, shield block or armor reduction here, so every
        // accepted call applies its full amount.
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) return false;
        this.func_70665_d(source, amount);
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) this.func_70604_c((EntityLivingBase) attacker);
        if (attacker instanceof EntityPlayer) {
            this.field_70718_bc = 100;
            this.field_70717_bb = (EntityPlayer) attacker;
        }
        Entity direct = source.func_76364_f();
        if (direct != null) {
            double dx = direct.field_70165_t - this.field_70165_t, dz = direct.field_70161_v - this.field_70161_v;
            // Minecraft picks a small random direction when the offset is near zero; here such
            // hits give no knockback.
            if (dx * dx + dz * dz >= 1.0E-8D) this.func_70653_a(direct, 0.4F, dx, dz);
        }
        if (this.func_110143_aJ() <= 0.0F) {
            SoundEvent sound = this.func_184615_bR();
            if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
            this.func_70645_a(source);
        } else {
            this.func_184581_c(source);
        }
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        if (this.func_180431_b(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) return;
        amount = ForgeHooks.onLivingDamage(this, source, amount);
        if (amount != 0.0F) this.func_70606_j(this.func_110143_aJ() - amount);
    }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(this, attacker, strength, xRatio, zRatio);
        if (event.isCanceled()) return;
        strength = event.getStrength();
        xRatio = event.getRatioX();
        zRatio = event.getRatioZ();
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            this.field_70160_al = true;
            double f = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            this.field_70159_w = this.field_70159_w / 2.0D - xRatio / f * strength;
            this.field_70179_y = this.field_70179_y / 2.0D - zRatio / f * strength;
            if (this.field_70122_E) this.field_70181_x = Math.min(0.4D, this.field_70181_x / 2.0D + strength);
        }
    }

    public void func_70645_a(DamageSource cause) {
        if (ForgeHooks.onLivingDeath(this, cause)) return;
        if (this.field_70729_aU) return;
        this.field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K) {
            this.captureDrops = true;
            this.capturedDrops.clear();
            // Looting is always 0 and the doMobLoot rule is not consulted; Minecraft takes looting
            // from the killer.
            this.func_184610_a(this.field_70718_bc > 0, 0, cause);
            this.captureDrops = false;
            if (!ForgeHooks.onLivingDrops(this, cause, this.capturedDrops, 0, this.field_70718_bc > 0)) {
                for (EntityItem item : this.capturedDrops) this.field_70170_p.func_72838_d(item);
            }
        }
    }

    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        this.func_82160_b(wasRecentlyHit, lootingModifier);
    }

    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier) {
    }

    public void func_180430_e(float distance, float damageMultiplier) {
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        // Jump boost does not shorten the fall and no Forge fall event fires, unlike Minecraft; a
        // 5-block fall at multiplier 1 gives 2 damage.
        if (damage > 0) this.func_70097_a(DamageSource.field_76379_h, (float) damage);
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected float func_70647_i() {
        float spread = (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F;
        return this.func_70631_g_() ? spread + 1.5F : spread + 1.0F;
    }

    protected void func_184581_c(DamageSource source) {
        SoundEvent sound = this.func_184601_bQ(source);
        if (sound != null) this.func_184185_a(sound, this.func_70599_aP(), this.func_70647_i());
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    /**
     * Only health and attribute base values are saved; Minecraft also writes modifiers, active
     * effects and timers such as DeathTime.
     */
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Health", this.func_110143_aJ());
        NBTTagList attributes = new NBTTagList();
        for (IAttributeInstance instance : field_110155_d.values()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("Name", instance.func_111123_a().func_111108_a());
            tag.func_74780_a("Base", instance.func_111125_b());
            attributes.func_74742_a(tag);
        }
        compound.func_74782_a("Attributes", attributes);
    }

    public void func_70037_a(NBTTagCompound compound) {
        for (NBTBase tag : compound.func_150295_c("Attributes", 10)) {
            for (IAttributeInstance instance : field_110155_d.values()) {
                if (instance.func_111123_a().func_111108_a().equals(((NBTTagCompound) tag).func_74779_i("Name"))) instance.func_111128_a(((NBTTagCompound) tag).func_74769_h("Base"));
            }
        }
        if (compound.func_150297_b("Health", 99)) this.func_70606_j(compound.func_74760_g("Health"));
    }
}
