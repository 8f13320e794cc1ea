// Stand-in for Minecraft's MapGenStructure: only the members FendaLin uses.
package net.minecraft.world.gen.structure;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.minecraft.world.World;

public abstract class MapGenStructure {
    protected World field_75039_c;
    protected Long2ObjectMap<StructureStart> field_75053_d = new Long2ObjectOpenHashMap<StructureStart>(1024);
}
