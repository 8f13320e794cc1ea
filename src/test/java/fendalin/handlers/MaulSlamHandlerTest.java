/*
 * Checks the handler that reacts to a kill made while holding an item registered as
 * srparasites:weapon_maul. On the server it plays three sounds and sends a PacketMaulSlam. On the
 * client it adds lingering dust at once and quake particles over later client ticks. kill posts a
 * LivingDeathEvent for a fresh creeper and compares the fendalin channel's delivered list before
 * and after. Both tests share one server world and one client world, so sounds and particles are
 * counted as differences from before each action.
 */
package fendalin.handlers;

import static org.junit.jupiter.api.Assertions.*;

import fendalin.client.slam.ParticleLingeringDust;
import fendalin.client.slam.ParticleQuakeBlock;
import fendalin.config.ForgeConfigHandler;
import fendalin.network.PacketMaulSlam;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MaulSlamHandlerTest
{
    /**
     * Only the registry name matters here; the item carries no behaviour of its own.
     */
    private static final Item MAUL = new Item().setRegistryName("srparasites", "weapon_maul");
    private static WorldServer world;
    private static List<IMessage> delivered;

    @BeforeAll
    static void start() throws Exception
    {
        FMLLaunchHandler.start();
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        // The list lives for the whole class; kill compares its size before and after each death
        // rather than clearing it.
        delivered = NetworkRegistry.INSTANCE.channels.get("fendalin").delivered;
    }

    private static EntityPlayerMP player(Item held)
    {
        EntityPlayerMP player = new EntityPlayerMP(world, "Slammer");
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(held));
        return player;
    }

    /** Kills a fresh creeper at x with the given source; true when a slam packet went out. */
    private static boolean kill(double x, DamageSource source)
    {
        EntityCreeper victim = new EntityCreeper(world);
        victim.func_70107_b(x, 64, 0.5);
        int sent = delivered.size();
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, source));
        // True only when the list grew and its newest entry is a slam packet, so other messages
        // sent during the death do not count.
        return delivered.size() > sent && delivered.get(delivered.size() - 1) instanceof PacketMaulSlam;
    }

    private static long count(Class<? extends Particle> type)
    {
        return Minecraft.func_71410_x().field_71452_i.effects.stream().filter(type::isInstance).count();
    }

    @Test
    void slamKillPlaysSoundsAndSendsTheWaveOnceAWhile()
    {
        World client = Minecraft.func_71410_x().field_71441_e;
        // Fills a 13 by 13 layer at y 63 under the kill spot in the client world, the ground the
        // quake particles are counted over.
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) client.func_175656_a(new BlockPos(6000 + x, 63, z), Blocks.field_150424_aL.func_176223_P());
        EntityPlayerMP player = player(MAUL);
        int sounds = world.sounds.size();
        long dust = count(ParticleLingeringDust.class), quake = count(ParticleQuakeBlock.class);

        assertTrue(kill(6000.5, DamageSource.func_76365_a(player)));
        // The three sounds must be the only ones added, and in this order.
        assertEquals(Arrays.asList(SoundEvents.field_187539_bB, SoundEvents.field_187689_f, SoundEvents.field_187596_cD), world.sounds.subList(sounds, world.sounds.size()));
        assertTrue(count(ParticleLingeringDust.class) > dust);
        // Quake particles arrive over client ticks: after 12 end-phase ClientTickEvents the count
        // has risen by exactly 81.
        for (int i = 0; i < 12; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(81, count(ParticleQuakeBlock.class) - quake);

        // A second kill right away sends nothing and adds no sound. After 40 server world ticks,
        // the same player's kill sends again.
        assertFalse(kill(6000.5, DamageSource.func_76365_a(player)));
        assertEquals(sounds + 3, world.sounds.size());
        for (int i = 0; i < 40; i++) world.func_72835_b();
        assertTrue(kill(6000.5, DamageSource.func_76365_a(player)));
    }

    @Test
    void onlyDirectKillsWithASlamWeaponWhileEnabled()
    {
        // A player holding a stick gets no slam.
        assertFalse(kill(6100.5, DamageSource.func_76365_a(player(new Item().setRegistryName("minecraft", "stick")))));
        EntityPlayerMP player = player(MAUL);
        // func_76354_b with the creeper as its first argument is not a direct player hit, so there
        // is no slam even with the maul in hand.
        assertFalse(kill(6100.5, DamageSource.func_76354_b(new EntityCreeper(world), player)));
        // enabled is restored in finally even if the assertion fails, since every other kill in
        // this class needs it on.
        ForgeConfigHandler.srparasites.maulSlam.enabled = false;
        try
        {
            assertFalse(kill(6100.5, DamageSource.func_76365_a(player)));
        }
        finally
        {
            ForgeConfigHandler.srparasites.maulSlam.enabled = true;
        }
        // None of the refused kills above started a cooldown, because the same player's next kill
        // still sends.
        assertTrue(kill(6100.5, DamageSource.func_76365_a(player)));
    }
}
