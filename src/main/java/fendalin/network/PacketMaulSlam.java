/*
 * Carries a slam position and radius from server to clients as three doubles and a float. On
 * arrival, the ground-wave effect is queued on the client's world thread.
 */
package fendalin.network;

import fendalin.client.slam.ClientEffects;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Tells nearby clients to play the maul slam's ground wave at a position. */
public class PacketMaulSlam implements IMessage {

    private double x;
    private double y;
    private double z;
    private float radius;

    /**
     * Incoming messages are built through this no-argument constructor and then filled by
     * fromBytes.
     */
    @SuppressWarnings("unused")
    public PacketMaulSlam() {}

    public PacketMaulSlam(double x, double y, double z, float radius) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read in the order toBytes writes: x, y and z as doubles, then the radius as a
        // float, 28 bytes in all.
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.radius = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(radius);
    }

    public static class Handler implements IMessageHandler<PacketMaulSlam, IMessage> {
        @Override
        public IMessage onMessage(PacketMaulSlam message, MessageContext ctx) {
            // The effect is client-only; a message handled on the server side does nothing.
            if (ctx.side.isClient()) {
                // Network handlers run off the game thread, so the effect is handed to the world
                // thread to run there.
                FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                        () -> ClientEffects.groundSlam(message.x, message.y, message.z, message.radius));
            }
            // No reply message is sent.
            return null;
        }
    }
}
