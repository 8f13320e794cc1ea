// Stand-in for First Aid's FirstAid: only the members FendaLin uses.
package ichttt.mods.firstaid;

import ichttt.mods.firstaid.common.network.MessageUpdatePart;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class FirstAid {
    public static SimpleNetworkWrapper NETWORKING = NetworkRegistry.INSTANCE.newSimpleChannel("firstaid");

    static {
        NETWORKING.registerMessage(MessageUpdatePart.Handler.class, MessageUpdatePart.class, 2, Side.CLIENT);
    }
}
