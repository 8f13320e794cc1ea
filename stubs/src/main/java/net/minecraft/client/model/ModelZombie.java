// Stand-in for Minecraft's ModelZombie: only the members FendaLin uses.
package net.minecraft.client.model;

public class ModelZombie extends ModelBiped {
    public ModelZombie(float modelSize, boolean textureHeight32) {
        super(modelSize, 0.0F, 64, textureHeight32 ? 32 : 64);
    }
}
