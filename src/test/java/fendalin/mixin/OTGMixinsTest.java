/*
 * Exercises behaviour added to OpenTerrainGenerator classes. Biome ids read from a save's
 * BiomeIds.txt are reserved, so other mods cannot keep them. OTG dimensions share the overworld's
 * game rules. The object spawner places a deferred stronghold at the end of population. The OTG
 * teleport command searches biomes itself and passes other argument lists on. Each test builds its
 * own files, worlds or stubs; the teleport test also puts a ForgeWorld into OTG's engine map and
 * removes it in a finally block, so later tests see the engine unchanged.
 */
package fendalin.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.pg85.otg.OTG;
import com.pg85.otg.common.LocalWorld;
import com.pg85.otg.configuration.dimensions.DimensionConfig;
import com.pg85.otg.forge.biomes.ForgeBiome;
import com.pg85.otg.forge.biomes.ForgeBiomeRegistryManager;
import com.pg85.otg.forge.commands.TPCommand;
import com.pg85.otg.forge.dimensions.OTGDerivedWorldInfo;
import com.pg85.otg.forge.dimensions.OTGDimensionManager;
import com.pg85.otg.forge.world.ForgeWorld;
import com.pg85.otg.generator.ObjectSpawner;
import com.pg85.otg.generator.biome.BiomeGenerator;
import com.pg85.otg.generator.biome.OutputType;
import com.pg85.otg.network.ServerConfigProvider;
import com.pg85.otg.util.BiomeIds;
import com.pg85.otg.util.ChunkCoordinate;

