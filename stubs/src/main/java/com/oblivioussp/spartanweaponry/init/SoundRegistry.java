// Stand-in for Spartan Weaponry's SoundRegistry: only the members FendaLin uses.
package com.oblivioussp.spartanweaponry.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundRegistry {
    public static SoundEvent CROSSBOW_LOAD = new SoundEvent(new ResourceLocation("spartanweaponry", "crossbow_load"));
}
