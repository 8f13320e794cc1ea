// Stand-in for Minecraft's World: only the members FendaLin uses.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Keeps chunks, entities and played sounds in plain memory, and creates an empty chunk the first
 * time one is touched instead of loading or generating it as Minecraft does. There are no world
 * listeners, so block changes, sounds and particles reach no client.
 */
public abstract class World implements IBlockAccess {
    private static final Biome DEFAULT_BIOME = new Biome(new Biome.BiomeProperties("Plains")).setRegistryName("minecraft", "plains");

    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    public final List<Entity> field_73007_j = new ArrayList<Entity>();
    public final WorldProvider field_73011_w;
    protected WorldInfo field_72986_A;
    protected LootTableManager field_184151_B = new LootTableManager();
    protected final ISaveHandler field_73019_z = (info, tag) -> { };
    private final MapStorage perWorldStorage = new MapStorage(field_73019_z);
    protected final Map<Long, Chunk> loadedChunks = new HashMap<Long, Chunk>();
    public final List<SoundEvent> sounds = new ArrayList<SoundEvent>();

    protected World(WorldInfo info, WorldProvider providerIn, boolean client) {
        this.field_72986_A = info;
        this.field_73011_w = providerIn;
        this.field_72995_K = client;
        providerIn.func_76558_a(this);
    }

    public BlockPos func_175694_M() {
        return new BlockPos(field_72986_A.func_76079_c(), field_72986_A.func_76075_d(), field_72986_A.func_76074_e());
    }

