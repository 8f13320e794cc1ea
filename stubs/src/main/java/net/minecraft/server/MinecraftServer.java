// Stand-in for Minecraft's MinecraftServer: only the members FendaLin uses.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final PlayerList field_71318_t;
    private int field_71315_w;

    public MinecraftServer() {
        this.field_71318_t = new PlayerList(this);
    }

    /**
     * An unloaded dimension gives null here; Forge's real server initialises it first.
     */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : this.field_71305_c) {
            if (world.field_73011_w.getDimension() == dimension) {
                return world;
            }
        }
        return null;
    }

    public PlayerList func_184103_al() {
        return field_71318_t;
    }

    /**
     * Ticks worlds only; the real tick also updates entities and networking, and autosaves.
     */
    public void func_71217_p() {
        ++this.field_71315_w;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : this.field_71305_c.clone()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
