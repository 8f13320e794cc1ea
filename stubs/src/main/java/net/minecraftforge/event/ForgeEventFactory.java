// Stand-in for Forge's ForgeEventFactory: only the members FendaLin uses.
package net.minecraftforge.event;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;

public class ForgeEventFactory {
    /**
     * This always returns false, so taming is never cancelled, while Forge posts an
     * AnimalTameEvent that handlers can cancel.
     */
    public static boolean onAnimalTame(EntityAnimal animal, EntityPlayer tamer) {
        return false;
    }
}
