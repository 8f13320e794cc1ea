/*
 * Spawns and draws short-lived client-side lightning bolts, chosen by the player's dimension or
 * biome. Each client tick ages the bolts in the shared static BOLTS list and drops expired ones.
 * With a configured per-tick chance, the tick also spawns new bolts through spawnDiagonalBolt or
 * spawnSkyBolt, which both build geometry through strike and addJagged. onRenderWorldLast draws
 * the list as camera-facing quads in two blending passes. onFogColors tints the fog toward the
 * colour of the strongest live bolt.
 */
package fendalin.client;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LightningConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

public class AmbientLightningHandler {
    private static final Random RNG = new Random();
    /**
     * Shared by the tick, render and fog handlers; a bolt stays here until its age reaches LIFE.
     */
    private static final List<Bolt> BOLTS = new ArrayList<>();
    /**
     * Bolt lifetime in ticks, so each bolt lasts ten client ticks.
     */
    private static final int LIFE = 10;

    /**
     * Stores segments as consecutive from/to pairs with one width per pair, so segments.size() is
     * always twice widths.size(); renderBolts relies on this indexing.
     */
    private static class Bolt {
        final List<Vec3d> segments = new ArrayList<>();
        final List<Float> widths = new ArrayList<>();
        // Random bitmask: a set bit dims the bolt on that tick, giving a flicker
        final int dimmedTicks = RNG.nextInt(1024);
        final float flash;
        final float r, g, b;
        final boolean dark;
        int age = 0;


        /**
         * Unpacks a 0xRRGGBB int, e.g. 0xFF8000 gives r=1.0, g≈0.502, b=0.0.
         */
        Bolt(float flash, int color) {
            this.flash = flash;
            r = ((color >> 16) & 0xFF) / 255.0F;
            g = ((color >> 8) & 0xFF) / 255.0F;
            b = (color & 0xFF) / 255.0F;
            // Weighted luminance picks the blending pass: pure red 0xFF0000 scores 0.299, just
            // under 0.3, so it counts as dark, while pure green scores 0.587 and does not.
            dark = 0.299F * r + 0.587F * g + 0.114F * b < 0.3F;
        }

