// Stand-in for First Aid's MessageUpdatePart: only the members FendaLin uses.
package ichttt.mods.firstaid.common.network;

import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import io.netty.buffer.ByteBuf;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageUpdatePart implements IMessage {
    public byte id;
    public int maxHealth;
    public float currentHealth;

    public MessageUpdatePart() {
    }

    public MessageUpdatePart(AbstractDamageablePart part) {
        this.id = (byte) part.part.ordinal();
        this.maxHealth = part.initialMaxHealth;
        this.currentHealth = part.currentHealth;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readByte();
        maxHealth = buf.readInt();
        currentHealth = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(id);
        buf.writeInt(maxHealth);
        buf.writeFloat(currentHealth);
    }

    public static class Handler implements IMessageHandler<MessageUpdatePart, IMessage> {
        @Override
        public IMessage onMessage(MessageUpdatePart message, MessageContext ctx) {
            // This stub drops the message without changing anything, unlike First Aid, whose
            // handler applies the received part health to the client player's damage model.
            return null;
        }
    }
}