    public Chunk func_72964_e(int chunkX, int chunkZ) {
        long key = (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
        Chunk chunk = this.loadedChunks.get(key);
        if (chunk == null) {
            chunk = new Chunk(this, chunkX, chunkZ);
            this.loadedChunks.put(key, chunk);
        }
        return chunk;
    }

    public Chunk func_175726_f(BlockPos pos) {
        return this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /**
     * Checks only the 0 to 255 height range, where Minecraft also bounds x and z to the world's
     * horizontal limit.
     */
    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }

    public boolean func_175667_e(BlockPos pos) {
        return isValid(pos);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return isValid(pos) ? this.func_175726_f(pos).func_177435_g(pos) : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175623_d(BlockPos pos) {
        return this.func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        IBlockState old = this.func_180495_p(pos);
        if (old == newState) {
            return false;
        }
        this.func_175726_f(pos).func_177436_a(pos, newState);
        Block oldBlock = old.func_177230_c();
        Block newBlock = newState.func_177230_c();
        if (oldBlock != newBlock) {
            if (!this.field_72995_K) {
                oldBlock.func_180663_b(this, pos, old);
            } else if (oldBlock.hasTileEntity(old)) {
                this.func_175713_t(pos);
            }
            if (!this.field_72995_K) {
                newBlock.func_176213_c(this, pos, newState);
            }
        }
        if (newBlock.hasTileEntity(newState) && this.func_175625_s(pos) == null) {
            TileEntity te = newBlock.createTileEntity(this, newState);
            if (te != null) {
                this.func_175690_a(pos, te);
            }
        }
        // Flags reach only the empty func_184138_a, so neighbours get no update and light is not
        // recalculated, unlike Minecraft.
        this.func_184138_a(pos, old, newState, flags);
        return true;
    }

    public LootTableManager func_184146_ak() {
        return this.field_184151_B;
    }

    public void func_190524_a(BlockPos pos, Block blockIn, BlockPos fromPos) {
        IBlockState state = this.func_180495_p(pos);
        state.func_177230_c().func_189540_a(state, this, pos, blockIn, fromPos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return this.func_180501_a(pos, state, 3);
    }

    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return isValid(pos) ? this.func_175726_f(pos).func_177434_r().get(pos) : null;
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tileEntityIn) {
        if (tileEntityIn != null && isValid(pos)) {
            tileEntityIn.func_145834_a(this);
            tileEntityIn.func_174878_a(pos);
            this.func_175726_f(pos).func_177434_r().put(pos.func_185334_h(), tileEntityIn);
        }
    }

    public void func_175713_t(BlockPos pos) {
        // Drops only the map entry, where Minecraft also invalidates the tile entity and takes it
        // off its ticking lists.
        this.func_175726_f(pos).func_177434_r().remove(pos);
    }

    public Biome func_180494_b(BlockPos pos) {
        Biome biome = this.func_175726_f(pos).biomes[(pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15];
        return biome == null ? DEFAULT_BIOME : biome;
    }

    public int func_175626_b(BlockPos pos, int lightValue) {
        // Sky light is fixed at 15 and block light is lightValue clamped at 0, where Minecraft
        // reads both from stored light; lightValue 7 gives 15 << 20 | 7 << 4 = 15728752.
        return 15 << 20 | Math.max(lightValue, 0) << 4;
    }

    public BlockPos func_175725_q(BlockPos pos) {
        Chunk chunk = this.func_175726_f(pos);
        for (int y = chunk.func_76625_h() + 15; y >= 0; --y) {
            Material material = chunk.func_177435_g(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a();
            if (material.func_76230_c() || material.func_76224_d()) {
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public BlockPos func_175672_r(BlockPos pos) {
        Chunk chunk = this.func_175726_f(pos);
        BlockPos blockpos = new BlockPos(pos.func_177958_n(), chunk.func_76625_h() + 16, pos.func_177952_p());
        while (blockpos.func_177956_o() >= 0) {
            BlockPos below = blockpos.func_177977_b();
            IBlockState state = chunk.func_177435_g(below);
            if (state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, this, below)) {
                break;
            }
            blockpos = below;
        }
        return blockpos;
    }

    public boolean func_184145_b(BlockPos pos, Block blockType) {
        return false;
    }

    public void func_175684_a(BlockPos pos, Block blockIn, int delay) {
    }

    @Nullable
    public RayTraceResult func_147447_a(Vec3d vec31, Vec3d vec32, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        // Samples four points per block and stops at the first movement-blocking material,
        // ignoring all three flags, reporting face UP and the sample point rather than Minecraft's
        // exact box hit; a 3-block ray takes 13 samples.
        int steps = (int) Math.ceil(vec32.func_72438_d(vec31) * 4.0D);
        for (int i = 0; i <= steps; ++i) {
            Vec3d at = steps == 0 ? vec31 : vec31.func_178787_e(vec32.func_178788_d(vec31).func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(at);
            if (this.func_180495_p(pos).func_185904_a().func_76230_c()) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK, at, EnumFacing.UP, pos);
            }
        }
        return null;
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        this.func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch);
    }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        // Records only the event; position, category, volume and pitch are dropped.
        this.sounds.add(soundIn);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    public boolean func_72942_c(Entity entityIn) {
        this.field_73007_j.add(entityIn);
        return true;
    }

    /**
     * Does nothing, where Minecraft's World passes the byte to the entity's handleStatusUpdate.
     */
    public void func_72960_a(Entity entityIn, byte state) {
    }

    public boolean func_72838_d(Entity entityIn) {
        entityIn.field_70170_p = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entityIn, this))) {
            return false;
        }
        if (entityIn instanceof EntityPlayer) {
            this.field_73010_i.add((EntityPlayer) entityIn);
        }
        this.func_175726_f(new BlockPos(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v));
        this.field_72996_f.add(entityIn);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity entity : this.field_72996_f) {
            if (entity.func_145782_y() == id) {
                return entity;
            }
        }
        return null;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb) {
        return this.func_175647_a(classEntity, bb, e -> !(e instanceof EntityPlayer) || !((EntityPlayer) e).func_175149_v());
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (Entity entity : this.field_72996_f) {
            if (clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(aabb)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.apply(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_175661_b(Class<? extends T> playerType, Predicate<? super T> filter) {
        List<T> list = new ArrayList<T>();
        for (EntityPlayer player : this.field_73010_i) {
            if (playerType.isInstance(player) && filter.apply(playerType.cast(player))) {
                list.add(playerType.cast(player));
            }
        }
        return list;
    }

    public long func_72905_C() {
        return this.field_72986_A.func_76063_b();
    }

    public long func_82737_E() {
        return this.field_72986_A.func_82573_f();
    }

    public long func_72820_D() {
        return this.field_72986_A.func_76073_f();
    }

    /**
     * Reads the WorldInfo flag directly, where Minecraft compares rain strength with 0.2, and
     * thunder strength with 0.9 for func_72911_I.
     */
    public boolean func_72896_J() {
        return this.field_72986_A.func_76059_o();
    }

    public boolean func_72911_I() {
        return this.field_72986_A.func_76059_o() && this.field_72986_A.func_76061_m();
    }

    public EnumDifficulty func_175659_aa() {
        return this.field_72986_A.func_176130_y();
    }

    public WorldInfo func_72912_H() {
        return this.field_72986_A;
    }

    public ISaveHandler func_72860_G() {
        return this.field_73019_z;
    }

    public MapStorage getPerWorldStorage() {
        return this.perWorldStorage;
    }

    @Nullable
    public MinecraftServer func_73046_m() {
        return null;
    }
}
