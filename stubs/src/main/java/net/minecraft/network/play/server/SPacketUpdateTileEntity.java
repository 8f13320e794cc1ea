// Stand-in for Minecraft's SPacketUpdateTileEntity: only the members FendaLin uses.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private BlockPos field_179824_a;
    private int field_148859_d;
    private NBTTagCompound field_148860_e;

    public SPacketUpdateTileEntity(BlockPos posIn, int typeIn, NBTTagCompound compoundIn) {
        this.field_179824_a = posIn;
        this.field_148859_d = typeIn;
        this.field_148860_e = compoundIn;
    }

    public BlockPos func_179823_a() {
        return field_179824_a;
    }

    public int func_148853_f() {
        return field_148859_d;
    }

    public NBTTagCompound func_148857_g() {
        return field_148860_e;
    }
}
