/*
 * Checks that the safe-spawn handler moves a player who joins or respawns in their recorded
 * random-spawn column to a nearby spot with ground. It chooses between open ground, a built hut
 * and a natural cave according to the structure chances, roof height, biome and preference
 * settings. build lays out the three candidate spots around a spawn column at y 70. join posts a
 * login or respawn event for a SpawningPlayer, and assertAt compares where the player ends up.
 * Changed config values are set back to fixed values in finally.
 */
package fendalin.handlers;

import static fendalin.handlers.TestWorld.world;
import static org.junit.jupiter.api.Assertions.*;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.SafeSpawnConfig;
import fendalin.handlers.util.SafeSpawnPlayer;
import fendalin.init.ModBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mixin that records a player's random spawn comes with the mixin issue; this player carries it itself. */
class SafeSpawnHandlerTest
{
    static class SpawningPlayer extends EntityPlayerMP implements SafeSpawnPlayer
    {
        final BlockPos randomSpawn;

        SpawningPlayer(World world, BlockPos randomSpawn, double x, double z)
        {
            super(world, "Newcomer");
            this.randomSpawn = randomSpawn;
            // The player starts at the spawn's height but at the given x and z. A start x off the
            // spawn column therefore tests a player outside it.
            func_70107_b(x, randomSpawn.func_177956_o(), z);
        }

        @Override
        public BlockPos fendalin$getRandomSpawn()
        {
            return randomSpawn;
        }
    }

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** Ground 2 blocks east of the spawn column, a hut 3 west and a cave 4 north. */
    private static BlockPos build(int x)
    {
        WorldServer world = world();
        IBlockState ground = Blocks.field_150424_aL.func_176223_P();
        IBlockState bricks = ModBlocks.DEEPSLATE_BRICKS.func_176223_P();
        // Netherrack at x + 2 is open ground, and a player standing on it is at y 65.
        world.func_175656_a(new BlockPos(x + 2, 64, 0), ground);
        world.func_175656_a(new BlockPos(x - 3, 64, 0), ground);
        // The hut has a floor at y 64 and bricks at y 68. That leaves air at 65, 66 and 67 above
        // the floor, three blocks of headroom.
        world.func_175656_a(new BlockPos(x - 3, 68, 0), bricks);
        world.func_175656_a(new BlockPos(x, 64, -4), ground);
        // The cave has a floor at y 64 and netherrack at y 67, which leaves two blocks of headroom
        // under a natural roof.
        world.func_175656_a(new BlockPos(x, 67, -4), ground);
        return new BlockPos(x, 70, 0);
    }

    private static SpawningPlayer join(BlockPos spawn, double x, boolean respawn)
    {
        SpawningPlayer player = new SpawningPlayer(world(), spawn, x, 0.5);
        MinecraftForge.EVENT_BUS.post(respawn ? new PlayerEvent.PlayerRespawnEvent(player, false) : new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static void assertAt(SpawningPlayer player, double x, double y, double z, String... why)
    {
        // The three coordinates are joined into one string so a failure shows all of them at once.
        // The optional why parts are joined to form the message.
        assertEquals(x + " " + y + " " + z, player.field_70165_t + " " + player.field_70163_u + " " + player.field_70161_v, String.join("", why));
    }

    @Test
    void playersInTheRandomSpawnColumnMoveToTheNearestSafeSpot()
    {
        SafeSpawnConfig cfg = ForgeConfigHandler.safespawn;
        BlockPos spawn = build(8000);
        try
        {
            cfg.structureChanceFirstJoin = 1.0D;
            // With structureChanceFirstJoin at 1, the player goes to the hut floor, one above
            // block 7997,64. At 0, the player goes to the open ground at 8002.
            assertAt(join(spawn, 8000.5, false), 7997.5, 65, 0.5);
            cfg.structureChanceFirstJoin = 0.0D;
            assertAt(join(spawn, 8000.5, false), 8002.5, 65, 0.5);
            // A start at x 8001.5 is outside the spawn column at 8000, so the player stays where
            // they are at y 70.
            assertAt(join(spawn, 8001.5, false), 8001.5, 70, 0.5);
        }
        finally
        {
            cfg.structureChanceFirstJoin = 0.7D;
        }
    }

    @Test
    void roofsBiomesAndPreferenceDecideTheSpot()
    {
        SafeSpawnConfig cfg = ForgeConfigHandler.safespawn;
        BlockPos spawn = build(8100);
        try
        {
            cfg.structureChanceRespawn = 1.0D;
            cfg.maxRoofHeight = 2;
            // With maxRoofHeight 2, the hut's three blocks of headroom are too many. The player
            // ends on the open ground at 8102 rather than in the cave.
            assertAt(join(spawn, 8100.5, true), 8102.5, 65, 0.5, "the hut's roof is too high, the cave's is natural");
            cfg.maxRoofHeight = 12;
            cfg.preferStructures = false;
            // Biomes are stored per column at index z * 16 + x within the chunk. For x 8102 and z
            // 0 this is 8102 & 15 = 6.
            world().func_175726_f(new BlockPos(8102, 0, 0)).biomes[8102 & 15] = new Biome(new Biome.BiomeProperties("Desert"));
            // With the open-ground column set to a desert biome and preferStructures off, the
            // player ends on the hut's brick roof, one above the bricks at y 68.
            assertAt(join(spawn, 8100.5, true), 8097.5, 69, 0.5);
        }
        finally
        {
            cfg.structureChanceRespawn = 0.3D;
            cfg.maxRoofHeight = 12;
            cfg.preferStructures = true;
        }
    }

    @Test
    void groundOnTheTopLayerOfAChunkSectionIsStoodOn()
    {
        // Block 79 is the top layer of the section covering y 64 to 79, and the player must still
        // stand on it at y 80, 2 east of the spawn at 8200.
        world().func_175656_a(new BlockPos(8202, 79, 0), Blocks.field_150424_aL.func_176223_P());
        assertAt(join(new BlockPos(8200, 90, 0), 8200.5, false), 8202.5, 80, 0.5);
    }
}
