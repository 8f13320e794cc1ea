/*
 * Syncs a per-entity stalking flag to clients. The server builds the packet from an entity and a
 * boolean, and the payload is an int id followed by one boolean. The client handler hands both
 * values to AlphaWolfClientHandler.markAlpha.
 */
package fendalin.network;

import fendalin.client.AlphaWolfClientHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncAlphaWolf implements IMessage {

    private int entityId;
    private boolean stalking;

    public PacketSyncAlphaWolf() {}

    public PacketSyncAlphaWolf(Entity entity, boolean stalking) {
        this.entityId = entity.func_145782_y();
        this.stalking = stalking;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads must follow the write order in toBytes. If they don't, the boolean would be read
        // from the id's bytes.
        entityId = buf.readInt();
        stalking = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(stalking);
    }

    public static class Handler implements IMessageHandler<PacketSyncAlphaWolf, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncAlphaWolf message, MessageContext ctx) {
            if (ctx.side.isClient()) {
                // The markAlpha call is wrapped in a lambda and given to the world thread object,
                // so the handler doesn't run it directly.
                FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                        () -> AlphaWolfClientHandler.markAlpha(message.entityId, message.stalking));
            }
            return null;
        }
    }
}
