// Stand-in for Minecraft's ParticleCrit: only the members FendaLin uses.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class ParticleCrit extends Particle {
    protected ParticleCrit(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Passes speeds straight through, without Minecraft's damping, grey tint or scaling.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public static class Factory {
        public Particle func_178902_a(int particleID, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
            return new ParticleCrit(world, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