import fendalin.util.IDeferredStronghold;
import fendalin.util.OTGReservedBiomeIds;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.Random;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OTGMixinsTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /**
     * Builds an unregistered biome named namespace:name, with the same name given to its
     * properties.
     */
    private static Biome biome(String namespace, String name)
    {
        return new Biome(new Biome.BiomeProperties(name)).setRegistryName(namespace, name);
    }

    @Test
    void savedBiomeIdsAreReservedAndASquatterIsMoved(@TempDir File save) throws Exception
    {
        File ids = new File(save, "OpenTerrainGenerator/BiomeIds.txt");
        ids.getParentFile().mkdirs();
        // The file is a flat comma list of triples, each a name, an id and a further number; the
        // -3 entry checks that a negative id is not reserved.
        Files.write(ids.toPath(), "overworld_Forest,40,1,overworld_Jungle,41,2,overworld_Broken,-3,3".getBytes(StandardCharsets.UTF_8));
        // Constructing the provider for the save folder is what reads the file and fills the
        // reserved set; nothing else is called on it.
        new ServerConfigProvider(save);
        assertTrue(OTGReservedBiomeIds.isReserved(40) && OTGReservedBiomeIds.isReserved(41));
        assertFalse(OTGReservedBiomeIds.isReserved(-3));

        ForgeRegistry<Biome> registry = (ForgeRegistry<Biome>) ForgeRegistries.BIOMES;
        ForgeBiomeRegistryManager manager = new ForgeBiomeRegistryManager();
        BitSet taken = manager.getBiomeRegistryAvailabiltyMap();
        // Fills every free id below 40 with filler biomes so that 40 becomes the lowest free slot.
        // The loop only ends because each registration marks its id in the same BitSet, which
        // nextClearBit rereads from 0 on each pass.
        for (int id = taken.nextClearBit(0); id < 40; id = taken.nextClearBit(0))
            manager.registerForgeBiomeWithId(id, new ResourceLocation("fendalintest", "filler" + id), biome("fendalintest", "filler" + id));
        Biome squatter = biome("othermod", "squatter");
        // A non-OTG biome may still take reserved id 40 while its owner is absent.
        assertEquals(40, manager.registerForgeBiomeWithId(40, squatter.getRegistryName(), squatter));

        Biome forest = biome("openterraingenerator", "overworld_forest");
        // When the OTG biome that owns 40 arrives it takes the id back. The squatter moves to the
        // next free id that is not reserved: 41 is reserved by the file, so it lands on 42.
        assertEquals(40, manager.registerForgeBiomeWithId(40, forest.getRegistryName(), forest));
        assertSame(forest, registry.getValue(40));
        assertSame(squatter, registry.getValue(42), "moved past the reserved 41");
        Biome fresh = biome("openterraingenerator", "overworld_fresh");
        // Passing -1 asks for any free id. 40 and 42 are taken and 41 is reserved, so the result
        // is 43.
        assertEquals(43, manager.registerForgeBiomeWithId(-1, fresh.getRegistryName(), fresh));
    }

    @Test
    void otgDimensionsUseTheWrappedGameRules()
    {
        WorldInfo overworld = new WorldInfo();
        overworld.func_82574_x().func_82764_b("keepInventory", "false");
        // The dimension's world info wraps the overworld's, and its game rules are the overworld's
        // own instance, checked by identity.
        WorldServer dimension = new WorldServer(null, new OTGDerivedWorldInfo(overworld), 7);
        assertSame(overworld.func_82574_x(), dimension.func_72912_H().func_82574_x());

        DimensionConfig config = new DimensionConfig();
        config.GameRules.KeepInventory = true;
        // Applying a dimension config with KeepInventory true leaves the shared rule at false, so
        // a dimension config cannot overwrite the overworld's rules through the wrapper.
        OTGDimensionManager.ApplyGameRulesToWorld(dimension, config);
        assertEquals("false", overworld.func_82574_x().func_82767_a("keepInventory"));
    }

    /**
     * LocalWorld stub that also implements the stronghold hook and records each call's random, x
     * and z in order.
     */
    static class StrongholdWorld implements LocalWorld, IDeferredStronghold
    {
        final List<Object> placed = new ArrayList<>();

        @Override
        public void fendalin$placeDeferredStronghold(Random randomIn, int x, int z)
        {
            placed.addAll(Arrays.asList(randomIn, x, z));
        }
    }

    @Test
    void populationEndPlacesTheDeferredStronghold() throws Exception
    {
        StrongholdWorld world = new StrongholdWorld();
        ObjectSpawner spawner = new ObjectSpawner(world);
        // Populating chunk (3, -5) must end with one hook call that gets the spawner's own private
        // Random, compared by identity through reflection, and the unchanged chunk coordinates.
        spawner.doPopulate(new ChunkCoordinate(3, -5));
        Field rand = ObjectSpawner.class.getDeclaredField("rand");
        rand.setAccessible(true);
        assertEquals(Arrays.asList(rand.get(spawner), 3, -5), world.placed);
        // A world without the hook interface must populate without throwing, so the spawner has to
        // check for the interface before calling it.
        new ObjectSpawner(new LocalWorld() {}).doPopulate(new ChunkCoordinate(0, 0));
    }

    @Test
    void otgTpSearchesBiomesAndLeavesTheRestToOTG()
    {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        WorldServer world = server.func_71218_a(0);
        EntityPlayerMP player = new EntityPlayerMP(world, "OtgTraveller");
        player.func_70634_a(0.5, 70, 0.5);
        world.func_72838_d(player);
        ForgeWorld otgWorld = new ForgeWorld(world);
        otgWorld.biomesByName.put("Forest", new ForgeBiome(new BiomeIds(7)));
        // Stub generator: every column whose x is 25 or more is biome 7, registered above as
        // Forest, and everything else is 1. The nearest Forest to the player near x 0 therefore
        // starts at x 25.
        otgWorld.biomeGenerator = new BiomeGenerator(otgWorld)
        {
            @Override
            public int[] getBiomesUnZoomed(int[] ids, int x, int z, int xSize, int zSize, OutputType outputType)
            {
                for (int i = 0; i < xSize * zSize; i++) ids[i] = x + i % xSize >= 25 ? 7 : 1;
                return ids;
            }
        };
        List<ITextComponent> console = new ArrayList<>();
        // Console sender that collects messages in a list instead of printing them.
        ICommandSender sender = new ICommandSender()
        {
            @Override
            public String func_70005_c_()
            {
                return "Server";
            }

            @Override
            public void func_145747_a(ITextComponent component)
            {
                console.add(component);
            }
        };
        OTG.getEngine().worlds.put(world, otgWorld);
        try
        {
            TPCommand command = new TPCommand();
            // With a biome name the command does the search itself and returns true. teleported,
            // which later holds forwarded arguments, stays null.
            assertTrue(command.onCommand(sender, Arrays.asList("Forest", "-p", "OtgTraveller")));
            assertNull(command.teleported);
            // The move takes effect during server ticks, so up to 20 ticks run until the player's
            // x leaves 0.5. The expected 102.5, -1.5 is where the search lands with this stub.
            for (int tick = 0; tick < 20 && player.field_70165_t == 0.5; tick++) server.func_71217_p();
            assertEquals(102.5, player.field_70165_t);
            assertEquals(-1.5, player.field_70161_v);

            List<String> noBiome = Arrays.asList("-p", "OtgTraveller");
            command.onCommand(sender, noBiome);
            // Without a biome name the same list object is handed on unchanged, checked by
            // identity.
            assertSame(noBiome, command.teleported);
        }
        finally
        {
            // Removes the engine entry and takes the player out of both entity lists, so the
            // shared overworld is left as other tests expect.
            OTG.getEngine().worlds.remove(world);
            world.field_73010_i.remove(player);
            world.field_72996_f.remove(player);
        }
    }
}
