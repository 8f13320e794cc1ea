// Stand-in for Minecraft's WorldGenMinable: only the members FendaLin uses.
package net.minecraft.world.gen.feature;

import com.google.common.base.Predicate;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {
    private final IBlockState field_175920_a;
    private final int field_76541_b;
    private final Predicate<IBlockState> field_175919_c;

    public WorldGenMinable(IBlockState state, int blockCount, Predicate<IBlockState> p_i45631_3_) {
        this.field_175920_a = state;
        this.field_76541_b = blockCount;
        this.field_175919_c = p_i45631_3_;
    }

    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        float f = rand.nextFloat() * (float) Math.PI;
        // Uses Math.sin and Math.cos in double precision, whereas Minecraft uses MathHelper's
        // float lookup table, so placed blocks can differ slightly for the same random sequence.
        double d0 = position.func_177958_n() + 8 + Math.sin(f) * this.field_76541_b / 8.0F;
        double d1 = position.func_177958_n() + 8 - Math.sin(f) * this.field_76541_b / 8.0F;
        double d2 = position.func_177952_p() + 8 + Math.cos(f) * this.field_76541_b / 8.0F;
        double d3 = position.func_177952_p() + 8 - Math.cos(f) * this.field_76541_b / 8.0F;
        double d4 = position.func_177956_o() + rand.nextInt(3) - 2;
        double d5 = position.func_177956_o() + rand.nextInt(3) - 2;
        for (int i = 0; i < this.field_76541_b; ++i) {
            float f1 = (float) i / (float) this.field_76541_b;
            double d6 = d0 + (d1 - d0) * f1;
            double d7 = d4 + (d5 - d4) * f1;
            double d8 = d2 + (d3 - d2) * f1;
            double d9 = rand.nextDouble() * this.field_76541_b / 16.0D;
            double d10 = (Math.sin(Math.PI * f1) + 1.0D) * d9 + 1.0D;
            for (int x = MathHelper.func_76128_c(d6 - d10 / 2.0D); x <= MathHelper.func_76128_c(d6 + d10 / 2.0D); ++x) {
                double dx = (x + 0.5D - d6) / (d10 / 2.0D);
                for (int y = MathHelper.func_76128_c(d7 - d10 / 2.0D); y <= MathHelper.func_76128_c(d7 + d10 / 2.0D); ++y) {
                    double dy = (y + 0.5D - d7) / (d10 / 2.0D);
                    for (int z = MathHelper.func_76128_c(d8 - d10 / 2.0D); z <= MathHelper.func_76128_c(d8 + d10 / 2.0D); ++z) {
                        double dz = (z + 0.5D - d8) / (d10 / 2.0D);
                        BlockPos pos = new BlockPos(x, y, z);
                        // Applies the predicate directly; Forge's version asks the block through
                        // isReplaceableOreGen, which applies it by default.
                        if (dx * dx + dy * dy + dz * dz < 1.0D && this.field_175919_c.apply(worldIn.func_180495_p(pos))) {
                            worldIn.func_180501_a(pos, this.field_175920_a, 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
