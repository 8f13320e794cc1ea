// Stand-in for Forge's ModelLoader: only the members FendaLin uses.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import org.apache.commons.lang3.tuple.Pair;

public final class ModelLoader {
    /**
     * Public here; Forge's is private and keyed by item delegate.
     */
    public static final Map<Pair<Item, Integer>, ModelResourceLocation> customModels = new LinkedHashMap<>();

    private ModelLoader() {
    }

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        customModels.put(Pair.of(item, metadata), model);
    }
}
