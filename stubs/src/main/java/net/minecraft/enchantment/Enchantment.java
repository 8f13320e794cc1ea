// Stand-in for Minecraft's Enchantment: only the members FendaLin uses.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    /**
     * Ids here follow creation order of every instance, not Minecraft's registry ids.
     */
    private static final List<Enchantment> BY_ID = new ArrayList<Enchantment>();

    {
        BY_ID.add(this);
    }

    @Nullable
    public static Enchantment func_180305_b(String location) {
        ResourceLocation id = new ResourceLocation(location);
        for (Enchantment e : BY_ID) {
            if (id.equals(e.getRegistryName())) return e;
        }
        return null;
    }

    public static int func_185258_b(Enchantment enchantmentIn) {
        return BY_ID.indexOf(enchantmentIn);
    }
}
