/*
 * Draws a temporary raised copy of a block. The constructor records the position, lift height,
 * life and vertical extent of the block's shape, and setupFaces picks one sprite and tint per face
 * from the block's baked model. Updates only age the particle. Rendering lifts it along a half
 * sine over its life and emits the top and four side faces as textured quads through face, lit by
 * the light above the block. The particle never moves or collides, and nothing here changes the
 * block in the world.
 */
package fendalin.client.slam;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// A block lifted briefly out of the ground by a quake, rendered directly from its baked model
// quads at a temporary raised height.
@SideOnly(Side.CLIENT)
public class ParticleQuakeBlock extends Particle
{
    /**
     * Pads the drawn box by 0.01 on every side, so its faces never lie on exactly the same planes
     * as the world block's faces.
     */
    private static final double GROW = 0.01D;
    
    // The game's own directional shading, in EnumFacing order (0 down, 1 up, 2 north, 3 south, 4 west, 5 east)
    private static final float[] SHADE = new float[] { 0.5f, 1.0f, 0.8f, 0.8f, 0.6f, 0.6f };
    
    private final BlockPos pos;
    private final float height;
    private final double minY;
    private final double maxY;
    /**
     * Per-face sprite and packed RGB tint, indexed by EnumFacing index; a tint of -1 means no
     * tint.
     */
    private final TextureAtlasSprite[] sprites = new TextureAtlasSprite[6];
    private final int[] tints = new int[6];
    
    public ParticleQuakeBlock(World world, BlockPos pos, IBlockState state, float height, int life)
    {
        super(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
        
        this.pos = pos;
        this.height = height;
        this.field_70547_e = life;
        // No motion and no collision, so the position stays at the block centre.
        this.field_187130_j = this.field_187129_i = this.field_187131_k = 0.0D;
        this.field_190017_n = false;
        
        // Full cube, or the vertical extent of the block's bounding box
        if (state.func_185917_h())
        {
            this.minY = 0.0D;
            this.maxY = 1.0D;
        }
        else
        {
            AxisAlignedBB box = state.func_185900_c(world, pos);
            // Shape heights are clamped into 0 to 1, and maxY is kept at or above minY; a bottom
            // slab yields 0 to 0.5.
            this.minY = MathHelper.func_151237_a(box.field_72338_b, 0.0D, 1.0D);
            this.maxY = MathHelper.func_151237_a(box.field_72337_e, this.minY, 1.0D);
        }
        
        this.setupFaces(world, pos, state);
    }

    private void setupFaces(World world, BlockPos pos, IBlockState state)
    {
        Minecraft mc = Minecraft.func_71410_x();
        // The state's particle texture is the default sprite for every face.
        TextureAtlasSprite fallback = mc.func_175602_ab().func_175023_a().func_178122_a(state);
        IBlockState actual = state;
        IBakedModel model = null;
        
        // A failed model lookup only costs the per-face textures; the fallback sprite is used instead
        try
        {
            // Quads come from the model of the actual state, which includes properties derived
            // from neighbouring blocks.
            actual = state.func_185899_b(world, pos);
            model = mc.func_175602_ab().func_184389_a(actual);
        }
        catch (Exception e) { }
        
        for (EnumFacing face : EnumFacing.values())
        {
            this.sprites[face.func_176745_a()] = fallback;
            this.tints[face.func_176745_a()] = -1;
            
            if (model == null)
            {
                continue;
            }
            
            try
            {
                // Faced quads first, then the model's general quads
                BakedQuad quad = firstQuad(model.func_188616_a(actual, face, 0L), face);
                
                if (quad == null)
                {
                    quad = firstQuad(model.func_188616_a(actual, null, 0L), face);
                }
                
                if (quad != null)
                {
                    this.sprites[face.func_176745_a()] = quad.func_187508_a();
                    
                    if (quad.func_178212_b())
                    {
                        // Tinted quads take the block colour multiplier for this position and the
                        // quad's tint index.
                        this.tints[face.func_176745_a()] = mc.func_184125_al().func_186724_a(actual, world, pos, quad.func_178211_c());
                    }
                }
            }
            catch (Exception e) { }
        }
    }

    /**
     * Returns the first quad whose face matches, or null for an empty list or no match.
     */
    private static BakedQuad firstQuad(List<BakedQuad> quads, EnumFacing face)
    {
        for (BakedQuad quad : quads)
        {
            if (quad.func_178210_d() == face)
            {
                return quad;
            }
        }
        
        return null;
    }

    @Override
    public void func_189213_a()
    {
        // The previous position is set to the current one, so interpolation adds no movement.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        
        // The age is compared before it is incremented, so with life 8 the particle expires on its
        // ninth update.
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
        }
    }

    // Drawn in the block texture atlas layer
    @Override
    public int func_70537_b()
    {
        return 1;
    }

