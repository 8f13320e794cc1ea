/*
 * Finds the weapon behind each server-side hurt event and looks it up in the Wildfire weapon map.
 * If the roll passes, it applies fire and the Wildfire effect at that weapon's level. On the
 * client it adds a tooltip line to listed weapons.
 */
package fendalin.handlers;

import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WildfireConfig;
import fendalin.potion.PotionWildfire;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Hits with a weapon listed in the Wildfire config (melee with the main hand, or a thrown Spartan
 * Weaponry throwing weapon) roll its chance to set the target on fire and give it Wildfire.
 */
public class WildfireHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        // Runs on the server only; the client copy of the world skips it.
        if (target.field_70170_p.field_72995_K) return;
        ItemStack weapon = getWeapon(event.getSource());
        if (weapon.func_190926_b()) return;
        WildfireConfig.WildfireEntry entry = ForgeConfigHandler.wildfire.weapons.get(weapon.func_77973_b().getRegistryName());
        // nextFloat is in [0, 1), so chance 1 always passes, 0 never, and 0.25 passes about one
        // hit in four.
        if (entry == null || target.func_70681_au().nextFloat() >= entry.chance) return;
        // Burn time comes from the same level as the effect.
        target.func_70015_d(PotionWildfire.getFireSeconds(entry.level));
        target.func_70690_d(PotionWildfire.create(entry.level));
    }

    private static ItemStack getWeapon(DamageSource source) {
        Entity direct = source.func_76364_f();
        // The mod check comes first, so the EntityThrownWeapon test is never reached without
        // Spartan Weaponry.
        if (Loader.isModLoaded("spartanweaponry") && direct instanceof EntityThrownWeapon) {
            return ((EntityThrownWeapon) direct).getWeaponStack();
        }
        // Melee: the attacker hit directly, with what is in its main hand.
        if (direct instanceof EntityLivingBase && direct == source.func_76346_g()) {
            return ((EntityLivingBase) direct).func_184614_ca();
        }
        // Arrows and other projectiles whose direct entity is not the attacker give an empty
        // stack, so they never trigger Wildfire.
        return ItemStack.field_190927_a;
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        if (!ForgeConfigHandler.wildfire.showTooltip || event.getItemStack().func_190926_b()) return;
        ResourceLocation id = event.getItemStack().func_77973_b().getRegistryName();
        if (id == null || !ForgeConfigHandler.wildfire.weapons.containsKey(id)) return;
        // e.g. an item in namespace spartanweaponry uses fendalin.tooltip.wildfire.spartanweaponry
        // when the lang file has it, else the general key.
        String key = "fendalin.tooltip.wildfire." + id.func_110624_b();
        event.getToolTip().add(I18n.func_74838_a(I18n.func_94522_b(key) ? key : "fendalin.tooltip.wildfire"));
    }
}
