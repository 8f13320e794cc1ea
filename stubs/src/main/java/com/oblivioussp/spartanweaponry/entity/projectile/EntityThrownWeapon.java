// Stand-in for Spartan Weaponry's EntityThrownWeapon: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityThrownWeapon extends EntityArrow {
    private final ItemStack weapon;

    public EntityThrownWeapon(World world, EntityLivingBase shooter, ItemStack stack) {
        super(world, shooter);
        this.weapon = stack.func_77946_l();
    }

    public ItemStack getWeaponStack() {
        return weapon;
    }
}
