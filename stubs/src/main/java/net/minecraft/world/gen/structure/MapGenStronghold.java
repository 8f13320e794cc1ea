// Stand-in for Minecraft's MapGenStronghold: only the members FendaLin uses.
package net.minecraft.world.gen.structure;

import java.util.Random;
import net.minecraft.util.math.ChunkPos;

public class MapGenStronghold extends MapGenStructure {
    private boolean field_75056_f;
    private ChunkPos[] field_75057_g = new ChunkPos[128];
    private double field_82671_h = 32.0D;
    private int field_82672_i = 3;

    protected boolean func_75047_a(int chunkX, int chunkZ) {
        if (!this.field_75056_f) {
            this.func_189104_c();
            this.field_75056_f = true;
        }
        for (ChunkPos pos : this.field_75057_g) {
            if (pos != null && chunkX == pos.field_77276_a && chunkZ == pos.field_77275_b) {
                return true;
            }
        }
        return false;
    }

    private void func_189104_c() {
        Random random = new Random(this.field_75039_c == null ? 0L : this.field_75039_c.func_72905_C());
        double angle = random.nextDouble() * Math.PI * 2.0D;
        int ring = 0;
        int inRing = 0;
        for (int i = 0; i < this.field_75057_g.length; ++i) {
            double dist = 4.0D * this.field_82671_h + this.field_82671_h * ring * 6.0D + (random.nextDouble() - 0.5D) * this.field_82671_h * 2.5D;
            // Positions stay as computed; Minecraft also moves each one toward an allowed biome
            // through the biome provider.
            this.field_75057_g[i] = new ChunkPos((int) Math.round(Math.cos(angle) * dist), (int) Math.round(Math.sin(angle) * dist));
            angle += Math.PI * 2.0D / this.field_82672_i;
            ++inRing;
            if (inRing == this.field_82672_i) {
                ++ring;
                inRing = 0;
                this.field_82672_i += 2 * this.field_82672_i / (ring + 1);
                this.field_82672_i = Math.min(this.field_82672_i, this.field_75057_g.length - i);
                angle += random.nextDouble() * Math.PI * 2.0D;
            }
        }
    }
}
