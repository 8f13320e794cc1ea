/*
 * Builds a configurable hostile boss mob whose stats, gear, goals, sounds, drops and look all come
 * from a config entry found by a saved boss id. On the server, the first update after spawn or
 * load calls applyConfig. It looks up the entry, rebuilds both goal lists through applyAI, sets
 * attributes, equips items once, sets up the boss bar and packs render settings into a synced NBT
 * compound. Clients read that compound through the render getters and resize the hitbox from it.
 * setCombatTask keeps exactly one of the melee or bow goals, matching the main-hand item. Target
 * changes can schedule a delayed sound and alert nearby bosses with the same AI, and saved data
 * keeps the id, the initialization flag and the anger counter so gear is handed out only once.
 */
package fendalin.entity;

import fendalin.FendaLin;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.PlayerBossConfig;
import fendalin.entity.ai.BossTargetAI;
import fendalin.entity.ai.EntityAIBossFlight;
import fendalin.util.ItemStackParser;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAttackRangedBow;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityPlayerBoss extends EntityMob implements IRangedAttackMob
{
    /**
     * Synced compound holding model, skin, arm style, scale, opacity, wing, horn, subtitle and
     * boss bar settings; applyConfig writes it on the server and every reader goes through
     * getRenderData.
     */
    private static final DataParameter<NBTTagCompound> RENDER = EntityDataManager.func_187226_a(EntityPlayerBoss.class, DataSerializers.field_192734_n);
    /**
     * Synced flag that MeleeAttack sets true when it starts and false when it stops, read back by
     * isSwingingArms.
     */
    private static final DataParameter<Boolean> SWINGING_ARMS = EntityDataManager.func_187226_a(EntityPlayerBoss.class, DataSerializers.field_187198_h);

    /**
     * Created with the display name current at construction; func_96094_a and the load path push
     * later name changes into the bar.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(this.func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);
    /**
     * Both combat goals are built once and reused, so setCombatTask can remove them by identity
     * before adding the one that matches the held item.
     */
    private final MeleeAttack meleeAttack = new MeleeAttack(this);
    private final BowAttack bowAttack = new BowAttack(this);

    /**
     * Key into the config's boss map, read from saved data; an id with no entry only gets the
     * PLAYER_BOSS goals and a warning.
     */
    private String bossId = "";
    /**
     * Set once gear has been handed out and health filled; saved so later loads only clamp health
     * instead of re-equipping.
     */
    private boolean initialized = false;
    /**
     * Fixed id of the max-health modifier that neutralizeInfernalHealth zeroes out when the
     * matching config option is on.
     */
    private static final UUID INFERNAL_HP_MODIFIER = UUID.fromString("0ad3c584-7c75-42d5-992e-dc9c60ae656f");

    /**
     * True until the first server-side update applies the config, and set back to true on every
     * load so config edits take effect after a reload.
     */
    private boolean needsConfig = true;
    /**
     * Ticks of anger left, counted down once per server AI update; any positive value makes
     * isAngry true.
     */
    private int angerLevel = 0;

    /**
     * Single delayed-sound slot shared by the target and respond sounds: a newer schedule
     * overwrites a sound still waiting.
     */
    @Nullable private net.minecraft.util.SoundEvent pendingSound;
    private float pendingVolume;
    private int pendingSoundTimer = 0;
    /**
     * True only while respondTo runs, so the target override can skip the usual target sound for
     * bosses that are merely responding.
     */
    private boolean responding = false;
    /**
     * World time of the last target sound; starting at half of the most negative long lets the
     * first lock-on pass the cooldown check without the subtraction overflowing.
     */
    private long lastTargetSound = -4611686018427387904L;
    /**
     * Tick count of the last hurt sound; -100 lets the first hurt pass the 50-tick gap at once.
     */
    private int lastHurtSound = -100;

    /**
     * AI the goal lists were last built for; null until applyAI runs, and setCombatTask does
     * nothing while it is null.
     */
    @Nullable private PlayerBossConfig.BossAI currentAI;

    /**
     * Config entry for bossId, or null before the config is applied or when the id is unknown;
     * most overrides fall back to superclass behaviour on null.
     */
    @Nullable private PlayerBossConfig.BossEntry entry;

    public EntityPlayerBoss(World worldIn)
    {
        super(worldIn);
        // Player-sized hitbox until updateSize applies the model size and scale from the config.
        this.func_70105_a(0.6F, 1.8F);
        // Default value that applyConfig replaces with the entry's experience setting.
        this.field_70728_aV = 50;
        this.func_110163_bv();
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // An empty render compound makes the getters fall back to the PLAYER model and to scale
        // and opacity 1 until the server's config arrives.
        this.field_70180_af.func_187214_a(RENDER, new NBTTagCompound());
        this.field_70180_af.func_187214_a(SWINGING_ARMS, false);
    }

    @Override
    protected void func_184651_r()
    {
        // Goals assigned once a config has been applied (see applyAI)
    }

    private void applyAI(PlayerBossConfig.BossAI ai)
    {
        // Same AI as last time returns early, so reapplying the config on every load leaves
        // running goals alone.
        if (ai == this.currentAI)
        {
            return;
        }
        this.currentAI = ai;

        // Iterates over copies because removing tasks changes the sets being walked; both lists
        // end up empty, combat goals included.
        for (EntityAITasks.EntityAITaskEntry task : new ArrayList<>(this.field_70714_bg.field_75782_a))
        {
            this.field_70714_bg.func_85156_a(task.field_75733_a);
        }
        for (EntityAITasks.EntityAITaskEntry task : new ArrayList<>(this.field_70715_bh.field_75782_a))
        {
            this.field_70715_bh.func_85156_a(task.field_75733_a);
        }

        // Shared baseline behaviours
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Priority 1 is panic for PASSIVE and the flight goal for every other AI.
        if (ai == PlayerBossConfig.BossAI.PASSIVE)
        {
            this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.4D));
        }
        else
        {
            this.field_70714_bg.func_75776_a(1, new EntityAIBossFlight(this));
        }
        // Only the SKELETON AI flees wolves.
        if (ai == PlayerBossConfig.BossAI.SKELETON)
        {
            this.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity<>(this, EntityWolf.class, 6.0F, 1.0D, 1.2D));
        }
        this.field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));

        // Target goals per AI; PASSIVE and any AI not listed get none, so they never pick targets
        // on their own.
        switch (ai)
        {
            case PLAYER_BOSS:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, false));
                this.field_70715_bh.func_75776_a(2, BossTargetAI.nearest(this, EntityPlayer.class, true));
                break;
            case ZOMBIE:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, true));
                this.field_70715_bh.func_75776_a(2, BossTargetAI.nearest(this, EntityPlayer.class, true));
                this.field_70715_bh.func_75776_a(3, BossTargetAI.nearest(this, EntityVillager.class, false));
                this.field_70715_bh.func_75776_a(3, BossTargetAI.nearest(this, EntityIronGolem.class, true));
                break;
            case SKELETON:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, false));
                this.field_70715_bh.func_75776_a(2, BossTargetAI.nearest(this, EntityPlayer.class, true));
                this.field_70715_bh.func_75776_a(3, BossTargetAI.nearest(this, EntityIronGolem.class, true));
                break;
            case SPIDER:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, false));
                this.field_70715_bh.func_75776_a(2, new BossTargetAI.InDark<>(this, EntityPlayer.class));
                this.field_70715_bh.func_75776_a(3, new BossTargetAI.InDark<>(this, EntityIronGolem.class));
                break;
            // The ZOMBIE_PIGMAN AI has no nearest-player goal; it targets through WhileAngry, and
            // the anger is started in func_70097_a when a player deals damage.
            case ZOMBIE_PIGMAN:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, true));
                this.field_70715_bh.func_75776_a(2, new BossTargetAI.WhileAngry(this));
                break;
            case ENDERMAN:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, false));
                this.field_70715_bh.func_75776_a(2, new BossTargetAI.Stare(this));
                break;
            case IRON_GOLEM:
                this.field_70715_bh.func_75776_a(1, new BossTargetAI.HurtByTarget(this, false));
                // The IRON_GOLEM AI hunts living mobs that match IMob.field_175450_e, except
                // creepers, other player bosses and blacklisted entity types.
                this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityLiving.class, 10, false, true,
                        living -> living != null && IMob.field_175450_e.apply(living) && !(living instanceof EntityCreeper)
                                && !(living instanceof EntityPlayerBoss) && !isTargetBlacklisted(living)));
                break;
            default:
                break;
        }

        // Re-adds the melee or bow goal, since the loops above removed it along with everything
        // else.
        this.setCombatTask();
    }

    @Nullable
    public PlayerBossConfig.BossAI getAI()
    {
        return this.currentAI;
    }

    // ---------------------------------------------------------------------
    // Awareness
    // ---------------------------------------------------------------------

    @Override
    public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn)
    {
        // A blacklisted target is swapped for null, so the super call clears the target instead of
        // setting it.
        if (isTargetBlacklisted(entitylivingbaseIn))
        {
            entitylivingbaseIn = null;
        }

        // The previous target is read before the super call so a first lock-on (null before) can
        // be told apart from a switch to another player.
        EntityLivingBase old = this.func_70638_az();
        super.func_70624_b(entitylivingbaseIn);

        // Sounds and alerts are only handled on the server and only for player targets.
        if (!this.field_70170_p.field_72995_K && entitylivingbaseIn instanceof EntityPlayer)
        {
            // A fresh lock-on plays the target sound; player bosses also alert
            // other bosses of the same kind nearby when their target changes
            if (old == null && !this.responding)
            {
                this.playTargetSound();
            }
            // Each responder runs this same override, so it can alert its own neighbours in turn;
            // only bosses whose func_70638_az() is null respond, which stops bosses that already
            // have a target from being pulled in again.
            if (this.currentAI == PlayerBossConfig.BossAI.PLAYER_BOSS && entitylivingbaseIn != old)
            {
                this.alertNearby(entitylivingbaseIn);
            }
        }
    }

    public static boolean isTargetBlacklisted(@Nullable Entity target)
    {
        // The blacklist is checked against the id that EntityList.func_191301_a gives for the
        // entity; a null target is never blacklisted.
        return target != null && ForgeConfigHandler.playerbosses.isTargetBlacklisted(EntityList.func_191301_a(target));
    }

    private void alertNearby(EntityLivingBase target)
    {
        // Horizontal reach uses the attribute that applyConfig fills from followRange; vertical
        // reach uses the entry's alertHeight, or 10 without an entry.
        double range = this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        double height = this.entry != null ? this.entry.alertHeight : 10.0D;
        AxisAlignedBB area = this.func_174813_aQ().func_72314_b(range, height, range);
        for (EntityPlayerBoss other : this.field_70170_p.func_72872_a(EntityPlayerBoss.class, area))
        {
            // Only bosses with the same AI and no current target respond, and this boss is
            // skipped.
            if (other != this && other.currentAI == this.currentAI && other.func_70638_az() == null)
            {
                other.respondTo(target);
            }
        }
    }

    /**
     * Locks on to a target spotted by another boss without playing the usual target sound,
     * then schedules the configured respond sound.
     */
    public void respondTo(EntityLivingBase target)
    {
        // The flag brackets the call so the nested target override sees it set and skips the
        // normal target sound.
        this.responding = true;
        this.func_70624_b(target);
        this.responding = false;
        if (this.entry != null)
        {
            // The respond sound comes 20 to 59 ticks later; an empty respond id schedules nothing.
            this.scheduleSound(sound(this.entry.sounds.respond), this.entry.sounds.respondVolume,
                    20 + this.field_70146_Z.nextInt(40));
        }
    }

    @Nullable
    private static net.minecraft.util.SoundEvent sound(String id)
    {
        // An empty id gives null, which callers treat as either use the model default or play
        // nothing.
        return id.isEmpty() ? null : net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(id));
    }

    private void playTargetSound()
    {
        if (this.entry == null)
        {
            return;
        }
        long time = this.field_70170_p.func_82737_E();
        // The cooldown is configured in seconds and compared in ticks at 20 per second:
        // targetCooldown 5 blocks a repeat for 100 ticks of world time.
        if (time - this.lastTargetSound < this.entry.sounds.targetCooldown * 20.0D)
        {
            return;
        }
        net.minecraft.util.SoundEvent target = sound(this.entry.sounds.target);
        if (target == null)
        {
            return;
        }
        // The timestamp only moves when a sound is actually scheduled, so an empty target id never
        // starts the cooldown.
        this.lastTargetSound = time;
        // Plays 10 to 19 ticks after the lock-on.
        this.scheduleSound(target, this.entry.sounds.volume, 10 + this.field_70146_Z.nextInt(10));
    }

    private void scheduleSound(@Nullable net.minecraft.util.SoundEvent sound, float volume, int delay)
    {
        // A null sound leaves any sound already pending untouched.
        if (sound == null)
        {
            return;
        }
        this.pendingSound = sound;
        this.pendingVolume = volume;
        // Overwrites any pending sound and restarts its delay.
        this.pendingSoundTimer = delay;
    }

    private void tickPendingSound()
    {
        // Counts down once per call from func_70619_bc: a delay of 3 plays on the third call.
        if (this.pendingSoundTimer <= 0)
        {
            return;
        }
        // The slot is cleared whether or not the sound played.
        if (--this.pendingSoundTimer <= 0 && this.pendingSound != null)
        {
            // Skipped if the fight ended while the sound was delayed
            if (this.func_70638_az() != null)
            {
                this.func_184185_a(this.pendingSound, this.pendingVolume, this.func_70647_i());
            }
            this.pendingSound = null;
        }
    }

    public boolean isAngry()
    {
        return this.angerLevel > 0;
    }

    public void becomeAngryAt(EntityLivingBase target)
    {
        // Anger lasts 400 to 799 ticks and is counted down in func_70619_bc.
        this.angerLevel = 400 + this.field_70146_Z.nextInt(400);
        this.func_70604_c(target);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Anger starts only under the ZOMBIE_PIGMAN AI, for damage whose source entity is a player
        // and when func_180431_b(source) is false; the damage itself still goes through the
        // superclass either way.
        if (!this.func_180431_b(source) && this.currentAI == PlayerBossConfig.BossAI.ZOMBIE_PIGMAN && source.func_76346_g() instanceof EntityPlayer)
        {
            this.becomeAngryAt((EntityPlayer) source.func_76346_g());
        }
        return super.func_70097_a(source, amount);
    }

    // ---------------------------------------------------------------------
    // Configuration
    // ---------------------------------------------------------------------

    public String getBossId()
    {
        return this.bossId;
    }

    @Nullable
    public PlayerBossConfig.BossEntry getEntry()
    {
        return this.entry;
    }

    /**
     * Applies the config entry for this boss's id. Render data reaches clients through the data manager.
     */
    private void applyConfig()
    {
        // The entry is looked up fresh on every apply. For an unknown id the method warns, builds
        // PLAYER_BOSS goals and returns, leaving attributes, gear, bar settings and render data
        // unset.
        this.entry = ForgeConfigHandler.playerbosses.bosses.get(this.bossId);
        if (this.entry == null)
        {
            FendaLin.LOGGER.warn("Player boss at {} has unknown BossId \"{}\", see the Player Bosses config", this.func_180425_c(), this.bossId);
            this.applyAI(PlayerBossConfig.BossAI.PLAYER_BOSS);
            return;
        }

        // AI goes first so the goal lists exist before gear and setCombatTask touch the combat
        // goals.
        this.applyAI(this.entry.ai);

        this.setAttribute(SharedMonsterAttributes.field_111267_a, this.entry.maxHealth);
        this.setAttribute(SharedMonsterAttributes.field_188791_g, this.entry.armor);
        this.setAttribute(SharedMonsterAttributes.field_189429_h, this.entry.armorToughness);
        this.setAttribute(SharedMonsterAttributes.field_111264_e, this.entry.attackDamage);
        this.setAttribute(SharedMonsterAttributes.field_111263_d, this.entry.movementSpeed);
        this.setAttribute(SharedMonsterAttributes.field_111266_c, this.entry.knockbackResistance);
        this.setAttribute(SharedMonsterAttributes.field_111265_b, this.entry.followRange);

        // Fire immunity and experience are copied from the entry; an empty configured name keeps
        // the existing custom name.
        this.field_70178_ae = this.entry.fireImmune;
        this.field_70728_aV = this.entry.experience;
        if (!this.entry.name.isEmpty())
        {
            this.func_96094_a(this.entry.name);
        }

        // The first apply equips six slots and fills health to the new maximum; later applies only
        // clamp health. Example: saved health 80 with maxHealth now 60 drops to 60, while saved
        // health 40 stays 40.
        if (!this.initialized)
        {
            this.equip(EntityEquipmentSlot.MAINHAND, this.entry.equipment.mainhand);
            this.equip(EntityEquipmentSlot.OFFHAND, this.entry.equipment.offhand);
            this.equip(EntityEquipmentSlot.HEAD, this.entry.equipment.head);
            this.equip(EntityEquipmentSlot.CHEST, this.entry.equipment.chest);
            this.equip(EntityEquipmentSlot.LEGS, this.entry.equipment.legs);
            this.equip(EntityEquipmentSlot.FEET, this.entry.equipment.feet);
            // Runs after the max-health attribute was set above, so health fills to the configured
            // value.
            this.func_70606_j(this.func_110138_aP());
            this.initialized = true;
        }
        else if (this.func_110143_aJ() > this.func_110138_aP())
        {
            this.func_70606_j(this.func_110138_aP());
        }
        // Drop chance is set on every slot on every apply, including slots the config left empty.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values())
        {
            this.func_184642_a(slot, this.entry.equipment.dropChance);
        }
        // Runs after equipping so a freshly given main-hand item gets named too.
        this.nameWeapon();

        this.bossInfo.func_186758_d(this.entry.bossBar.enabled);
        this.bossInfo.func_186745_a(this.entry.bossBar.color);
        this.bossInfo.func_186746_a(this.entry.bossBar.overlay);
        this.bossInfo.func_186741_a(this.entry.bossBar.darkenSky);

        // The compound is rebuilt whole on each apply; its keys are read back by getBossModel,
        // getRenderScale, getRenderOpacity and any other caller of getRenderData.
        NBTTagCompound render = new NBTTagCompound();
        render.func_74778_a("Model", this.entry.model.name());
        render.func_74778_a("Skin", this.entry.skin);
        render.func_74757_a("Slim", this.entry.slimArms);
        render.func_74776_a("Scale", this.entry.scale);
        render.func_74776_a("Opacity", this.entry.opacity);
        render.func_74757_a("Wings", this.entry.wings.enabled);
        // Colour strings from the config are turned into ints by ItemStackParser.parseColor before
        // syncing.
        render.func_74768_a("WingPrimary", ItemStackParser.parseColor(this.entry.wings.primaryColor));
        render.func_74768_a("WingSecondary", ItemStackParser.parseColor(this.entry.wings.secondaryColor));
        render.func_74778_a("Horns", this.entry.wings.horns.name());
        render.func_74768_a("HornColor", ItemStackParser.parseColor(this.entry.wings.hornColor));
        render.func_74778_a("Subtitle", this.entry.subtitle);
        // Stores the boss bar's func_186737_d() as text so the bar can be matched from the render
        // data.
        render.func_74778_a("BossBar", this.bossInfo.func_186737_d().toString());
        // Writing the parameter is what reaches clients, where func_184206_a resizes the hitbox.
        this.field_70180_af.func_187227_b(RENDER, render);
        // The server resizes here; clients resize in func_184206_a once the render data arrives.
        this.updateSize(this.entry.scale);

        // Runs even when applyAI returned early for an unchanged AI, so the entry's bowInterval
        // always reaches the bow goal.
        this.setCombatTask();
    }

    private void setAttribute(IAttribute attribute, double value)
    {
        this.func_110148_a(attribute).func_111128_a(value);
    }

    private void equip(EntityEquipmentSlot slot, String item)
    {
        // The boss id is passed as context for parse messages; an empty result leaves whatever is
        // already in the slot.
        ItemStack stack = ItemStackParser.parse(item, "player boss " + this.bossId);
        if (!stack.func_190926_b())
        {
            this.func_184201_a(slot, stack);
        }
    }

    /** Gives the held weapon the configured name, or, if announced, its own display name. */
    private void nameWeapon()
    {
        ItemStack weapon = this.func_184614_ca();
        // No held item or no entry means nothing is renamed.
        if (weapon.func_190926_b() || this.entry == null)
        {
            return;
        }
        // An explicit weaponName wins; otherwise announceWeapon copies the stack's func_82833_r()
        // text into its name, but only when func_82837_s() is false.
        if (!this.entry.weaponName.isEmpty())
        {
            weapon.func_151001_c(this.entry.weaponName);
        }
        else if (this.entry.announceWeapon && !weapon.func_82837_s())
        {
            weapon.func_151001_c(weapon.func_82833_r());
        }
    }

    private void updateSize(float scale)
    {
        // Hitbox is the model's base size times the scale: a model of 0.6 by 1.8 at scale 1.5
        // becomes 0.9 by 2.7.
        PlayerBossConfig.BossModel model = this.getBossModel();
        this.func_70105_a(model.width * scale, model.height * scale);
    }

    @Override
    public void func_70636_d()
    {
        // The flag is cleared before applying, so the config is applied only once per spawn or
        // load.
        if (!this.field_70170_p.field_72995_K && this.needsConfig)
        {
            this.needsConfig = false;
            this.applyConfig();
        }

        // Checked on every server update while the option is on, since the modifier can be added
        // at any time after the config was applied.
        if (!this.field_70170_p.field_72995_K && ForgeConfigHandler.playerbosses.ignoreInfernalHealth)
        {
            this.neutralizeInfernalHealth();
        }

        // The super call comes last, so config and health changes are in place before this
        // update's logic runs.
        super.func_70636_d();
    }

    /**
     * Replaces a non-zero Infernal Mobs max health modifier with a zero one, so the configured
     * max health stays as set.
     */
    private void neutralizeInfernalHealth()
    {
        IAttributeInstance hp = this.func_110148_a(SharedMonsterAttributes.field_111267_a);
        AttributeModifier modifier = hp.func_111127_a(INFERNAL_HP_MODIFIER);
        // Returns when the modifier is absent or already zero, so each non-zero modifier is
        // replaced only once.
        if (modifier == null || modifier.func_111164_d() == 0.0D)
        {
            return;
        }

        // Whether health was full is recorded before the change, so a boss at full health is
        // refilled to the new maximum afterwards.
        boolean full = this.func_110143_aJ() >= this.func_110138_aP();
        hp.func_188479_b(INFERNAL_HP_MODIFIER);
        // Keeps the modifier's id, name and operation with amount 0, so the next check finds zero
        // and returns.
        hp.func_111121_a(new AttributeModifier(INFERNAL_HP_MODIFIER, modifier.func_111166_b(), 0.0D, modifier.func_111169_c()));
        if (full)
        {
            this.func_70606_j(this.func_110138_aP());
        }
    }

    @Override
    public void func_184206_a(DataParameter<?> key)
    {
        super.func_184206_a(key);
        // Only clients react; the server already resized itself in applyConfig.
        if (RENDER.equals(key) && this.field_70170_p.field_72995_K)
        {
            this.updateSize(this.getRenderScale());
        }
    }

    // ---------------------------------------------------------------------
    // Render getters (synced via the data manager)
    // ---------------------------------------------------------------------

    public NBTTagCompound getRenderData()
    {
        return this.field_70180_af.func_187225_a(RENDER);
    }

    public PlayerBossConfig.BossModel getBossModel()
    {
        try
        {
            // A name that is no constant of BossModel makes valueOf throw, and the PLAYER model is
            // used instead.
            return PlayerBossConfig.BossModel.valueOf(this.getRenderData().func_74779_i("Model"));
        }
        catch (IllegalArgumentException e)
        {
            return PlayerBossConfig.BossModel.PLAYER;
        }
    }

    public float getRenderScale()
    {
        NBTTagCompound render = this.getRenderData();
        // Scale and opacity default to 1 when the key is absent, e.g. before the first sync.
        return render.func_74764_b("Scale") ? render.func_74760_g("Scale") : 1.0F;
    }

    public float getRenderOpacity()
    {
        NBTTagCompound render = this.getRenderData();
        return render.func_74764_b("Opacity") ? render.func_74760_g("Opacity") : 1.0F;
    }

    public boolean isSwingingArms()
    {
        return this.field_70180_af.func_187225_a(SWINGING_ARMS);
    }

    // ---------------------------------------------------------------------
    // Combat AI
    // ---------------------------------------------------------------------

    /** Swaps between the melee and bow attack goals based on held weapon. */
    public void setCombatTask()
    {
        // Does nothing on clients, while the world is null, before any AI is set, or for PASSIVE,
        // which never gets a combat goal.
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K || this.currentAI == null || this.currentAI == PlayerBossConfig.BossAI.PASSIVE)
        {
            return;
        }
        // Removing both before adding one keeps exactly one combat goal at priority 4.
        this.field_70714_bg.func_85156_a(this.meleeAttack);
        this.field_70714_bg.func_85156_a(this.bowAttack);
        if (this.isHoldingBow())
        {
            // The bow's interval comes from the entry, or 20 without one.
            this.bowAttack.func_189428_b(this.entry != null ? this.entry.bowInterval : 20);
            this.field_70714_bg.func_75776_a(4, this.bowAttack);
        }
        else
        {
            this.field_70714_bg.func_75776_a(4, this.meleeAttack);
        }
    }

    public boolean isHoldingBow()
    {
        return this.func_184614_ca().func_77973_b() instanceof ItemBow;
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack)
    {
        // A main-hand change re-picks the combat goal: swapping a sword for a bow moves the boss
        // from MeleeAttack to BowAttack.
        super.func_184201_a(slotIn, stack);
        if (slotIn == EntityEquipmentSlot.MAINHAND)
        {
            this.setCombatTask();
        }
    }

    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor)
    {
        EntityTippedArrow arrow = new EntityTippedArrow(this.field_70170_p, this);
        arrow.func_190547_a(this, distanceFactor);
        // Boss arrows can't be picked up
        arrow.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
        double dx = target.field_70165_t - this.field_70165_t;
        // Aims at one third of the target's height above the bottom of its box, measured from the
        // arrow's own height.
        double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 3.0F - arrow.field_70163_u;
        double dz = target.field_70161_v - this.field_70161_v;
        // Horizontal distance adds 20% lift for an arc: a target 10 blocks away gets 2 added to
        // dy.
        double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
        // Speed 1.6; inaccuracy starts at 14 and drops by 4 for each step of func_151525_a() on
        // the world's difficulty.
        arrow.func_70186_c(dx, dy + horizontal * 0.2D, dz, 1.6F, 14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4);
        if (this.entry != null)
        {
            // Scales whatever damage the arrow already has: 2.0 with a multiplier of 1.5 becomes
            // 3.0.
            arrow.func_70239_b(arrow.func_70242_d() * this.entry.arrowDamageMultiplier);
        }
        this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        this.field_70170_p.func_72838_d(arrow);
    }

    public void func_184724_a(boolean swingingArms)
    {
        // Called by MeleeAttack on start and stop; the value reaches clients through the data
        // manager.
        this.field_70180_af.func_187227_b(SWINGING_ARMS, swingingArms);
    }

    /** Squared melee reach: the configured attackReach if set, else the vanilla formula. */
    public double getMeleeReachSqr(EntityLivingBase target)
    {
        // A positive attackReach is squared: reach 4 gives 16. Otherwise a boss 0.6 wide against a
        // target 0.6 wide gets 1.2 × 1.2 + 0.6 = 2.04.
        if (this.entry != null && this.entry.attackReach > 0.0D)
        {
            return this.entry.attackReach * this.entry.attackReach;
        }
        return this.field_70130_N * 2.0F * this.field_70130_N * 2.0F + target.field_70130_N;
    }

    // ---------------------------------------------------------------------
    // General mob behaviour
    // ---------------------------------------------------------------------

    @Override
    protected void func_70619_bc()
    {
        super.func_70619_bc();

        // Anger drains one tick per update until it reaches zero.
        if (this.angerLevel > 0)
        {
            this.angerLevel--;
        }

        this.tickPendingSound();

        // Bar progress is health over max health: 30 of 120 shows 0.25.
        this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
    }

    @Override
    public void func_184178_b(EntityPlayerMP player)
    {
        super.func_184178_b(player);
        // Players passed here see the boss bar; func_184203_c removes them again.
        this.bossInfo.func_186760_a(player);
    }

    @Override
    public void func_184203_c(EntityPlayerMP player)
    {
        super.func_184203_c(player);
        this.bossInfo.func_186761_b(player);
    }

    @Override
    public void func_96094_a(String name)
    {
        super.func_96094_a(name);
        // Keeps the bar title in step with name changes, including the configured name set in
        // applyConfig.
        this.bossInfo.func_186739_a(this.func_145748_c_());
    }

    @Override
    public boolean func_184222_aU()
    {
        return false;
    }

    // ---------------------------------------------------------------------
    // Saved data and spawn rules
    // ---------------------------------------------------------------------

    @Override
    protected boolean func_70692_ba()
    {
        return false;
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier)
    {
        // Fall damage is skipped only when an entry exists and sets fallImmune.
        if (this.entry == null || !this.entry.fallImmune)
        {
            super.func_180430_e(distance, damageMultiplier);
        }
    }

    @Override
    public boolean func_104002_bU()
    {
        return true;
    }

    @Override
    public boolean func_70601_bi()
    {
        // Spawning is refused on peaceful difficulty.
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL;
    }

    @Override
    public int func_70627_aG()
    {
        if (this.entry == null)
        {
            return super.func_70627_aG();
        }
        // The idle interval is configured in seconds; the result lies between half and one and a
        // half times the average. idleInterval 10 gives an average of 200 ticks and a result from
        // 100 to 300.
        int average = (int) (this.entry.sounds.idleInterval * 20.0D);
        return average / 2 + this.field_70146_Z.nextInt(average + 1);
    }

    @Override
    public void func_70642_aH()
    {
        if (this.entry == null)
        {
            super.func_70642_aH();
            return;
        }
        // With a config entry, idle sounds are silent while the boss has a target.
        if (this.func_70638_az() != null)
        {
            return;
        }
        net.minecraft.util.SoundEvent idle = this.func_184639_G();
        if (idle != null)
        {
            // Uses the idle sound picked by func_184639_G at the configured idleVolume and
            // jittered pitch.
            this.func_184185_a(idle, this.entry.sounds.idleVolume, this.func_70647_i());
        }
    }

    @Override
    protected void func_184581_c(DamageSource source)
    {
        if (this.entry != null)
        {
            // At most one hurt sound every 50 ticks, further thinned by the config's hurtChance
            if (this.field_70173_aa - this.lastHurtSound < 50 || this.field_70146_Z.nextFloat() >= this.entry.sounds.hurtChance)
            {
                return;
            }
            // Only passing hurts restart the 50-tick window; with hurtChance 0.25 about a quarter
            // of hits outside the window play. Without an entry every hurt sound plays through the
            // superclass.
            this.lastHurtSound = this.field_70173_aa;
        }
        super.func_184581_c(source);
    }

    @Override
    protected float func_70599_aP()
    {
        // The configured volume applies to all sounds the superclass plays with this value.
        return this.entry != null ? this.entry.sounds.volume : super.func_70599_aP();
    }

    /**
     * With pitch 1.2 the result lies between 1.08 and 1.32, since the jitter factor stays between
     * 0.9 and 1.1.
     */
    @Override
    protected float func_70647_i()
    {
        // Voice pitch jitter stacked on top of the configured multiplier
        return this.entry != null ? this.entry.sounds.pitch * ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.1F + 1.0F)
                                  : super.func_70647_i();
    }

    @Nullable
    @Override
    protected net.minecraft.util.SoundEvent func_184639_G()
    {
        // A configured idle sound wins; otherwise five undead models get their own sound and every
        // other model stays silent.
        net.minecraft.util.SoundEvent custom = this.entry != null ? sound(this.entry.sounds.idle) : null;
        if (custom != null)
        {
            return custom;
        }
        switch (this.getBossModel())
        {
            case SKELETON:
                return SoundEvents.field_187854_fc;
            case WITHER_SKELETON:
                return SoundEvents.field_190036_ha;
            case STRAY:
                return SoundEvents.field_190032_gu;
            case ZOMBIE:
                return SoundEvents.field_187899_gZ;
            case HUSK:
                return SoundEvents.field_190022_cI;
            default:
                return null;
        }
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        // A configured hurt sound wins; otherwise models outside the five undead ones use the
        // default field_187800_eb.
        net.minecraft.util.SoundEvent custom = this.entry != null ? sound(this.entry.sounds.hurt) : null;
        if (custom != null)
        {
            return custom;
        }
        switch (this.getBossModel())
        {
            case SKELETON:
                return SoundEvents.field_187864_fh;
            case WITHER_SKELETON:
                return SoundEvents.field_190038_hc;
            case STRAY:
                return SoundEvents.field_190034_gw;
            case ZOMBIE:
                return SoundEvents.field_187934_hh;
            case HUSK:
                return SoundEvents.field_190024_cK;
            default:
                return SoundEvents.field_187800_eb;
        }
    }

    @Override
    protected net.minecraft.util.SoundEvent func_184615_bR()
    {
        // A configured death sound wins; otherwise models outside the five undead ones use the
        // default field_187798_ea.
        net.minecraft.util.SoundEvent custom = this.entry != null ? sound(this.entry.sounds.death) : null;
        if (custom != null)
        {
            return custom;
        }
        switch (this.getBossModel())
        {
            case SKELETON:
                return SoundEvents.field_187856_fd;
            case WITHER_SKELETON:
                return SoundEvents.field_190037_hb;
            case STRAY:
                return SoundEvents.field_190033_gv;
            case ZOMBIE:
                return SoundEvents.field_187930_hd;
            case HUSK:
                return SoundEvents.field_190023_cJ;
            default:
                return SoundEvents.field_187798_ea;
        }
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block blockIn)
    {
        net.minecraft.util.SoundEvent step;
        // The five undead models play their own step sound at volume 0.15; every other model uses
        // the superclass step.
        switch (this.getBossModel())
        {
            case SKELETON:
                step = SoundEvents.field_187868_fj;
                break;
            case WITHER_SKELETON:
                step = SoundEvents.field_190039_hd;
                break;
            case STRAY:
                step = SoundEvents.field_190035_gx;
                break;
            case ZOMBIE:
                step = SoundEvents.field_187939_hm;
                break;
            case HUSK:
                step = SoundEvents.field_190025_cL;
                break;
            default:
                super.func_180429_a(pos, blockIn);
                return;
        }
        this.func_184185_a(step, 0.15F, 1.0F);
    }

    @Nullable
    @Override
    protected ResourceLocation func_184647_J()
    {
        // An empty lootTable setting, or no entry, gives null for the loot table.
        return this.entry != null && !this.entry.lootTable.isEmpty() ? new ResourceLocation(this.entry.lootTable) : null;
    }

    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
    {
        // Configured drops on top of the regular loot
        super.func_184610_a(wasRecentlyHit, lootingModifier, source);
        if (this.entry == null)
        {
            return;
        }
        for (PlayerBossConfig.Drop drop : this.entry.drops)
        {
            // Each looting level raises the chance: chance 0.1 with lootingBonus 0.05 and looting
            // 3 gives 0.25.
            if (this.field_70146_Z.nextFloat() >= drop.chance + drop.lootingBonus * lootingModifier)
            {
                continue;
            }
            // An item string that parses to an empty stack is skipped.
            ItemStack stack = ItemStackParser.parse(drop.item, "player boss " + this.bossId + " drops");
            if (stack.func_190926_b())
            {
                continue;
            }
            // Quantity rolled uniformly between min and max
            int count = drop.max > drop.min ? drop.min + this.field_70146_Z.nextInt(drop.max - drop.min + 1) : drop.min;
            // Counts of zero or less drop nothing.
            if (count <= 0)
            {
                continue;
            }
            stack.func_190920_e(count);
            this.func_70099_a(stack, 0.0F);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74778_a("BossId", this.bossId);
        compound.func_74757_a("BossInitialized", this.initialized);
        // Saved as a short; anger values never exceed 799, so they fit.
        compound.func_74777_a("Anger", (short) this.angerLevel);
    }

    @Override
    public void func_70020_e(NBTTagCompound compound)
    {
        // Uninitialized bosses get the config's Extra NBT merged under their own data
        if (!compound.func_74767_n("BossInitialized"))
        {
            // Runs only while BossInitialized is unset, so each boss gets the Extra NBT at most
            // once, before its first config apply.
            PlayerBossConfig.BossEntry config = ForgeConfigHandler.playerbosses.bosses.get(compound.func_74779_i("BossId"));
            if (config != null && !config.extraNbt.trim().isEmpty())
            {
                try
                {
                    NBTTagCompound merged = JsonToNBT.func_180713_a(config.extraNbt.trim());
                    // The boss's own data is merged over the parsed Extra NBT, so saved keys win
                    // on conflict.
                    merged.func_179237_a(compound);
                    compound = merged;
                }
                catch (NBTException e)
                {
                    // On a parse error the original compound is loaded unchanged.
                    FendaLin.LOGGER.error("Invalid Extra NBT for player boss \"{}\": {}", compound.func_74779_i("BossId"), e.getMessage());
                }
            }
        }

        super.func_70020_e(compound);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.func_110163_bv();
        // A missing BossId reads as an empty id.
        this.bossId = compound.func_74779_i("BossId");
        this.initialized = compound.func_74767_n("BossInitialized");
        this.angerLevel = compound.func_74765_d("Anger");
        // Forces the config to be applied again on the next server update, picking up config
        // edits.
        this.needsConfig = true;
        if (this.bossInfo != null)
        {
            this.bossInfo.func_186739_a(this.func_145748_c_());
        }
    }

    // ---------------------------------------------------------------------
    // Custom combat goals
    // ---------------------------------------------------------------------

    private static class MeleeAttack extends EntityAIAttackMelee
    {
        private final EntityPlayerBoss boss;

        MeleeAttack(EntityPlayerBoss boss)
        {
            // Movement speed 1.2 for this goal.
            super(boss, 1.2D, false);
            this.boss = boss;
        }

        @Override
        protected double func_179512_a(EntityLivingBase attackTarget)
        {
            // Reach comes from the boss, so a configured attackReach replaces the superclass
            // formula.
            return this.boss.getMeleeReachSqr(attackTarget);
        }

        @Override
        public void func_75249_e()
        {
            super.func_75249_e();
            // The arm-swing flag follows the goal's lifetime: set on start, cleared on stop.
            this.boss.func_184724_a(true);
        }

        @Override
        public void func_75251_c()
        {
            super.func_75251_c();
            this.boss.func_184724_a(false);
        }
    }

    private static class BowAttack extends EntityAIAttackRangedBow<EntityPlayerBoss>
    {
        private final EntityPlayerBoss boss;

        BowAttack(EntityPlayerBoss boss)
        {
            // Speed 1.0 and range 15; the interval 20 is replaced by setCombatTask through
            // func_189428_b.
            super(boss, 1.0D, 20, 15.0F);
            this.boss = boss;
        }

        @Override
        protected boolean func_188498_f()
        {
            // The goal only counts a bow as held when the boss's own check finds an ItemBow in the
            // main hand.
            return this.boss.isHoldingBow();
        }
    }
}
