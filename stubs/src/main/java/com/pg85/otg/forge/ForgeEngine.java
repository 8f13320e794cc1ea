// Stand-in for Open Terrain Generator's ForgeEngine: only the members FendaLin uses.
package com.pg85.otg.forge;

import com.pg85.otg.forge.world.ForgeWorld;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.World;

public class ForgeEngine {
    public final Map<World, ForgeWorld> worlds = new WeakHashMap<>();

    public ForgeWorld getWorld(World world) {
        return worlds.get(world);
    }
}
