// Stand-in for Minecraft's Potion: only the members FendaLin uses.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean field_76418_K;
    private final int field_76414_N;
    private String field_76416_I = "";

    protected Potion(boolean isBadEffectIn, int liquidColorIn) {
        this.field_76418_K = isBadEffectIn;
        this.field_76414_N = liquidColorIn;
    }

    public Potion func_76390_b(String nameIn) {
        this.field_76416_I = nameIn;
        return this;
    }

    public void func_76394_a(EntityLivingBase entityLivingBaseIn, int amplifier) {
    }

    /**
     * Always false here; Minecraft's is true at intervals for effects such as poison.
     */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
