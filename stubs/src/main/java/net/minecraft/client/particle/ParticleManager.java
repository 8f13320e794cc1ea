// Stand-in for Minecraft's ParticleManager: only the members FendaLin uses.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class ParticleManager {
    public World field_78878_a;
    public final List<Particle> effects = new ArrayList<>();

    public ParticleManager(World world, TextureManager textureManager) {
        this.field_78878_a = world;
    }

    /**
     * Ignores id and parameters, always a plain Particle; Minecraft uses the id's factory.
     */
    public Particle func_178927_a(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        Particle particle = new Particle(field_78878_a, x, y, z, xSpeed, ySpeed, zSpeed);
        this.func_78873_a(particle);
        return particle;
    }

    public void func_78873_a(Particle effect) {
        effects.add(effect);
    }
}
