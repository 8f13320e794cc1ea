// Stand-in for Minecraft's ItemModelMesher: only the members FendaLin uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.item.ItemStack;

public class ItemModelMesher {
    private final ModelManager field_178090_d;

    public ItemModelMesher(ModelManager modelManager) {
        this.field_178090_d = modelManager;
    }

    /**
     * Ignores the stack; Minecraft returns the missing model only for items without one.
     */
    public IBakedModel func_178089_a(ItemStack stack) {
        return field_178090_d.func_174951_a();
    }
}
