/*
 * Sends an entity's budget, max budget and per-tick recovery to clients for CarapaceBarRenderer.
 * The sender supplies a raw entity id, and the payload is one int and then three floats. The
 * handler passes PacketProcessor.onMessage to the world thread. That method looks up the id in the
 * client world and stores the values if the entity is found.
 */
package fendalin.network;

import fendalin.client.CarapaceBarRenderer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncCarapace implements IMessage {

    private int entityId;
    private float budget;
    private float maxBudget;
    private float recoverPerTick;

    @SuppressWarnings("unused")
    public PacketSyncCarapace() {}

    public PacketSyncCarapace(int entityId, float budget, float maxBudget, float recoverPerTick) {
        this.entityId = entityId;
        this.budget = budget;
        this.maxBudget = maxBudget;
        this.recoverPerTick = recoverPerTick;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order mirrors toBytes: id, budget, maxBudget, recoverPerTick. Changing one side
        // without the other shifts every value.
        this.entityId = buf.readInt();
        this.budget = buf.readFloat();
        this.maxBudget = buf.readFloat();
        this.recoverPerTick = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeFloat(budget);
        buf.writeFloat(maxBudget);
        buf.writeFloat(recoverPerTick);
    }

    public static class Handler implements IMessageHandler<PacketSyncCarapace, IMessage> {
        @Override
        public IMessage onMessage(PacketSyncCarapace message, MessageContext ctx) {
            if (ctx.side.isClient()) {
                FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                        () -> PacketProcessor.onMessage(message));
            }
            return null;
        }

        private static class PacketProcessor {
            public static void onMessage(PacketSyncCarapace message) {
                // If the world field on the Minecraft instance is null, or the id resolves to no
                // entity, the packet is dropped without an error.
                if (Minecraft.func_71410_x().field_71441_e == null) return;
                Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
                if (entity == null) return;
                CarapaceBarRenderer.setClientData(entity, message.budget, message.maxBudget, message.recoverPerTick);
            }
        }
    }
}
