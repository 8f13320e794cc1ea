/*
 * Holds one lock id and writes and reads it under TAG. func_189517_E_ and func_189518_D_ both
 * build their data through func_189515_b, and onDataPacket feeds the received compound back
 * through func_145839_a. Saving, client sync and loading therefore share one format. setLockId
 * calls func_184138_a only when the tile is attached to a world on the server side.
 */
package fendalin.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/** Stores the lock id of a {@link BlockLocked} and syncs it to clients. */
public class TileEntityLock extends TileEntity {

    public static final String TAG = "LockId";
    /**
     * Empty means unbound; BlockLocked treats it that way when binding, opening and building
     * stacks.
     */
    private String lockId = "";

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        lockId = compound.func_74779_i(TAG);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74778_a(TAG, lockId);
        return compound;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
    }
}
