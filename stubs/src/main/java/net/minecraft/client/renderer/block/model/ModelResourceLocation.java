// Stand-in for Minecraft's ModelResourceLocation: only the members FendaLin uses.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;
import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String field_177540_c;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        // An empty variant stays empty here; Minecraft substitutes "normal" for it.
        this.field_177540_c = variant.toLowerCase(Locale.ROOT);
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ModelResourceLocation && super.equals(other)
                && field_177540_c.equals(((ModelResourceLocation) other).field_177540_c);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + field_177540_c.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + field_177540_c;
    }
}
