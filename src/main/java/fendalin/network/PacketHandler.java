package fendalin.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** The single {@link SimpleNetworkWrapper} that all FendaLin packets share. */
public final class PacketHandler {

    /**
     * Created once when the class loads. The channel name must match on both ends.
     */
    private static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel("fendalin");

    /** Register every packet. */
    public static void init() {
        // Ids are handed out in call order, so both sides must register the same packets in the
        // same order. Inserting a line shifts every later id, so add new packets at the end.
        int id = 1;
        // Every packet is registered for Side.CLIENT, so these handlers only receive
        // server-to-client messages.
        NETWORK.registerMessage(PacketSyncCarapace.Handler.class, PacketSyncCarapace.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketMaulSlam.Handler.class, PacketMaulSlam.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketRedCrit.Handler.class, PacketRedCrit.class, id++, Side.CLIENT);
        NETWORK.registerMessage(PacketSyncAlphaWolf.Handler.class, PacketSyncAlphaWolf.class, id++, Side.CLIENT);
    }

    /** Send a packet to all players near a location. */
    public static void sendToAllAround(IMessage message, int dimension, double x, double y, double z, double range) {
        NETWORK.sendToAllAround(message, new NetworkRegistry.TargetPoint(dimension, x, y, z, range));
    }

    /** Send a packet to one player. */
    public static void sendTo(IMessage message, EntityPlayerMP player) {
        NETWORK.sendTo(message, player);
    }

    /** Send a packet to players tracking the given entity. */
    public static void sendToAllTracking(IMessage message, Entity entity) {
        NETWORK.sendToAllTracking(message, entity);
    }
}
