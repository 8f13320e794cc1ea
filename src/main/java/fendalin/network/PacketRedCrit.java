/*
 * Carries one entity id from server to client, where the handler passes it to
 * ClientEffects.redCrit. The empty constructor lets the network layer create an instance before
 * fromBytes fills it in. The single int that toBytes writes is the whole payload.
 */
package fendalin.network;

import fendalin.client.slam.ClientEffects;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Tells clients to play the red crit effect for an entity.
 */
public class PacketRedCrit implements IMessage {

    private int entityId;

    public PacketRedCrit() {}

    public PacketRedCrit(Entity entity) {
        this.entityId = entity.func_145782_y();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
    }

    public static class Handler implements IMessageHandler<PacketRedCrit, IMessage> {
        @Override
        public IMessage onMessage(PacketRedCrit message, MessageContext ctx) {
            // The handler acts only on the client side. Returning null sends no reply.
            if (ctx.side.isClient()) {
                FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                        () -> ClientEffects.redCrit(message.entityId));
            }
            return null;
        }
    }
}
