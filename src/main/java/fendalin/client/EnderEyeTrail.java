package fendalin.client;

import fendalin.config.ForgeConfigHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.EnumParticleTypes;

/**
 * Spawns the portal particles that make up a thrown Eye of Ender's trail, recolored with the color
 * configured for the given distance.
 */
public class EnderEyeTrail {

    /** Spawns a recolored portal particle, or nothing if no particle was spawned. */
    public static void spawnPortalParticle(double x, double y, double z, double velX, double velY, double velZ,
            float distance) {
        Particle particle = Minecraft.func_71410_x().field_71452_i.func_178927_a(
                EnumParticleTypes.PORTAL.func_179348_c(), x, y, z, velX, velY, velZ);

        // Nothing is recolored when no particle came back.
        if (particle == null) {
            return;
        }

        // keeps the particle's random shading by scaling the configured color with its blue channel
        float brightness = particle.func_70535_g();
        float[] color = ForgeConfigHandler.strongholds.getEyeTrailColor(distance);
        // Example: brightness 0.8 with a configured color of (0.5, 1, 0.25) gives (0.4, 0.8, 0.2).
        particle.func_70538_b(color[0] * brightness, color[1] * brightness, color[2] * brightness);
    }
}
