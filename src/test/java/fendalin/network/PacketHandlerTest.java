/*
 * Sends each mod message through PacketHandler.sendTo and checks that the fendalin channel
 * delivers a different object of the same class whose encoding matches byte for byte. A creeper
 * added to the client world gives the entity-based messages a target, so the test can also check
 * their effects: more crit particles, both alpha tags added, then the stalking tag removed.
 */
package fendalin.network;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleCrit;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PacketHandlerTest
{
    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
    }

    /**
     * ByteBuf.equals compares the readable contents, so two buffers written from equal fields
     * compare equal.
     */
    private static ByteBuf bytes(IMessage message)
    {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return buf;
    }

    @Test
    void everyPacketSurvivesTheChannel()
    {
        World client = Minecraft.func_71410_x().field_71441_e;
        EntityCreeper target = new EntityCreeper(client);
        target.func_70107_b(-7000.5, 64, 0.5);
        client.func_72838_d(target);
        EntityPlayerMP player = new EntityPlayerMP(FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0), "Receiver");
        // After each send the test reads the newest entry of this list, so delivery must finish
        // inside sendTo.
        List<IMessage> delivered = NetworkRegistry.INSTANCE.channels.get("fendalin").delivered;
        // Crit particle count before sending; the check after the loop only needs it to grow.
        long crits = Minecraft.func_71410_x().field_71452_i.effects.stream().filter(p -> p instanceof ParticleCrit).count();
        try
        {
            // Integer.MAX_VALUE and a negative fractional coordinate test the edges of the int and
            // double encodings.
            for (IMessage message : Arrays.asList(new PacketSyncCarapace(Integer.MAX_VALUE, 3.5F, 10.0F, 0.05F), new PacketMaulSlam(-7000.5, 64.25, 0.5, 5.0F),
                    new PacketRedCrit(target), new PacketSyncAlphaWolf(target, true)))
            {
                PacketHandler.sendTo(message, player);
                IMessage copy = delivered.get(delivered.size() - 1);
                assertNotSame(message, copy);
                assertSame(message.getClass(), copy.getClass());
                assertEquals(bytes(message), bytes(copy));
            }
            assertTrue(Minecraft.func_71410_x().field_71452_i.effects.stream().filter(p -> p instanceof ParticleCrit).count() > crits);
            assertTrue(target.func_184216_O().containsAll(Arrays.asList("fendalin:alpha_wolf", "fendalin:alpha_stalking")));
            PacketHandler.sendTo(new PacketSyncAlphaWolf(target, false), player);
            assertFalse(target.func_184216_O().contains("fendalin:alpha_stalking"));
        }
        finally
        {
            client.field_72996_f.remove(target);
        }
    }
}
