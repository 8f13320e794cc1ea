// Stand-in for FML's FMLCommonHandler: only the members FendaLin uses.
package net.minecraftforge.fml.common;

import com.google.common.util.concurrent.Futures;
import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public Side side = Side.CLIENT;
    public MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    /**
     * This always returns SERVER, while Forge works the side out from the current thread.
     */
    public Side getEffectiveSide() {
        return Side.SERVER;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    public IThreadListener getWorldThread(INetHandler net) {
        // Tasks run inline on the caller's thread here, unlike Forge, which schedules them on the
        // main thread.
        return task -> {
            task.run();
            return Futures.immediateFuture(null);
        };
    }
}
