// Stand-in for Minecraft's EntityWolf: only the members FendaLin uses.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITargetNonTamed;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    private boolean angry;
    private boolean begging;

    public EntityWolf(World world) {
        super(world);
        func_70105_a(0.6F, 0.85F);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        func_70903_f(false);
        func_70606_j(func_110138_aP());
    }

    @Override
    protected void func_184651_r() {
        field_70911_d = new EntityAISit(this);
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, field_70911_d);
        field_70714_bg.func_75776_a(4, new EntityAILeapAtTarget(this, 0.4F));
        field_70714_bg.func_75776_a(5, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(8, new EntityAIWanderAvoidWater(this, 1.0D));
        field_70714_bg.func_75776_a(10, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true));
        field_70715_bh.func_75776_a(4, new EntityAITargetNonTamed<EntityAnimal>(this, EntityAnimal.class, false, e -> e instanceof EntitySheep || e instanceof EntityRabbit));
        field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget<AbstractSkeleton>(this, AbstractSkeleton.class, false));
    }

    @Override
    public void func_70624_b(EntityLivingBase target) {
        super.func_70624_b(target);
        if (target == null) {
            func_70916_h(false);
        } else if (!func_70909_n()) {
            func_70916_h(true);
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Angry", angry);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        func_70916_h(compound.func_74767_n("Angry"));
    }

    @Override
    public void func_70903_f(boolean tamed) {
        super.func_70903_f(tamed);
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(tamed ? 20.0D : 8.0D);
        // Untamed wolves get 2 here, whereas Minecraft's setter sets attack damage to 4 whether
        // tamed or not.
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(tamed ? 4.0D : 2.0D);
    }

    public float func_70920_v() {
        if (func_70919_bu()) {
            return 1.5393804F;
        }
        return func_70909_n() ? (0.55F - (func_110138_aP() - func_110143_aJ()) * 0.02F) * (float) Math.PI : (float) Math.PI / 5F;
    }

    public boolean func_70919_bu() {
        return angry;
    }

    public void func_70916_h(boolean angry) {
        this.angry = angry;
    }

    public boolean func_70922_bv() {
        return begging;
    }

    public void func_70918_i(boolean begging) {
        this.begging = begging;
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return hasItemId(stack, "minecraft:beef", "minecraft:cooked_beef", "minecraft:chicken", "minecraft:cooked_chicken", "minecraft:porkchop",
                "minecraft:cooked_porkchop", "minecraft:rabbit", "minecraft:cooked_rabbit", "minecraft:mutton", "minecraft:cooked_mutton", "minecraft:rotten_flesh");
    }
}
