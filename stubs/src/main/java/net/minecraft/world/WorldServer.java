// Stand-in for Minecraft's WorldServer: only the members FendaLin uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerChunkMap;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    private final MinecraftServer field_73061_a;
    private final PlayerChunkMap field_73063_M;
    private final Map<List<Object>, Long> field_73065_O = new LinkedHashMap<List<Object>, Long>();

    public WorldServer(MinecraftServer server, WorldInfo info, int dimension) {
        super(info, new WorldProvider(), false);
        this.field_73011_w.setDimension(dimension);
        this.field_73061_a = server;
        this.field_73063_M = new PlayerChunkMap(this, this.loadedChunks.values());
        if (server != null && !Arrays.asList(server.field_71305_c).contains(this)) {
            server.field_71305_c = Arrays.copyOf(server.field_71305_c, server.field_71305_c.length + 1);
            server.field_71305_c[server.field_71305_c.length - 1] = this;
        }
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return field_73061_a;
    }

    public PlayerChunkMap func_184164_w() {
        return field_73063_M;
    }

    @Nullable
    public Entity func_175733_a(UUID uuid) {
        for (Entity entity : this.field_72996_f) {
            if (entity.func_110124_au().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Empty body: no particles reach anyone, unlike Minecraft, which sends particle packets to
     * nearby players.
     */
    public void func_175739_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) {
    }

    public boolean func_184145_b(BlockPos pos, Block blockType) {
        return this.field_73065_O.containsKey(Arrays.<Object>asList(pos.func_185334_h(), blockType));
    }

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) {
        List<Object> key = Arrays.<Object>asList(pos.func_185334_h(), blockIn);
        if (!this.field_73065_O.containsKey(key)) {
            this.field_73065_O.put(key, this.func_82737_E() + delay);
        }
    }

    /**
     * Advances world time even when doDaylightCycle is off, and also ticks entities here;
     * Minecraft's tick leaves entity updates to updateEntities.
     */
    public void func_72835_b() {
        this.field_72986_A.func_82572_b(this.field_72986_A.func_82573_f() + 1L);
        this.field_72986_A.func_76068_b(this.field_72986_A.func_76073_f() + 1L);
        List<List<Object>> due = new ArrayList<List<Object>>();
        for (Map.Entry<List<Object>, Long> entry : this.field_73065_O.entrySet()) {
            if (entry.getValue() <= this.func_82737_E()) {
                due.add(entry.getKey());
            }
        }
        for (List<Object> key : due) {
            this.field_73065_O.remove(key);
            BlockPos pos = (BlockPos) key.get(0);
            IBlockState state = this.func_180495_p(pos);
            if (state.func_177230_c() == key.get(1)) {
                state.func_177230_c().func_180650_b(this, pos, state, this.field_73012_v);
            }
        }
        tickAll(this.field_73007_j);
        tickAll(this.field_72996_f);
        this.field_73010_i.removeIf(player -> player.field_70128_L);
    }

    private static void tickAll(List<Entity> entities) {
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        Iterator<Entity> it = entities.iterator();
        while (it.hasNext()) {
            if (it.next().field_70128_L) {
                it.remove();
            }
        }
    }
}
