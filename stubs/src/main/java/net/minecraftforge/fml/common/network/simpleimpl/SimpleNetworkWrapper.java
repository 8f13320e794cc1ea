// Stand-in for FML's SimpleNetworkWrapper: only the members FendaLin uses.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final Map<Integer, Class<?>> messages = new LinkedHashMap<>();
    public final List<IMessage> delivered = new ArrayList<>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) {
        handlers.put(Side.CLIENT, new HashMap<>());
        handlers.put(Side.SERVER, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        messages.put(discriminator, requestMessageType);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, ?>) newInstance(messageHandler));
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        deliver(message, Side.CLIENT);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT);
    }

    public void sendToAllTracking(IMessage message, Entity entity) {
        deliver(message, Side.CLIENT);
    }

    /**
     * All three send methods ignore their target and call this synchronously, handing the local
     * client handler a copy rebuilt through toBytes and fromBytes, whereas FML sends to the chosen
     * players over the network.
     */
    private void deliver(IMessage message, Side side) {
        if (!messages.containsValue(message.getClass())) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName());
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage copy = newInstance(message.getClass());
        copy.fromBytes(buf);
        buf.release();
        delivered.add(copy);
        IMessageHandler<IMessage, ?> handler = handlers.get(side).get(message.getClass());
        if (handler != null) {
            // The reply is dropped here, unlike FML, which sends a non-null reply back to the
            // sender.
            handler.onMessage(copy, new MessageContext(null, side));
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
