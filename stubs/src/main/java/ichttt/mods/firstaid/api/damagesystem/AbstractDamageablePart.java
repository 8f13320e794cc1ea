// Stand-in for First Aid's AbstractDamageablePart: only the members FendaLin uses.
package ichttt.mods.firstaid.api.damagesystem;

import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import net.minecraft.entity.player.EntityPlayer;

public class AbstractDamageablePart {
    public final int initialMaxHealth;
    public final EnumPlayerPart part;
    public float currentHealth;

    public AbstractDamageablePart(int maxHealth, EnumPlayerPart part) {
        this.initialMaxHealth = maxHealth;
        this.part = part;
        this.currentHealth = maxHealth;
    }

    /**
     * Ignores the player and applyDebuff, so no debuffs are ever applied, unlike First Aid.
     */
    public float damage(float damage, EntityPlayer player, boolean applyDebuff, float minHealth) {
        if (damage <= 0F) {
            return 0F;
        }
        float notFitting = Math.abs(Math.min(minHealth, currentHealth - damage) - minHealth);
        currentHealth = Math.max(minHealth, currentHealth - damage);
        return notFitting;
    }
}
