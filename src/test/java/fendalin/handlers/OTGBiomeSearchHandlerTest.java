/*
 * Runs the biome search behind /otg tp by calling onTpCommand directly, with a console that
 * records every message. The OTG world it searches is built in start around the SlowGenerator
 * below and registered with the OTG engine. start also places one player at x 9000.5; stop
 * unregisters the world and removes the player. A search that succeeds moves the player, while one
 * that fails reports an error and leaves the player where it was.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import com.pg85.otg.OTG;
import com.pg85.otg.forge.biomes.ForgeBiome;
import com.pg85.otg.forge.world.ForgeWorld;
import com.pg85.otg.generator.biome.BiomeGenerator;
import com.pg85.otg.generator.biome.OutputType;
import com.pg85.otg.util.BiomeIds;

import fendalin.config.ForgeConfigHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The /otg tp mixin that calls onTpCommand comes with the mixin issue; these tests call it as that hook does. */
class OTGBiomeSearchHandlerTest
{
    /** Forest (OTG id 7) lies only in the biome cell 6000 blocks east of x 9000; every tile takes the generator 3 ms. */
    static class SlowGenerator extends BiomeGenerator
    {
        SlowGenerator(ForgeWorld world)
        {
            super(world);
        }

        @Override
        public int[] getBiomesUnZoomed(int[] ids, int x, int z, int xSize, int zSize, OutputType outputType)
        {
            // Each cell is 7 at one coordinate and 1 everywhere else, so Forest (7) appears once
            // and Plains (9) never does.
            for (int i = 0; i < xSize * zSize; i++) ids[i] = x + i % xSize == 3750 && z + i / xSize == 0 ? 7 : 1;
            // The pause makes a search outlast one server tick, which the first test checks.
            LockSupport.parkNanos(3000000L);
            return ids;
        }
    }

    private static WorldServer world;
    private static EntityPlayerMP explorer;
    /**
     * Instance fields, so each test starts with an empty message list.
     */
    private final List<String> said = new ArrayList<>();
    private final ICommandSender console = new ICommandSender()
    {
        public String func_70005_c_()
        {
            return "Server";
        }

        // Each component received is kept as the string func_150260_c returns, and said(part)
        // searches those strings.
        public void func_145747_a(ITextComponent component)
        {
            said.add(component.func_150260_c());
        }
    };

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        ForgeWorld otgWorld = new ForgeWorld(world);
        otgWorld.biomeGenerator = new SlowGenerator(otgWorld);
        // Names map to OTG ids; Plains gets 9, which the generator never outputs.
        otgWorld.biomesByName.put("Forest", new ForgeBiome(new BiomeIds(7)));
        otgWorld.biomesByName.put("Plains", new ForgeBiome(new BiomeIds(9)));
        OTG.getEngine().worlds.put(world, otgWorld);
        explorer = new EntityPlayerMP(world, "Explorer");
        explorer.func_70107_b(9000.5, 64, 0.5);
        // The player must be in the world so that "-p Explorer" can be found by name.
        world.func_72838_d(explorer);
    }

    @AfterAll
    static void stop()
    {
        OTG.getEngine().worlds.remove(world);
        explorer.func_70106_X();
    }

    private boolean said(String part)
    {
        return said.stream().anyMatch(s -> s.contains(part));
    }

    @Test
    void aSearchRunsOverServerTicksReportsProgressAndTeleportsThePlayer()
    {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        try
        {
            // A 1-second interval makes the "Still searching" message appear during the run.
            ForgeConfigHandler.otgbiomesearch.progressIntervalSeconds = 1;
            // Returns true once the command is accepted; the search itself runs on the following
            // server ticks, with 7000 as the radius, as the "within 600 blocks" error in the other
            // test shows.
            assertTrue(OTGBiomeSearchHandler.onTpCommand(null, console, Arrays.asList("Forest", "7000", "-p", "Explorer")));
            server.func_71217_p();
            assertEquals(9000.5, explorer.field_70165_t, "not done within one tick's budget");
            // Runs up to 2000 server ticks, stopping as soon as the player has moved.
            for (int i = 0; i < 2000 && explorer.field_70165_t == 9000.5; i++) server.func_71217_p();
            assertEquals(15002.5, explorer.field_70165_t);
            assertEquals(2.5, explorer.field_70161_v);
            assertTrue(said("Searching for") && said("Still searching for \"Forest\"") && said("Teleporting to"), said.toString());
        }
        finally
        {
            // Restores the interval of 5 and puts the player back, so the other test can expect x
            // 9000.5.
            ForgeConfigHandler.otgbiomesearch.progressIntervalSeconds = 5;
            explorer.func_70107_b(9000.5, 64, 0.5);
        }
    }

    @Test
    void badBiomesMissingPlayersAndEmptySearchesGiveTheirErrors()
    {
        // Unknown names are rejected before any search; the command still returns true, having
        // answered with an error.
        assertTrue(OTGBiomeSearchHandler.onTpCommand(null, console, Arrays.asList("Nowhere", "-p", "Explorer")));
        assertTrue(said("Could not find biome \"Nowhere\"."));
        // A player that is not online is named in the error.
        assertTrue(OTGBiomeSearchHandler.onTpCommand(null, console, Arrays.asList("Forest", "-p", "Ghost")));
        assertTrue(said("Could not find player Ghost"));
        // Plains is registered but never generated, so this 600-block search runs over server
        // ticks and ends with "not found", and the player is not moved.
        assertTrue(OTGBiomeSearchHandler.onTpCommand(null, console, Arrays.asList("Plains", "600", "-p", "Explorer")));
        for (int i = 0; i < 2000 && !said("Could not find biome \"Plains\" within 600 blocks"); i++) FMLCommonHandler.instance().getMinecraftServerInstance().func_71217_p();
        assertTrue(said("Could not find biome \"Plains\" within 600 blocks"));
        assertEquals(9000.5, explorer.field_70165_t);
    }
}
