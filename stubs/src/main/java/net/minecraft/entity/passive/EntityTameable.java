// Stand-in for Minecraft's EntityTameable: only the members FendaLin uses.
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    protected EntityAISit field_70911_d;
    private boolean tamed;
    private boolean sitting;
    private UUID ownerId;

    public EntityTameable(World world) {
        super(world);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74778_a("OwnerUUID", ownerId == null ? "" : ownerId.toString());
        compound.func_74757_a("Sitting", sitting);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        String owner = compound.func_74779_i("OwnerUUID");
        ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
        // Called even when no owner was saved, and a malformed id throws on the line above;
        // Minecraft skips the tamed setter for an empty id and treats a bad one as untamed.
        func_70903_f(ownerId != null);
        if (field_70911_d != null) {
            field_70911_d.func_75270_a(compound.func_74767_n("Sitting"));
        }
        func_70904_g(compound.func_74767_n("Sitting"));
    }

    public boolean func_70909_n() {
        return tamed;
    }

    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean func_70906_o() {
        return sitting;
    }

    public void func_70904_g(boolean sitting) {
        this.sitting = sitting;
    }

    @Nullable
    @Override
    public UUID func_184753_b() {
        return ownerId;
    }

    public void func_193101_c(EntityPlayer player) {
        func_70903_f(true);
        ownerId = player.func_110124_au();
    }

    @Nullable
    public EntityLivingBase func_70902_q() {
        for (EntityPlayer p : field_70170_p.field_73010_i) {
            if (p.func_110124_au().equals(ownerId)) {
                return p;
            }
        }
        return null;
    }

    public EntityAISit func_70907_r() {
        return field_70911_d;
    }
}
