// Stand-in for Minecraft's Items: only the members FendaLin uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = make("air");
    public static final Item field_151103_aS = make("bone");

    /**
     * Built fresh here, not taken from the item registry as in Minecraft.
     */
    private static Item make(String name) {
        return new Item().func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
    }
}
