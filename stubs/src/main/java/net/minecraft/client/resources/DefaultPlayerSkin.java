// Stand-in for Minecraft's DefaultPlayerSkin: only the members FendaLin uses.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation field_177337_a = new ResourceLocation("textures/entity/steve.png");

    public static ResourceLocation func_177335_a() {
        return field_177337_a;
    }
}
