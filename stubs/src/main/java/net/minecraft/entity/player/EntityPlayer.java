// Stand-in for Minecraft's EntityPlayer: only the members FendaLin uses.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();
    private final String name;

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        this.func_70105_a(0.6F, 1.8F);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
    }

    public String func_70005_c_() {
        return name;
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /**
     * Always false here; Minecraft's players report spectator mode from their game type.
     */
    public boolean func_175149_v() {
        return false;
    }

    public float func_70047_e() {
        return this.func_70093_af() ? 1.54F : 1.62F;
    }

    /**
     * Only the disableDamage capability is checked; Minecraft also rescales difficulty-scaled
     * damage and ignores zero damage before passing it on.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        return super.func_70097_a(source, amount);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slotIn) {
        if (slotIn.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) return field_71071_by.field_70460_b.get(slotIn.func_188454_b());
        return super.func_184582_a(slotIn);
    }

    public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack) {
        if (slotIn.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) field_71071_by.field_70460_b.set(slotIn.func_188454_b(), stack);
        else super.func_184201_a(slotIn, stack);
    }

    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
        receivedMessages.add(chatComponent);
    }
}
