// Stand-in for Minecraft's ModelPlayer: only the members FendaLin uses.
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    /**
     * Ignores smallArms here.
     */
    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
    }
}
