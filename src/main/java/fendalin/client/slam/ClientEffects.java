/*
 * Client-side ground slam and hit visuals. groundSlam queues a Wave and at once throws block dust,
 * an explosion puff and lingering motes at the surface under the impact. onClientTick then
 * advances every queued Wave once per tick. A Wave holds the surface columns within its radius,
 * sorted by distance; each tick its front moves outward and every column it reaches is raised as a
 * ParticleQuakeBlock with dust. The static waves list is shared state, filled by groundSlam and
 * emptied by the tick handler when a wave finishes, the world object changes or no world is
 * loaded.
 */
package fendalin.client.slam;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SRParasiteConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleCrit;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientEffects
{
    /**
     * Waves still spreading; each entry is advanced once per client tick until its tick reports
     * that every column has fired.
     */
    private static final List<Wave> waves = new ArrayList<Wave>();
    private static final Random rand = new Random();
    /**
     * One crit factory, reused for every particle redCrit spawns.
     */
    private static final ParticleCrit.Factory critFactory = new ParticleCrit.Factory();

    /**
     * Does nothing when no world is loaded or when the id resolves to no entity in the client
     * world.
     */
    public static void redCrit(int entityId)
    {
        // Burst of red-tinted crit particles around the given entity
        Minecraft mc = Minecraft.func_71410_x();

        if (mc.field_71441_e == null)
        {
            return;
        }

        Entity entity = mc.field_71441_e.func_73045_a(entityId);

        if (entity == null)
        {
            return;
        }

        // Fewer particles on the minimal particle setting
        int tries = mc.field_71474_y.field_74362_aa == 2 ? 16 : 48;

        // Points are picked in the cube from -1 to 1 and those outside the unit sphere are
        // discarded, so only about 52% of tries (π/6) spawn a particle: roughly 25 of 48, or 8 of
        // 16 on the minimal setting.
        for (int i = 0; i < tries; ++i)
        {
            double dx = rand.nextFloat() * 2.0F - 1.0F;
            double dy = rand.nextFloat() * 2.0F - 1.0F;
            double dz = rand.nextFloat() * 2.0F - 1.0F;

            if (dx * dx + dy * dy + dz * dz > 1.0D)
            {
                continue;
            }

            // The unit offset is scaled to a quarter of the entity's width and height around its
            // middle: for an entity 0.6 wide and 1.8 tall, particles land within 0.15 horizontally
            // and 0.45 vertically of its centre.
            double x = entity.field_70165_t + dx * entity.field_70130_N / 4.0D;
            double y = entity.func_174813_aQ().field_72338_b + entity.field_70131_O / 2.0F + dy * entity.field_70131_O / 4.0D;
            double z = entity.field_70161_v + dz * entity.field_70130_N / 4.0D;

            // The same offset doubles as velocity, so particles fly outward from the centre, with
            // an extra 0.2 upward.
            Particle particle = critFactory.func_178902_a(EnumParticleTypes.CRIT.func_179348_c(), mc.field_71441_e, x, y, z, dx, dy + 0.2D, dz, new int[0]);

            if (particle != null)
            {
                // Recolours to red, with red 0.85–1.0, green 0.05–0.15 and blue 0.05–0.10.
                particle.func_70538_b(0.85F + rand.nextFloat() * 0.15F, 0.05F + rand.nextFloat() * 0.1F, 0.05F + rand.nextFloat() * 0.05F);
                mc.field_71452_i.func_78873_a(particle);
            }
        }
    }

    public static void groundSlam(double x, double y, double z, float radius)
    {
        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        
        // Silent when no world is loaded or when the config turns the effect off.
        if (world == null || !ForgeConfigHandler.srparasites.maulSlam.showEffect)
        {
            return;
        }
        
        // The wave is queued before the centre surface is looked up, so it still spreads even when
        // no surface is found at the impact point and the burst below is skipped.
        waves.add(new Wave(world, x, y, z, radius));
        
        BlockPos ground = findSurface(world, MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
        
        if (ground == null)
        {
            return;
        }
        
        IBlockState state = world.func_180495_p(ground);
        int stateId = Block.func_176210_f(state);
        int color = ParticleLingeringDust.colorOf(world, ground, state);
        // Particles start just above the visible top of the surface block: for a bottom slab at y
        // 64 that is 64 + 0.5 + 0.05 = 64.55.
        double top = ground.func_177956_o() + topOf(world, ground, state) + 0.05D;
        boolean minimal = mc.field_71474_y.field_74362_aa == 2;
        
        // Block dust thrown outward in all directions from the impact point
        int burst = minimal ? 20 : 60;
        
        for (int i = 0; i < burst; ++i)
        {
            // Each dust particle gets a random horizontal heading at speed 0.15–0.6 and an upward
            // speed of 0.1–0.45; the state id tells the particle which block texture to show.
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            double speed = 0.15D + rand.nextDouble() * 0.45D;
            
            world.func_175688_a(EnumParticleTypes.BLOCK_DUST, x, top, z,
                    Math.cos(angle) * speed, 0.1D + rand.nextDouble() * 0.35D, Math.sin(angle) * speed, stateId);
        }
        
        world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, x, top + 0.3D, z, 0.0D, 0.0D, 0.0D);
        
        int dust = minimal ? 4 : 14;
        
        for (int i = 0; i < dust; ++i)
        {
            // Motes scatter within one block either way horizontally and up to 0.5 above the
            // surface, tinted by the surface block's map colour.
            mc.field_71452_i.func_78873_a(new ParticleLingeringDust(world,
                    x + (rand.nextDouble() - 0.5D) * 2.0D, top + rand.nextDouble() * 0.5D, z + (rand.nextDouble() - 0.5D) * 2.0D, color));
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event)
    {
        // Works only in the END phase of each tick, and returns at once while nothing is queued.
        if (event.phase != TickEvent.Phase.END || waves.isEmpty())
        {
            return;
        }
        
        Minecraft mc = Minecraft.func_71410_x();
        
        if (mc.field_71441_e == null)
        {
            // With no world loaded, the queued waves belong to a world that is gone, so all are
            // dropped.
            waves.clear();
            return;
        }
        
        // While the game is paused, waves are neither advanced nor dropped; they resume where they
        // stopped.
        if (mc.func_147113_T())
        {
            return;
        }
        
        Iterator<Wave> it = waves.iterator();
        
        while (it.hasNext())
        {
            Wave wave = it.next();
            
            // A wave whose world is not the current client world object is dropped without
            // ticking; otherwise it is removed once tick reports every column fired.
            if (wave.world != mc.field_71441_e || wave.tick())
            {
                it.remove();
            }
        }
    }

    /*====================================== End of EVENTS ========================================*/

    // Searches from a few blocks above down to a few blocks below for a pushable block with a non-full block on top
    static BlockPos findSurface(World world, int x, int y, int z)
    {
        // The state at y+3 seeds the block above, then y+2 down to y-6 are checked, nine
        // positions; each checked state becomes the next step's block above.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y + 3, z);
        
        // Returns null when the top of the scan is not loaded; the lower positions get no separate
        // check.
        if (!world.func_175667_e(pos))
        {
            return null;
        }
        
        IBlockState above = world.func_180495_p(pos);
        
        for (int dy = 2; dy >= -6; --dy)
        {
            pos.func_185336_p(y + dy);
            
            IBlockState state = world.func_180495_p(pos);
            
            if (isPushable(world, pos, state) && !above.func_185917_h())
            {
                // An immutable copy is returned because the mutable position is reused by the
                // loop.
                return pos.func_185334_h();
            }
            
            above = state;
        }
        
        return null;
    }

    // Only solid model-rendered full blocks or slabs take part in the wave
    static boolean isPushable(World world, BlockPos pos, IBlockState state)
    {
        // Needs the MODEL render type and a solid material, and then either a full block or a
        // half-height slab shape.
        return state.func_185901_i() == EnumBlockRenderType.MODEL && state.func_185904_a().func_76220_a() && (state.func_185917_h() || isSlab(world, pos, state));
    }

    // A slab block, or any shape covering the full horizontal area and exactly the lower or upper half
    private static boolean isSlab(World world, BlockPos pos, IBlockState state)
    {
        if (state.func_177230_c() instanceof BlockSlab)
        {
            return true;
        }

        AxisAlignedBB box = state.func_185900_c(world, pos);

        // The box must span the full 0 to 1 range in x and z; then only the exact heights 0–0.5 or
        // 0.5–1 pass, so a box 0 to 0.75 high does not count.
        if (box.field_72340_a > 0.0D || box.field_72339_c > 0.0D || box.field_72336_d < 1.0D || box.field_72334_f < 1.0D)
        {
            return false;
        }

        return box.field_72338_b == 0.0D && box.field_72337_e == 0.5D || box.field_72338_b == 0.5D && box.field_72337_e == 1.0D;
    }

    // Top of the visible shape: the ground to plant particles at while a faked block sits raised above it
    static double topOf(World world, BlockPos pos, IBlockState state)
    {
        // Full blocks give 1.0; anything else gives its bounding box top, for example 0.5 for a
        // bottom slab.
        return state.func_185917_h() ? 1.0D : state.func_185900_c(world, pos).field_72337_e;
    }

    private static class Wave
    {
        private final World world;
        private final float radius;
        private final List<Column> columns = new ArrayList<Column>();
        /**
         * The config object is captured at construction, and its speed, height and dust values are
         * read from it on every tick.
         */
        private final SRParasiteConfig.MaulSlamConfig config = ForgeConfigHandler.srparasites.maulSlam;

        /**
         * Distance in blocks that the front has travelled from the slam point.
         */
        private float front = 0.0F;
        /**
         * Index of the first column not yet reached; since columns are sorted by distance, every
         * column before it has already fired.
         */
        private int next = 0;

        Wave(World world, double x, double y, double z, float radius)
        {
            this.world = world;
            this.radius = radius;

            // Scans the square of columns within ceil(radius) of the floored centre: radius 2.5
            // gives r = 3 and a 7×7 grid of 49 candidates, minus those whose centre lies more than
            // 2.5 from the exact slam point.
            int r = MathHelper.func_76123_f(radius);
            int cx = MathHelper.func_76128_c(x);
            int cy = MathHelper.func_76128_c(y);
            int cz = MathHelper.func_76128_c(z);

            for (int dx = -r; dx <= r; ++dx)
            {
                for (int dz = -r; dz <= r; ++dz)
                {
                    // Horizontal distance from the slam to the column's centre
                    double bx = cx + dx + 0.5D - x;
                    double bz = cz + dz + 0.5D - z;
                    float dist = (float) Math.sqrt(bx * bx + bz * bz);

                    if (dist > radius)
                    {
                        continue;
                    }

                    // Each column searches near the slam's floored y, so only ground from three
                    // above to six below that height is found; columns with no surface are left
                    // out.
                    BlockPos surface = findSurface(world, cx + dx, cy, cz + dz);

                    if (surface != null)
                    {
                        columns.add(new Column(surface, dist));
                    }
                }
            }

            // Sorting by distance lets tick release columns in order with a single advancing
            // index.
            columns.sort(Comparator.comparingDouble(c -> c.dist));
        }

        boolean tick()
        {
            // The front moves by the configured speed each tick: with waveSpeed 0.5, a column at
            // distance 3.2 is reached on the seventh tick, when the front is 3.5.
            front += config.waveSpeed;

            Minecraft mc = Minecraft.func_71410_x();
            boolean minimal = mc.field_71474_y.field_74362_aa == 2;

            // Every column the front has passed fires in this tick, so a fast front can release
            // several rings of columns at once.
            while (next < columns.size() && columns.get(next).dist <= front)
            {
                Column column = columns.get(next++);
                IBlockState state = world.func_180495_p(column.pos);

                // The block is read again at firing time; a column whose block no longer qualifies
                // is consumed with no effect.
                if (!isPushable(world, column.pos, state))
                {
                    continue;
                }

                // Height falls linearly from full at the centre to 35% at the radius, then gets
                // ±20% jitter: radius 4 and distance 2 give falloff 0.675, so the height is
                // waveHeight × 0.54 to 0.81.
                float falloff = 1.0F - 0.65F * column.dist / radius;
                float height = config.waveHeight * falloff * (0.8F + rand.nextFloat() * 0.4F);

                // The raised copy lives 8 to 10 ticks.
                mc.field_71452_i.func_78873_a(new ParticleQuakeBlock(world, column.pos, state, height, 8 + rand.nextInt(3)));

                double px = column.pos.func_177958_n() + 0.5D;
                double py = column.pos.func_177956_o() + topOf(world, column.pos, state) + 0.05D;
                double pz = column.pos.func_177952_p() + 0.5D;
                int stateId = Block.func_176210_f(state);

                // Block dust kicked up at the passing column, fewer on the minimal particle setting
                for (int i = minimal ? 1 : 3; i > 0; --i)
                {
                    world.func_175688_a(EnumParticleTypes.BLOCK_DUST,
                            px + (rand.nextDouble() - 0.5D) * 0.8D, py, pz + (rand.nextDouble() - 0.5D) * 0.8D,
                            (rand.nextDouble() - 0.5D) * 0.15D, 0.1D + rand.nextDouble() * 0.2D, (rand.nextDouble() - 0.5D) * 0.15D, stateId);
                }

                // Occasionally a lingering dust mote as well
                if (rand.nextFloat() < (minimal ? config.dustChance * 0.25F : config.dustChance))
                {
                    // On the minimal setting the chance is a quarter of dustChance; the mote takes
                    // the column block's map colour.
                    mc.field_71452_i.func_78873_a(new ParticleLingeringDust(world,
                            px + (rand.nextDouble() - 0.5D) * 0.8D, py + rand.nextDouble() * 0.3D, pz + (rand.nextDouble() - 0.5D) * 0.8D,
                            ParticleLingeringDust.colorOf(world, column.pos, state)));
                }
            }

            // Finished once every column has been consumed; a wave with no columns finishes on its
            // first tick.
            return next >= columns.size();
        }
    }

    /**
     * A surface block and its horizontal distance from the slam point, which is the key the
     * columns are sorted on.
     */
    private static class Column
    {
        final BlockPos pos;
        final float dist;

        Column(BlockPos pos, float dist)
        {
            this.pos = pos;
            this.dist = dist;
        }
    }
}
