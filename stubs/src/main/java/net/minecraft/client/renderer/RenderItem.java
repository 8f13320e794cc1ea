// Stand-in for Minecraft's RenderItem: only the members FendaLin uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelManager;

public class RenderItem {
    private final ItemModelMesher field_175059_m;

    public RenderItem(ModelManager modelManager) {
        this.field_175059_m = new ItemModelMesher(modelManager);
    }

    public ItemModelMesher func_175037_a() {
        return field_175059_m;
    }
}