        /**
         * Fades linearly over LIFE, e.g. age 4 with partialTicks 0.5 gives 1 - 4.5/10 = 0.55; if
         * bit 4 of dimmedTicks is set that drops to about 0.19. Ages 0 and 1 are never dimmed, so
         * every bolt opens at full strength.
         */
        float strength(float partialTicks) {
            float s = 1.0F - (age + partialTicks) / LIFE;
            if (age > 1 && (dimmedTicks & (1 << age)) != 0) {
                s *= 0.35F;
            }
            return Math.max(0.0F, s);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so ageing and spawning happen once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        // Without a world or player, bolts are dropped so none survive into the next world.
        if (mc.field_71441_e == null || mc.field_71439_g == null) {
            BOLTS.clear();
            return;
        }
        if (mc.func_147113_T()) {
            return;
        }
        // Pre-increment: a new bolt reaches age 1 on the next tick and is removed on the tick its
        // age hits 10.
        BOLTS.removeIf(bolt -> ++bolt.age >= LIFE);

        LightningConfig config = ForgeConfigHandler.lightning;
        int dimension = mc.field_71441_e.field_73011_w.getDimension();
        // Checks run in order and at most one source fires per tick; biomes are only consulted
        // outside the two configured dimensions.
        if (config.underneathLightning && dimension == config.underneathDimension) {
            // Chance per tick is 1/(interval*20), e.g. interval 30 gives 1/600, about one strike
            // per 30 seconds at 20 ticks per second. Up to eight placements are tried, stopping at
            // the first that succeeds.
            if (RNG.nextDouble() * config.underneathInterval * 20.0 < 1.0) {
                for (int i = 0; i < 8; i++) {
                    if (spawnDiagonalBolt(mc.field_71441_e, mc.field_71439_g, config.underneathMinDistance, config.underneathMaxDistance, config.getUnderneathColors(), config.underneathVolume, 1.0F)) {
                        break;
                    }
                }
            }
        } else if (config.endLightning && dimension == config.endDimension) {
            if (RNG.nextDouble() * config.endInterval * 20.0 < 1.0) {
                for (int i = 0; i < 8; i++) {
                    // Size 3.0 triples the height offsets, the bolt length and the core width
                    // compared with the size 1.0 used underneath.
                    if (spawnDiagonalBolt(mc.field_71441_e, mc.field_71439_g, config.endMinDistance, config.endMaxDistance, config.getEndColors(), config.endVolume, 3.0F)) {
                        break;
                    }
                }
            }
        } else {
            // Biome at the player's own block position decides which sky-lightning source applies.
            ResourceLocation biome = mc.field_71441_e.func_180494_b(mc.field_71439_g.func_180425_c()).getRegistryName();
            if (config.wastelandLightning && config.isWastelandBiome(biome)) {
                if (RNG.nextDouble() * config.wastelandInterval * 20.0 < 1.0) {
                    for (int i = 0; i < 8; i++) {
                        if (spawnSkyBolt(mc.field_71441_e, mc.field_71439_g, config::isWastelandBiome, config.wastelandMinDistance, config.wastelandMaxDistance, config.getWastelandColors(), config.wastelandVolume)) {
                            break;
                        }
                    }
                }
            } else if (config.parasiteLightning && config.isParasiteBiome(biome)) {
                if (RNG.nextDouble() * config.parasiteInterval * 20.0 < 1.0) {
                    for (int i = 0; i < 8; i++) {
                        if (spawnSkyBolt(mc.field_71441_e, mc.field_71439_g, config::isParasiteBiome, config.parasiteMinDistance, config.parasiteMaxDistance, config.getParasiteColors(), config.parasiteVolume)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a random point on a ring around the player, raised 8*size plus up to 32*size blocks
     * and capped at 250. Returns false when that spot is unusable, so the caller can retry.
     */
    private static boolean spawnDiagonalBolt(World world, EntityPlayer player, int minDistance, int maxDistance, int[] colors, float volume, float size) {
        // Keeps the range at least one block wide, e.g. min 40 and max 20 give max 41 and dist in
        // [40, 41).
        int max = Math.max(minDistance + 1, maxDistance);
        double dist = minDistance + RNG.nextDouble() * (max - minDistance);
        double angle = RNG.nextDouble() * Math.PI * 2.0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(new BlockPos(player.field_70165_t + Math.cos(angle) * dist, Math.min(250.0, player.field_70163_u + 8.0F * size + RNG.nextInt((int) (32.0F * size))), player.field_70161_v + Math.sin(angle) * dist));
        if (!world.func_175667_e(pos)) {
            return false;
        }
        // Move down until an air block is found
        for (int tries = 0; !world.func_175623_d(pos) && tries++ < 48 && pos.func_177956_o() > 1; ) {
            pos.func_189536_c(EnumFacing.DOWN);
        }
        // Fails when the step budget ran out before reaching air.
        if (!world.func_175623_d(pos)) {
            return false;
        }
        Vec3d start = new Vec3d(pos.func_177958_n() + RNG.nextDouble(), pos.func_177956_o() + RNG.nextDouble(), pos.func_177952_p() + RNG.nextDouble());
        double slope = 0.6 + RNG.nextDouble() * 0.9;
        // Flash weakens with distance, e.g. dist 30 of max 60 gives 0.5, floored at 0.15. The
        // length is 20 to 50 blocks times size, and the base pitch is 0.5.
        return strike(world, start, slope, (20.0 + RNG.nextDouble() * 30.0) * size, (float) Math.max(0.15, 1.0 - dist / max), colors[RNG.nextInt(colors.length)], volume, 0.5F, size);
    }

    /**
     * Only lands a bolt whose ground column lies in a biome accepted by isBiome, so strikes stay
     * inside the current lightning biome.
     */
    private static boolean spawnSkyBolt(World world, EntityPlayer player, Predicate<ResourceLocation> isBiome, int minDistance, int maxDistance, int[] colors, float volume) {
        int max = Math.max(minDistance + 1, maxDistance);
        double dist = minDistance + RNG.nextDouble() * (max - minDistance);
        double angle = RNG.nextDouble() * Math.PI * 2.0;
        BlockPos ground = new BlockPos(player.field_70165_t + Math.cos(angle) * dist, 0.0, player.field_70161_v + Math.sin(angle) * dist);
        if (!world.func_175667_e(ground)) {
            return false;
        }
        ground = world.func_175725_q(ground);
        if (!isBiome.test(world.func_180494_b(ground).getRegistryName())) {
            return false;
        }
        // Adding 0.5 aims at the centre of the ground block.
        return skyBoltAt(world, new Vec3d(ground.func_177958_n() + 0.5, ground.func_177956_o(), ground.func_177952_p() + 0.5), (float) Math.max(0.15, 1.0 - dist / max), colors, volume);
    }

    /**
     * Public entry that always uses the wasteland colours; it returns false when the ray gives a
     * bolt shorter than six blocks.
     */
    public static boolean skyBoltAt(World world, Vec3d target, float flash, float volume) {
        return skyBoltAt(world, target, flash, ForgeConfigHandler.lightning.getWastelandColors(), volume);
    }

    /**
     * Starts the bolt back along its lean so its line passes the target, e.g. height 100 and slope
     * 0.3 put the start 30 blocks sideways and 100 up. The ray length of 120 exceeds the
     * √(100²+30²) ≈ 104 distance. Capping the start at y=320 can shift the line off the target.
     */
    private static boolean skyBoltAt(World world, Vec3d target, float flash, int[] colors, float volume) {
        double slope = RNG.nextDouble() * 0.35;
        double height = 60.0 + RNG.nextDouble() * 50.0;
        double lean = RNG.nextDouble() * Math.PI * 2.0;
        Vec3d start = new Vec3d(target.field_72450_a - Math.cos(lean) * slope * height, Math.min(320.0, target.field_72448_b + height), target.field_72449_c - Math.sin(lean) * slope * height);
        return strike(world, start, new Vec3d(Math.cos(lean) * slope, -1.0, Math.sin(lean) * slope), height * 1.2, flash, colors[RNG.nextInt(colors.length)], volume, 0.7F, 1.0F);
    }


    /**
     * Overload that turns a horizontal slope into a downward direction at a random compass angle.
     */
    private static boolean strike(World world, Vec3d start, double slope, double length, float flash, int color, float volume, float pitch, float width) {
        double dirAngle = RNG.nextDouble() * Math.PI * 2.0;
        return strike(world, start, new Vec3d(Math.cos(dirAngle) * slope, -1.0, Math.sin(dirAngle) * slope), length, flash, color, volume, pitch, width);
    }

    /**
     * Casts the direction from start, cutting the bolt at the first hit. It adds a full-width main
     * path plus 1–4 thinner branches. Each branch starts 15–75% along the main path, is tilted
     * randomly, and is 15–40% of its length. Thunder plays at the start, plus a second, softer
     * sound at the end only when the ray hit something.
     */
    private static boolean strike(World world, Vec3d start, Vec3d dir, double maxLength, float flash, int color, float volume, float pitch, float width) {
        dir = dir.func_72432_b();
        Vec3d end = start.func_178787_e(dir.func_186678_a(maxLength));
        RayTraceResult hit = world.func_147447_a(start, end, false, true, false);
        // A non-null result can still lack a hit position, so both are checked before shortening.
        if (hit != null && hit.field_72307_f != null) {
            end = hit.field_72307_f;
        }
        double length = end.func_72438_d(start);
        // Very short bolts, e.g. a ray hitting terrain right away, are rejected so the caller
        // retries elsewhere.
        if (length < 6.0) {
            return false;
        }
        Bolt bolt = new Bolt(flash, color);
        addJagged(bolt, start, end, width);
        int branches = 1 + RNG.nextInt(4);
        for (int i = 0; i < branches; i++) {
            Vec3d from = start.func_178787_e(end.func_178788_d(start).func_186678_a(0.15 + RNG.nextDouble() * 0.6));
            Vec3d branchDir = dir.func_72441_c((RNG.nextDouble() - 0.5) * 1.2, (RNG.nextDouble() - 0.5) * 0.6, (RNG.nextDouble() - 0.5) * 1.2).func_72432_b();
            addJagged(bolt, from, from.func_178787_e(branchDir.func_186678_a(length * (0.15 + RNG.nextDouble() * 0.25))), 0.55F * width);
        }
        BOLTS.add(bolt);
        if (volume > 0.0F) {
            world.func_184134_a(start.field_72450_a, start.field_72448_b, start.field_72449_c, SoundEvents.field_187754_de, SoundCategory.WEATHER, volume, pitch + RNG.nextFloat() * 0.25F, false);
            if (hit != null) {
                world.func_184134_a(end.field_72450_a, end.field_72448_b, end.field_72449_c, SoundEvents.field_187752_dd, SoundCategory.WEATHER, volume / 3.0F, pitch + 0.1F + RNG.nextFloat() * 0.2F, false);
            }
        }
        return true;
    }

    /**
     * Splits the line into pieces about two blocks long, at least two, e.g. length 11 gives 5
     * steps. Interior points are jittered up to ±0.8 on each axis while both endpoints stay exact.
     */
    private static void addJagged(Bolt bolt, Vec3d from, Vec3d to, float width) {
        Vec3d line = to.func_178788_d(from);
        int steps = Math.max(2, (int) (line.func_72433_c() / 2.0));
        Vec3d prev = from;
        for (int i = 1; i <= steps; i++) {
            Vec3d next = from.func_178787_e(line.func_186678_a((double) i / steps));
            if (i < steps) {
                next = next.func_72441_c((RNG.nextDouble() - 0.5) * 1.6, (RNG.nextDouble() - 0.5) * 1.6, (RNG.nextDouble() - 0.5) * 1.6);
            }
            bolt.segments.add(prev);
            bolt.segments.add(next);
            bolt.widths.add(width);
            prev = next;
        }
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        if (BOLTS.isEmpty()) {
            return;
        }
        RenderManager rm = Minecraft.func_71410_x().func_175598_ae();
        Vec3d cam = new Vec3d(rm.field_78730_l, rm.field_78731_m, rm.field_78728_n);
        GlStateManager.func_179094_E();
        // Translating by the negated camera lets bolt vertices be given in world coordinates.
        GlStateManager.func_179137_b(-cam.field_72450_a, -cam.field_72448_b, -cam.field_72449_c);
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179129_p();
        // Fog state is read before disabling it so it is only re-enabled when it was on.
        boolean fog = GL11.glIsEnabled(GL11.GL_FOG);

        GlStateManager.func_179106_n();
        GlStateManager.func_179147_l();
        // Depth writes are off so overlapping translucent layers don't hide each other.
        GlStateManager.func_179132_a(false);

        // Bright bolts use additive blending, dark bolts regular alpha blending
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
        renderBolts(cam, event.getPartialTicks(), false);
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        renderBolts(cam, event.getPartialTicks(), true);

        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
        if (fog) {
            GlStateManager.func_179127_m();
        }
        GlStateManager.func_179089_o();
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }

    /**
     * Draws three layers per segment: a wide faint glow, a middle band and a thin core. For bright
     * bolts the core colour is moved two thirds toward white, e.g. r 0.3 becomes (0.3+2)/3 ≈ 0.77.
     */
    private static void renderBolts(Vec3d cam, float partialTicks, boolean dark) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Each addSegment call emits four vertices.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        for (Bolt bolt : BOLTS) {
            // Each pass draws only bolts whose dark flag matches the blend mode set by the caller.
            if (bolt.dark != dark) {
                continue;
            }
            float s = bolt.strength(partialTicks);
            if (s <= 0.0F) {
                continue;
            }
            float cr = dark ? bolt.r : (bolt.r + 2.0F) / 3.0F;
            float cg = dark ? bolt.g : (bolt.g + 2.0F) / 3.0F;
            float cb = dark ? bolt.b : (bolt.b + 2.0F) / 3.0F;
            for (int i = 0; i < bolt.widths.size(); i++) {
                Vec3d from = bolt.segments.get(2 * i);
                Vec3d to = bolt.segments.get(2 * i + 1);
                float w = bolt.widths.get(i);
                addSegment(buffer, cam, from, to, 0.45F * w, bolt.r, bolt.g, bolt.b, (dark ? 0.15F : 0.2F) * s);
                addSegment(buffer, cam, from, to, 0.18F * w, bolt.r, bolt.g, bolt.b, (dark ? 0.45F : 0.55F) * s);
                addSegment(buffer, cam, from, to, 0.06F * w, cr, cg, cb, (dark ? 1.0F : 0.9F) * s);
            }
        }
        tessellator.func_78381_a();
    }

    /**
     * The side offset is the cross product of the segment with the camera-to-start vector, scaled
     * to width. The four corners sit at ±side on both ends, so the quad faces the viewer.
     */
    private static void addSegment(BufferBuilder buffer, Vec3d cam, Vec3d from, Vec3d to, float width, float r, float g, float b, float a) {
        // Camera-facing quad: offset perpendicular to both the segment and the view direction
        Vec3d side = to.func_178788_d(from).func_72431_c(cam.func_178788_d(from)).func_72432_b().func_186678_a(width);
        buffer.func_181662_b(from.field_72450_a + side.field_72450_a, from.field_72448_b + side.field_72448_b, from.field_72449_c + side.field_72449_c).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(from.field_72450_a - side.field_72450_a, from.field_72448_b - side.field_72448_b, from.field_72449_c - side.field_72449_c).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(to.field_72450_a - side.field_72450_a, to.field_72448_b - side.field_72448_b, to.field_72449_c - side.field_72449_c).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(to.field_72450_a + side.field_72450_a, to.field_72448_b + side.field_72448_b, to.field_72449_c + side.field_72449_c).func_181666_a(r, g, b, a).func_181675_d();
    }

    /**
     * Uses the bolt with the largest flash times strength and blends fog 35% of that toward its
     * colour. For example, flash 0.5 at strength 0.8 gives 0.4, then 0.14, so fog red 0.2 toward
     * 1.0 becomes 0.312.
     */
    @SubscribeEvent
    public static void onFogColors(EntityViewRenderEvent.FogColors event) {
        Bolt strongest = null;
        float flash = 0.0F;
        for (Bolt bolt : BOLTS) {
            float boltFlash = bolt.flash * bolt.strength((float) event.getRenderPartialTicks());
            if (boltFlash > flash) {
                flash = boltFlash;
                strongest = bolt;
            }
        }
        if (strongest == null) {
            return;
        }
        flash *= 0.35F;
        event.setRed(event.getRed() + (strongest.r - event.getRed()) * flash);
        event.setGreen(event.getGreen() + (strongest.g - event.getGreen()) * flash);
        event.setBlue(event.getBlue() + (strongest.b - event.getBlue()) * flash);
    }
}
