/*
 * Tests changes to base game behaviour: observers, ender-eye trails, mixin toggles, rift loot,
 * alpha wolves, wolf tails, stronghold rings, key outlines, structure pieces, path following, node
 * caching, boss spawners and safe first spawns. The overworld is shared through a static field.
 * The class registers itself on the event bus so onDrops can add to or cancel drops according to
 * the static dropsMode, which killWithTable sets only for the length of one death. Reflection
 * helpers call and read private members of game classes, and tests that change config fields
 * restore them in finally blocks.
 */
package fendalin.mixin;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.LockedBlockConfig;
import fendalin.entity.EntityPlayerBoss;
import fendalin.handlers.util.SafeSpawnPlayer;
import fendalin.items.ItemLockKey;
import fendalin.util.IPathNodeTypeCache;
import fendalin.util.Ref;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockObserver;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityEnderEye;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.*;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.MapGenStronghold;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureStart;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VanillaMixinsTest
{
    /**
     * Dimension 0 of the running server, set once in start and shared by every test.
     */
    static WorldServer overworld;
    /**
     * 0 leaves drops alone, 1 adds one extra netherrack-type drop, 2 cancels the event;
     * killWithTable resets it to 0 after each death.
     */
    static int dropsMode;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        overworld = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        // Registering the class rather than an instance means only static handlers such as onDrops
        // receive events.
        MinecraftForge.EVENT_BUS.register(VanillaMixinsTest.class);
    }

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event)
    {
        // The extra drop is placed at the dying entity's x, which killWithTable uses to pick out
        // the drops of that kill.
        if (dropsMode == 1) event.getDrops().add(new EntityItem(event.getEntityLiving().field_70170_p, event.getEntityLiving().field_70165_t, 0, 0, new ItemStack(Blocks.field_150424_aL)));
        if (dropsMode == 2) event.setCanceled(true);
    }

    /**
     * Looks the method up on owner rather than on the target's class, so methods declared on a
     * superclass can be reached. Exceptions thrown by the call come back wrapped by invoke.
     */
    static Object call(Object target, Class<?> owner, String name, Class<?>[] types, Object... args) throws Exception
    {
        Method method = owner.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    /**
     * Reads a declared field the same way, through owner so superclass fields are reachable.
     */
    static Object get(Object target, Class<?> owner, String name) throws Exception
    {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    void poweredObserverPlacedOnTheServerSwitchesOffAndUpdatesTheBlockInFront()
    {
        // Array cell so the anonymous block can count the neighbour updates it receives.
        int[] updates = {0};
        Block front = new Block(Material.field_151576_e)
        {
            @Override
            public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos)
            {
                updates[0]++;
            }
        };
        BlockObserver observer = new BlockObserver();
        BlockPos pos = new BlockPos(40, 70, 40);
        overworld.func_175656_a(pos.func_177972_a(EnumFacing.NORTH), front.func_176223_P());
        // An observer facing south is placed powered, with the counting block to its north. It
        // ends up unpowered and the block in front gets exactly one update.
        overworld.func_175656_a(pos, observer.func_176223_P().func_177226_a(BlockObserver.field_176387_N, EnumFacing.SOUTH).func_177226_a(BlockObserver.field_190963_a, true));
        assertFalse(overworld.func_180495_p(pos).func_177229_b(BlockObserver.field_190963_a));
        assertEquals(1, updates[0]);

        // Scheduling an update at the position first means a powered observer placed there keeps
        // its power.
        overworld.func_175684_a(pos.func_177984_a(), observer, 2);
        overworld.func_175656_a(pos.func_177984_a(), observer.func_176223_P().func_177226_a(BlockObserver.field_190963_a, true));
        assertTrue(overworld.func_180495_p(pos.func_177984_a()).func_177229_b(BlockObserver.field_190963_a), "a scheduled update keeps it powered");
    }

    @Test
    void eyeOfEnderTrailTakesTheColourOfItsDistance()
    {
        // Runs on the client world and reads the particle manager's effect list directly.
        World client = Minecraft.func_71410_x().field_71441_e;
        List<Particle> particles = Minecraft.func_71410_x().field_71452_i.effects;
        for (int distance : new int[] {100, 9000})
        {
            particles.clear();
            EntityEnderEye eye = new EntityEnderEye(client, 0, 80, 0);
            // For a near and a far target, the eye's first tick must spawn four trail particles.
            // Each particle's value is compared with index 2 of the colour the config gives for
            // that distance.
            eye.func_180465_a(new BlockPos(distance, 30, 0));
            eye.func_70071_h_();
            float[] colour = ForgeConfigHandler.strongholds.getEyeTrailColor(distance);
            assertEquals(4, particles.size());
            for (Particle particle : particles) assertEquals(colour[2], particle.func_70535_g(), 1e-4);
        }
        particles.clear();
        // An eye that never got a target keeps the default value 1.0.
        new EntityEnderEye(client, 0, 80, 0).func_70071_h_();
        assertEquals(1.0F, particles.get(0).func_70535_g(), "no target yet: vanilla particles");
    }

    @Test
    void startLeavesOutOnlyTheMixinsTurnedOffInTheConfigFile(@TempDir java.nio.file.Path game) throws Exception
    {
        Files.createDirectories(game.resolve("config"));
        // One toggle holds the invalid value "maybe" and another is false.
        Files.write(game.resolve("config/fendalin.cfg"), Arrays.asList("general {", "    \"mixin toggles\" {",
            "        B:\"Eye Of Ender Distance Trail (Vanilla)\"=maybe", "        B:\"Key Outline Color (Vanilla)\"=false", "    }", "}"));
        // Starts a separate game process from the temp folder with this classpath, so the config
        // file is read at real start-up and not inside this JVM.
        Process launch = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
            "net.minecraft.launchwrapper.Launch").directory(game.toFile()).redirectErrorStream(true).start();
        List<String> out = new BufferedReader(new InputStreamReader(launch.getInputStream())).lines().collect(Collectors.toList());
        // Exit code 0 is required, and the whole process output becomes the failure message.
        assertEquals(0, launch.waitFor(), String.join("\n", out));
        // The launch prints a line starting "mixins (" with a count. The false toggle drops the
        // key-outline mixin, giving 28, while the invalid value leaves the ender-eye mixin in.
        String mixins = out.stream().filter(line -> line.startsWith("mixins (")).findFirst().get();
        assertTrue(mixins.startsWith("mixins (28)"), mixins);
        assertFalse(mixins.contains("RenderMixin_KeyOutlineColor"));
        assertTrue(mixins.contains("EntityEnderEyeMixin"));
    }

    /**
     * Kills a wolf that has a custom death loot table holding one item, with onDrops in the given
     * mode. It returns the sorted registry names of item entities at x 300 + mode, which keeps
     * each call's drops apart.
     */
    private List<String> killWithTable(World world, int mode)
    {
        ResourceLocation table = new ResourceLocation("fendalin", "test_rift");
        // Puts the table straight into the world's loot manager map.
        world.func_184146_ak().tables.put(table, new LootTable(new ItemStack(Blocks.field_189877_df)));
        EntityWolf wolf = new EntityWolf(world);
        wolf.func_70107_b(300 + mode, 70, 300);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("DeathLootTable", table.toString());
        // Reading this NBT assigns the table to the wolf before it dies.
        wolf.func_70037_a(nbt);
        dropsMode = mode;
        try
        {
            wolf.func_70645_a(DamageSource.field_76377_j);
        }
        finally
        {
            dropsMode = 0;
        }
        return world.field_72996_f.stream().filter(e -> e instanceof EntityItem && e.field_70165_t == 300 + mode)
            .map(e -> ((EntityItem) e).func_92059_d().func_77973_b().getRegistryName().toString()).sorted().collect(Collectors.toList());
    }

    @Test
    void abyssalRiftMobsWithADeathTableDropOnlyThatTable()
    {
        WorldServer rift = new WorldServer(overworld.func_73046_m(), new WorldInfo(), Ref.ABYSSAL_RIFT_DIMENSION);
        // In the rift only the table's item is dropped and the item added by onDrops is absent,
        // while the overworld keeps both. Cancelling the event in the rift leaves no drops at all.
        assertEquals(Arrays.asList("minecraft:magma"), killWithTable(rift, 1));
        assertEquals(Arrays.asList("minecraft:magma", "minecraft:netherrack"), killWithTable(overworld, 1));
        assertEquals(Arrays.asList(), killWithTable(rift, 2));
    }

    @Test
    void alphaWolvesAreNamedAfterTheConfig()
    {
        double chance = ForgeConfigHandler.wolfpack.alphaChance;
        // Forced to 1 so every wolf spawned into the world becomes an alpha; restored in finally.
        ForgeConfigHandler.wolfpack.alphaChance = 1.0;
        try
        {
            EntityWolf alpha = new EntityWolf(overworld);
            alpha.func_70107_b(-3000, 70, -3000);
            overworld.func_72838_d(alpha);
            // Only a wolf spawned into the world is named; one that is merely constructed keeps a
            // different name.
            assertEquals(ForgeConfigHandler.wolfpack.alphaName, alpha.func_70005_c_());
            EntityWolf plain = new EntityWolf(overworld);
            assertEquals(new EntityItem(overworld).func_70005_c_().isEmpty(), false);
            assertNotEquals(ForgeConfigHandler.wolfpack.alphaName, plain.func_70005_c_());

            RenderWolf renderer = new RenderWolf(Minecraft.func_71410_x().func_175598_ae());
            // The texture chosen for an alpha has "alpha" in its path, and a plain wolf's does
            // not.
            Object skin = call(renderer, RenderWolf.class, "func_110775_a", new Class<?>[] {EntityWolf.class}, alpha);
            assertTrue(skin.toString().contains("alpha"), skin.toString());
            assertFalse(call(renderer, RenderWolf.class, "func_110775_a", new Class<?>[] {EntityWolf.class}, plain).toString().contains("alpha"));
        }
        catch (Exception e)
        {
            // Turns reflective exceptions into test failures, since the method declares no throws.
            throw new AssertionError(e);
        }
        finally
        {
            ForgeConfigHandler.wolfpack.alphaChance = chance;
        }
    }

    @Test
    void tamedWolfTailFollowsItsHealthFraction()
    {
        EntityWolf wolf = new EntityWolf(overworld);
        wolf.func_70903_f(true);
        wolf.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(40);
        wolf.func_70606_j(30);
        // Health is taken as a fraction of max: 30 of 40 counts like 15 of 20, giving 0.55 − 5 ×
        // 0.02 = 0.45.
        assertEquals(0.45F * (float) Math.PI, wolf.func_70920_v(), 1e-5);
        wolf.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(20);
        wolf.func_70606_j(20);
        assertEquals(0.55F * (float) Math.PI, wolf.func_70920_v(), 1e-5, "vanilla at 20 max health");
    }

    @Test
    void strongholdRingsUseTheConfiguredCountSpreadAndOffset() throws Exception
    {
        MapGenStronghold gen = new MapGenStronghold();
        // Calls the private position generator and reads the array of chunk positions it fills.
        call(gen, MapGenStronghold.class, "func_75047_a", new Class<?>[] {int.class, int.class}, 0, 0);
        ChunkPos[] positions = (ChunkPos[]) get(gen, MapGenStronghold.class, "field_75057_g");
        assertEquals(ForgeConfigHandler.strongholds.count, positions.length);
        // Positions are in chunks, so the first ring radius is 4 × 32 = 128 chunks plus the block
        // offset over 16; an offset of 160 blocks would give 138.
        double firstRing = 4 * 32 + ForgeConfigHandler.strongholds.ringOffset / 16.0;
        for (int i = 0; i < positions.length && i < 20; i++)
        {
            double distance = Math.sqrt(positions[i].field_77276_a * (double) positions[i].field_77276_a + positions[i].field_77275_b * (double) positions[i].field_77275_b);
            // The first spread positions lie within 41 chunks of that radius, and later ones, up
            // to the twentieth, lie more than 100 chunks beyond it.
            if (i < ForgeConfigHandler.strongholds.spread) assertEquals(firstRing, distance, 41);
            else assertTrue(distance > firstRing + 100);
        }
    }

    @Test
    void lockedKeyOutlineTakesItsLockColour() throws Exception
    {
        LockedBlockConfig.LockType type = ForgeConfigHandler.lockedblocks.getLockTypes().iterator().next();
        ItemStack key = ItemLockKey.createStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fendalin", "lock_key")), type.id);
        // RenderWolf serves only as a concrete Render on which to call the outline method.
        RenderWolf renderer = new RenderWolf(Minecraft.func_71410_x().func_175598_ae());
        Class<?>[] entity = {Entity.class};
        // A dropped key's outline uses its lock type's colour, while other items get 0xFFFFFF.
        assertEquals(type.color, call(renderer, Render.class, "func_188298_c", entity, new EntityItem(overworld, 0, 0, 0, key)));
        assertEquals(0xFFFFFF, call(renderer, Render.class, "func_188298_c", entity, new EntityItem(overworld, 0, 0, 0, new ItemStack(Blocks.field_150424_aL))));
    }

    @Test
    void structureGenerationIteratesASnapshot()
    {
        StructureBoundingBox box = new StructureBoundingBox(0, 0, 0, 16, 16, 16);
        StructureStart start = new StructureStart() {};
        int[] built = {0};
        class Piece extends StructureComponent
        {
            Piece()
            {
                // Every piece shares the box, so it falls inside the generation area.
                this.field_74887_e = box;
            }

            @Override
            public boolean func_74875_a(World world, Random rand, StructureBoundingBox area)
            {
                // Each built piece appends another piece to the start's list, up to four in total,
                // while generation is still running.
                built[0]++;
                try
                {
                    @SuppressWarnings("unchecked")
                    List<StructureComponent> components = (List<StructureComponent>) get(start, StructureStart.class, "field_75075_a");
                    if (components.size() < 4) components.add(new Piece());
                }
                catch (Exception e)
                {
                    throw new AssertionError(e);
                }
                return true;
            }
        }
        // Seeds the start with its first piece through reflection.
        try
        {
            ((List<StructureComponent>) get(start, StructureStart.class, "field_75075_a")).add(new Piece());
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
        // Generation walks a snapshot, so the pieces added mid-pass are not built and the list can
        // change without a concurrent modification error; exactly one build is expected.
        start.func_75068_a(overworld, new Random(1), box);
        assertEquals(1, built[0]);
    }

    /**
     * Sets the lookahead config and gives a wolf a straight 12-point path along x at y 64,
     * standing it at x standAt. It runs one path-following step and returns the path's current
     * index, restoring the config afterwards.
     */
    private static int followWith(int lookahead, int standAt) throws Exception
    {
        int old = ForgeConfigHandler.server.pathFollowLookahead;
        ForgeConfigHandler.server.pathFollowLookahead = lookahead;
        try
        {
            EntityWolf wolf = new EntityWolf(overworld);
            PathPoint[] points = new PathPoint[12];
            for (int i = 0; i < points.length; i++) points[i] = new PathPoint(i, 64, 0);
            wolf.func_70107_b(standAt + 0.5, 64, 0.5);
            PathNavigate navigator = wolf.func_70661_as();
            navigator.func_75484_a(new Path(points), 1.0);
            call(navigator, PathNavigate.class, "func_75508_h", new Class<?>[0]);
            return ((Path) get(navigator, PathNavigate.class, "field_75514_c")).func_75873_e();
        }
        finally
        {
            ForgeConfigHandler.server.pathFollowLookahead = old;
        }
    }

    @Test
    void pathFollowingLooksAheadAtMostTheConfiguredPoints() throws Exception
    {
        // Lookahead 0 puts no limit on skipping: a wolf standing on point 8 jumps to index 9. With
        // a limit of 4 it cannot skip from 0 to point 8, but standing on 3 it advances to 4.
        assertEquals(9, followWith(0, 8));
        assertEquals(0, followWith(4, 8));
        assertEquals(4, followWith(4, 3));
    }

    @Test
    void pathNodeTypesAreCachedForOneSearchOnly()
    {
        WalkNodeProcessor processor = new WalkNodeProcessor();
        EntityWolf wolf = new EntityWolf(overworld);
        // The processor must be initialised with a world and entity before node lookups.
        processor.func_186315_a(overworld, wolf);
        BlockPos pos = new BlockPos(500, 64, 500);
        IPathNodeTypeCache cache = (IPathNodeTypeCache) processor;
        // Between begin and end, a lookup returns the cached type even after the block changes;
        // after end it reads the new block.
        cache.fendalin$beginNodeCache();
        PathNodeType before = processor.func_186330_a(overworld, 500, 64, 500);
        overworld.func_175656_a(pos, Blocks.field_150424_aL.func_176223_P());
        assertEquals(before, processor.func_186330_a(overworld, 500, 64, 500), "cached while searching");
        cache.fendalin$endNodeCache();
        assertNotEquals(before, processor.func_186330_a(overworld, 500, 64, 500));

        // A full path search begins and ends its own cache. Once the block is reset to air, a
        // lookup gives the first type again instead of a stale cached one.
        new PathFinder(processor).func_186336_a(overworld, wolf, new BlockPos(510, 64, 500), 32);
        overworld.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        assertEquals(before, processor.func_186330_a(overworld, 500, 64, 500), "cleared after the search");
    }

    @Test
    void spawnerWithABossIdCountsOnlyThatBoss()
    {
        // With a different id the six nearby bosses do not count and the spawner spawns. With the
        // same id they count, so nothing spawns.
        assertEquals(1, spawnNear("a", "b"));
        assertEquals(0, spawnNear("a", "a"));
    }

    private static int spawnNear(String seedId, String nearbyId)
    {
        // The spot depends on both ids' hash codes, so the two calls use different places.
        BlockPos pos = new BlockPos(7000 + seedId.hashCode() % 7 * 100 + nearbyId.hashCode() % 3 * 40, 64, 7000);
        EntityPlayerMP player = new EntityPlayerMP(overworld, "watcher");
        player.func_70107_b(pos.func_177958_n(), 64, pos.func_177952_p());
        // A player is kept near the spawner so its logic sees someone in range.
        overworld.func_72838_d(player);
        for (int i = 0; i < 6; i++)
        {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74778_a("id", "fendalin:player_boss");
            nbt.func_74778_a("BossId", nearbyId);
            Entity boss = new EntityPlayerBoss(overworld);
            boss.func_70020_e(nbt);
            boss.func_70107_b(pos.func_177958_n() + 0.5, 64, pos.func_177952_p() + 0.5);
            overworld.func_72838_d(boss);
        }
        NBTTagCompound seed = new NBTTagCompound();
        seed.func_74778_a("id", "fendalin:player_boss");
        seed.func_74778_a("BossId", seedId);
        // Stub spawner bound to the overworld at pos; its event callback does nothing.
        MobSpawnerBaseLogic spawner = new MobSpawnerBaseLogic()
        {
            public void func_98267_a(int id) {}
            public World func_98271_a() { return overworld; }
            public BlockPos func_177221_b() { return pos; }
        };
        spawner.func_184993_a(new WeightedSpawnerEntity(1, seed));
        // Counts entities with squared distance under 100, that is within 10 blocks, before and
        // after 21 updates. Any increase counts as a spawn, and the player is marked dead
        // afterwards.
        long before = overworld.field_72996_f.stream().filter(e -> e.func_70092_e(pos.func_177958_n(), 64, pos.func_177952_p()) < 100).count();
        for (int i = 0; i < 21; i++) spawner.func_98278_g();
        player.func_70106_X();
        return overworld.field_72996_f.stream().filter(e -> e.func_70092_e(pos.func_177958_n(), 64, pos.func_177952_p()) < 100).count() > before ? 1 : 0;
    }

    @Test
    void newPlayerAtARandomSpawnIsMovedToASafeSpot()
    {
        WorldServer world = new WorldServer(overworld.func_73046_m(), new WorldInfo(), 7);
        // The spawn point sits on a 21 × 21 pad of one block type with a different block at its
        // centre.
        world.func_72912_H().func_176143_a(new BlockPos(5000, 64, 5000));
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 10; z++) world.func_175656_a(new BlockPos(5000 + x, 64, 5000 + z), (x == 0 && z == 0 ? Blocks.field_150424_aL : Blocks.field_150434_aF).func_176223_P());
        EntityPlayerMP player = new EntityPlayerMP(world, "newcomer");
        BlockPos random = ((SafeSpawnPlayer) player).fendalin$getRandomSpawn();
        // The constructor already places the player at the random spawn's x plus 0.5.
        assertEquals(random.func_177958_n() + 0.5, player.field_70165_t);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Logging in moves the player to stand on the centre block, at y 65.
        assertEquals(new BlockPos(5000, 65, 5000), new BlockPos(player));
    }
}
