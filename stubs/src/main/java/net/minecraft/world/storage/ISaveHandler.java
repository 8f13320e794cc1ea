// Stand-in for Minecraft's ISaveHandler: only the members FendaLin uses.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public interface ISaveHandler {
    void func_75755_a(WorldInfo worldInformation, NBTTagCompound tagCompound);
}
