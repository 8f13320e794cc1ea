/*
 * Wraps the crossbow's use-finish method so the unmodified logic always runs first. Only after it
 * returns is the stack's loaded flag checked. The bolt compound, the sound and the flag are then
 * written onto the stack that was passed in, while the original's result is returned.
 */
package fendalin.mixin.spartanweaponry;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.oblivioussp.spartanweaponry.init.EnchantmentRegistrySW;
import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;
import com.oblivioussp.spartanweaponry.init.SoundRegistry;
import com.oblivioussp.spartanweaponry.item.ItemCrossbow;
import com.oblivioussp.spartanweaponry.item.ItemSW;
import com.oblivioussp.spartanweaponry.util.NBTHelper;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Lets mobs load Spartan Weaponry crossbows: after the original use-finish logic has run, a
 * crossbow held by an {@link EntityLiving} that is still unloaded gets loaded with bolts (three
 * with Spreadshot, otherwise one), and the load sound is played.
 */
@Mixin(ItemCrossbow.class)
public abstract class ItemCrossbow_SkeletonUseMixin extends ItemSW {

    /**
     * Only needed so the class compiles against ItemSW; Mixin does not copy a mixin's constructor
     * into the target.
     */
    public ItemCrossbow_SkeletonUseMixin(String unlocName) {
        super(unlocName);
    }

    @WrapMethod(method = "onItemUseFinish")
    private ItemStack fendaLin_spartanWeaponryItemCrossbow_onItemUseFinishMob(ItemStack stack, World worldIn,
            EntityLivingBase entityLiving, Operation<ItemStack> original) {
        // The original call comes first, so whatever it does to the loaded flag decides whether
        // the mob branch below runs.
        ItemStack result = original.call(stack, worldIn, entityLiving);
        // Players are not EntityLiving, so only mobs get the automatic load.
        if (entityLiving instanceof EntityLiving && !NBTHelper.getBoolean(stack, "isLoaded")) {
            ItemStack boltStack = new ItemStack(ItemRegistrySW.bolt,
                    EnchantmentHelper.func_77506_a(EnchantmentRegistrySW.CROSSBOW_SPREADSHOT, stack) > 0 ? 3 : 1);
            NBTHelper.setTagCompound(stack, "ammoStack", boltStack.func_77955_b(new NBTTagCompound()));
            // The pitch is 0.5 / (r * 0.4 + 1.2) for a random r in [0, 1), so it stays above
            // 0.3125 and at most about 0.417; r = 0.5 gives about 0.357.
            worldIn.func_184148_a(null, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, SoundRegistry.CROSSBOW_LOAD,
                    SoundCategory.NEUTRAL, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) * 0.5F);
            // Set last, so a repeated call sees a loaded crossbow and leaves the stored bolts
            // alone.
            NBTHelper.setBoolean(stack, "isLoaded", true);
        }
        return result;
    }
}
