// Stand-in for Minecraft's WorldClient: only the members FendaLin uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {
    public WorldClient(WorldInfo info, int dimension) {
        super(info, new WorldProvider(), true);
        this.field_73011_w.setDimension(dimension);
    }

    /**
     * Goes straight to the particle manager, skipping Minecraft's particle-setting and distance
     * checks.
     */
    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        Minecraft.func_71410_x().field_71452_i.func_178927_a(particleType.func_179348_c(), xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, parameters);
    }
}