    @Override
    public int func_189214_a(float partialTicks)
    {
        BlockPos up = this.pos.func_177984_a();
        // Light comes from the position above the block, which the raised top faces into; an
        // unloaded position gives 0.
        return this.field_187122_b.func_175667_e(up) ? this.field_187122_b.func_175626_b(up, 0) : 0;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // Rises and falls along a half sine over the particle's lifetime
        float t = Math.min(1.0F, (this.field_70546_d + partialTicks) / this.field_70547_e);
        // With life 8, age 4 gives t 0.5 and the full height; ages 0 and 8 give no lift.
        double lift = MathHelper.func_76126_a(t * (float) Math.PI) * this.height;
        
        // Below 0.02 nothing is drawn, so the first and last frames show only the world block.
        if (lift < 0.02D)
        {
            return;
        }
        
        // Coordinates are relative to the camera's interpolated position.
        double x0 = this.pos.func_177958_n() - field_70556_an - GROW;
        double x1 = this.pos.func_177958_n() + 1 - field_70556_an + GROW;
        double y0 = this.pos.func_177956_o() + this.minY + lift - field_70554_ao - GROW;
        double y1 = this.pos.func_177956_o() + this.maxY + lift - field_70554_ao + GROW;
        double z0 = this.pos.func_177952_p() - field_70555_ap - GROW;
        double z1 = this.pos.func_177952_p() + 1 - field_70555_ap + GROW;
        
        int light = this.func_189214_a(partialTicks);
        // The packed light holds sky light in the high 16 bits and block light in the low 16.
        int sky = (light >> 16) & 65535;
        int block = light & 65535;
        
        // Only the top and four sides are emitted; the bottom face is not drawn. On each side face
        // the first and last corners given are the upper edge.
        this.face(buffer, EnumFacing.UP, sky, block, x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0);
        this.face(buffer, EnumFacing.NORTH, sky, block, x1, y1, z0, x1, y0, z0, x0, y0, z0, x0, y1, z0);
        this.face(buffer, EnumFacing.SOUTH, sky, block, x0, y1, z1, x0, y0, z1, x1, y0, z1, x1, y1, z1);
        this.face(buffer, EnumFacing.WEST, sky, block, x0, y1, z0, x0, y0, z0, x0, y0, z1, x0, y1, z1);
        this.face(buffer, EnumFacing.EAST, sky, block, x1, y1, z1, x1, y0, z1, x1, y0, z0, x1, y1, z0);
    }

    private void face(BufferBuilder buffer, EnumFacing face,
            int sky, int block,
            double ax, double ay, double az,
            double bx, double by, double bz,
            double cx, double cy, double cz,
            double dx, double dy, double dz)
    {
        TextureAtlasSprite sprite = this.sprites[face.func_176745_a()];
        int tint = this.tints[face.func_176745_a()];
        // A face's colour is its fixed directional shade, multiplied by the tint channels when a
        // tint is set.
        float shade = SHADE[face.func_176745_a()];
        float r = shade;
        float g = shade;
        float b = shade;
        
        if (tint != -1)
        {
            r *= ((tint >> 16) & 255) / 255.0F;
            g *= ((tint >> 8) & 255) / 255.0F;
            b *= (tint & 255) / 255.0F;
        }
        
        float u0 = sprite.func_94209_e();
        float u1 = sprite.func_94212_f();
        float v0 = sprite.func_94206_g();
        float v1 = sprite.func_94210_h();
        
        // Side faces only show the part of the texture covered by the block's height
        if (face != EnumFacing.UP)
        {
            // The side V range is in sprite pixels from the top: a bottom slab (minY 0, maxY 0.5)
            // maps to pixels 8 to 16, the lower half of the texture.
            v0 = sprite.func_94207_b((1.0D - this.maxY) * 16.0D);
            v1 = sprite.func_94207_b((1.0D - this.minY) * 16.0D);
        }
        
        // Corners a, b, c and d take UVs (u0,v0), (u0,v1), (u1,v1) and (u1,v0) at full alpha, so a
        // and d carry the texture's top row.
        buffer.func_181662_b(ax, ay, az).func_187315_a(u0, v0).func_181666_a(r, g, b, 1.0F).func_187314_a(sky, block).func_181675_d();
        buffer.func_181662_b(bx, by, bz).func_187315_a(u0, v1).func_181666_a(r, g, b, 1.0F).func_187314_a(sky, block).func_181675_d();
        buffer.func_181662_b(cx, cy, cz).func_187315_a(u1, v1).func_181666_a(r, g, b, 1.0F).func_187314_a(sky, block).func_181675_d();
        buffer.func_181662_b(dx, dy, dz).func_187315_a(u1, v0).func_181666_a(r, g, b, 1.0F).func_187314_a(sky, block).func_181675_d();
    }
}
