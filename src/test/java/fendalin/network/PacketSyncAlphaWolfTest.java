/*
 * Follows alpha wolf state from the server-side wolf pack code to the texture the client picks.
 * Two server wolves are spawned with the alpha chance forced to 1 and then 0. Client copies under
 * the same ids receive what is synced. The config and entities this test changes are shared with
 * other tests, so the finally block restores the config and removes the entities.
 */
package fendalin.network;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.client.AlphaWolfClientHandler;
import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.handlers.WolfPackHandler;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PacketSyncAlphaWolfTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /** The client's copy of a server entity, under the same entity id. */
    static EntityWolf mirror(WorldClient client, Entity entity) throws Exception
    {
        EntityWolf copy = new EntityWolf(client);
        // The id is written before the copy joins the client world, so messages for the server
        // wolf's id find this copy.
        Field id = Entity.class.getDeclaredField("field_145783_c");
        id.setAccessible(true);
        id.setInt(copy, entity.func_145782_y());
        client.func_72838_d(copy);
        return copy;
    }

    @Test
    void alphaAndStalkingStateReachTheClient() throws Exception
    {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        WorldClient client = Minecraft.func_71410_x().field_71441_e;
        double alphaChance = cfg.alphaChance;
        EntityWolf alpha = new EntityWolf(world), wolf = new EntityWolf(world);
        EntityPlayerMP player = new EntityPlayerMP(world, "tracker");
        try
        {
            alpha.func_70107_b(300000, 64, 0);
            wolf.func_70107_b(300500, 64, 0);
            // The chance is set before each spawn so that alpha always becomes an alpha and wolf
            // never does.
            cfg.alphaChance = 1;
            world.func_72838_d(alpha);
            cfg.alphaChance = 0;
            world.func_72838_d(wolf);
            EntityWolf alphaCopy = mirror(client, alpha), wolfCopy = mirror(client, wolf);
            // Only the alpha's tracking should add to this count: the check below expects exactly
            // one more message after both events.
            int sent = NetworkRegistry.INSTANCE.channels.get("fendalin").delivered.size();

            // A player starting to track a plain wolf gets nothing; for an alpha the current state is sent.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, wolf));
            assertNull(AlphaWolfClientHandler.getAlphaTexture(wolfCopy));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, alpha));
            assertEquals(sent + 1, NetworkRegistry.INSTANCE.channels.get("fendalin").delivered.size());
            assertEquals("fendalin:textures/entity/wolf/alpha_wolf.png", String.valueOf(AlphaWolfClientHandler.getAlphaTexture(alphaCopy)));

            // Stalking starts when the alpha hunts a player in view, and the change is broadcast.
            player.func_70107_b(300012, 64, 0);
            world.func_72838_d(player);
            for (int i = 0; i < 6; i++) world.func_72835_b();
            assertTrue(alpha.func_184216_O().contains(WolfPackHandler.STALKING_TAG));
            assertEquals("fendalin:textures/entity/wolf/alpha_wolf_stalking.png", String.valueOf(AlphaWolfClientHandler.getAlphaTexture(alphaCopy)));
            // Once angry, the alpha gets the angry texture even though the stalking tag is still
            // set.
            alphaCopy.func_70916_h(true);
            assertEquals("fendalin:textures/entity/wolf/alpha_wolf_angry.png", String.valueOf(AlphaWolfClientHandler.getAlphaTexture(alphaCopy)));
            // With custom skins off, no texture is returned even for an alpha; the finally block
            // turns them back on.
            cfg.alphaCustomSkin = false;
            assertNull(AlphaWolfClientHandler.getAlphaTexture(alphaCopy));

            // An id the client does not know is ignored.
            client.field_72996_f.remove(alphaCopy);
            WolfPackHandler.setStalking(alpha, false);
            assertTrue(alphaCopy.func_184216_O().contains(WolfPackHandler.STALKING_TAG));
        }
        finally
        {
            cfg.alphaChance = alphaChance;
            cfg.alphaCustomSkin = true;
            for (Entity entity : new Entity[] {alpha, wolf, player}) entity.func_70106_X();
            world.func_72835_b();
            client.field_72996_f.removeIf(e -> e.func_145782_y() == alpha.func_145782_y() || e.func_145782_y() == wolf.func_145782_y());
        }
    }
}
