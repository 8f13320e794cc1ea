/*
 * A slow dust mote. The constructor sets a small random drift, a tint from a packed RGB colour
 * with brightness jitter, a random size and a life of 50 to 109 ticks. Each update moves the mote,
 * counts its texture frame down and fades it out over the end of its life. colorOf supplies that
 * colour from a block's map colour, or a fixed fallback.
 */
package fendalin.client.slam;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Slow-drifting dust mote tinted by a block's map colour
@SideOnly(Side.CLIENT)
public class ParticleLingeringDust extends Particle
{
    private static final int FALLBACK_COLOR = 9141611;
    
    public ParticleLingeringDust(World world, double x, double y, double z, int color)
    {
        super(world, x, y, z);
        
        // Slight drift outward and up
        this.field_187129_i = (this.field_187136_p.nextDouble() - 0.5D) * 0.05D;
        this.field_187130_j = 0.005D + this.field_187136_p.nextDouble() * 0.025D;
        this.field_187131_k = (this.field_187136_p.nextDouble() - 0.5D) * 0.05D;
        
        // Given colour with a little brightness jitter so motes are not flat
        float brightness = 0.8F + this.field_187136_p.nextFloat() * 0.3F;
        // Colour is read as 0xRRGGBB; brightness up to 1.1 can push a channel past 1.0, hence the
        // clamp.
        this.func_70538_b(
                Math.min(1.0F, ((color >> 16) & 255) / 255.0F * brightness),
                Math.min(1.0F, ((color >> 8) & 255) / 255.0F * brightness),
                Math.min(1.0F, (color & 255) / 255.0F * brightness));
        
        this.field_70544_f *= 0.5F + this.field_187136_p.nextFloat() * 0.6F;
        this.field_70547_e = 50 + this.field_187136_p.nextInt(60);
        
        this.field_190017_n = true;
        // Starts on texture index 7, the frame the update counts down from.
        this.func_70536_a(7);
    }

    public static int colorOf(World world, BlockPos pos, IBlockState state)
    {
        try
        {
            MapColor mapColor = state.func_185909_g(world, pos);
            
            // A null result, air, or a zero colour value all give the fallback.
            if (mapColor == null || mapColor == MapColor.field_151660_b || mapColor.field_76291_p == 0)
            {
                return FALLBACK_COLOR;
            }
            
            return mapColor.field_76291_p;
        }
        catch (Exception e)
        {
            // Dust colour is not worth failing over
            return FALLBACK_COLOR;
        }
    }

    @Override
    public void func_189213_a()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        
        // Expires once the age, incremented here, reaches the max age.
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
            return;
        }
        
        // The frame steps from 7 at age 0 down to 0 at the end: with max age 50, age 25 gives 7 -
        // 200/51 = 4.
        this.func_70536_a(7 - this.field_70546_d * 8 / (this.field_70547_e + 1));
        
        // Linger, then fade out
        float fadeStart = this.field_70547_e * 0.6F;
        
        // Fading covers the last 40% of life: with max age 100, fading starts after age 60 and age
        // 80 gives alpha 0.5.
        if (this.field_70546_d > fadeStart)
        {
            this.func_82338_g(1.0F - (this.field_70546_d - fadeStart) / (this.field_70547_e - fadeStart));
        }
        
        // Barely perceptible rise
        this.field_187130_j += 0.0006D;
        
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // Horizontal drift decays faster than vertical, so motes settle into a slow rise.
        this.field_187129_i *= 0.93D;
        this.field_187130_j *= 0.95D;
        this.field_187131_k *= 0.93D;
    }
}
