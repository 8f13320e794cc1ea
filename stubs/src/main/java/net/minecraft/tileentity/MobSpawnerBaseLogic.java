// Stand-in for Minecraft's MobSpawnerBaseLogic: only the members FendaLin uses.
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class MobSpawnerBaseLogic {
    private int field_98286_b = 20;
    private WeightedSpawnerEntity field_98282_f = new WeightedSpawnerEntity();
    private int field_98283_g = 200;
    private int field_98293_h = 800;
    private int field_98294_i = 4;
    private int field_98292_k = 6;
    private int field_98289_l = 16;
    private int field_98290_m = 4;

    public void func_184993_a(WeightedSpawnerEntity nextSpawnData) {
        this.field_98282_f = nextSpawnData;
    }

    private boolean func_98279_f() {
        BlockPos pos = this.func_177221_b();
        for (EntityPlayer player : this.func_98271_a().field_73010_i) {
            if (player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) < field_98289_l * field_98289_l) {
                return true;
            }
        }
        return false;
    }

    public void func_98278_g() {
        World world = this.func_98271_a();
        if (world == null || world.field_72995_K || !this.func_98279_f()) {
            return;
        }
        // The real logic first resets the timer when the delay is -1; this stub only counts down.
        if (this.field_98286_b > 0) {
            --this.field_98286_b;
            return;
        }
        BlockPos pos = this.func_177221_b();
        boolean spawned = false;
        for (int i = 0; i < this.field_98294_i; ++i) {
            NBTTagCompound nbt = this.field_98282_f.func_185277_b();
            Entity entity = createEntity(world, new ResourceLocation(nbt.func_74779_i("id")));
            if (entity == null) {
                return;
            }
            entity.func_70020_e(nbt);
            double x = pos.func_177958_n() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.field_98290_m + 0.5D;
            double y = pos.func_177956_o() + world.field_73012_v.nextInt(3) - 1;
            double z = pos.func_177952_p() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.field_98290_m + 0.5D;
            entity.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            AxisAlignedBB area = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1).func_186662_g(this.field_98290_m);
            int nearby = world.func_72872_a(entity.getClass(), area).size();
            if (nearby >= this.field_98292_k) {
                this.func_98273_j();
                return;
            }
            // Spawns without the spawn-condition and collision checks the real spawner makes
            // first.
            world.func_72838_d(entity);
            spawned = true;
        }
        if (spawned) {
            this.func_98273_j();
        }
    }

    private static Entity createEntity(World world, ResourceLocation id) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(id);
        try {
            return entry == null ? null : entry.getEntityClass().getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Keeps the same spawn entry and always draws nextInt(max - min); the real reset picks a new
     * weighted entry and uses the minimum when max is not above min.
     */
    private void func_98273_j() {
        this.field_98286_b = this.field_98283_g + this.func_98271_a().field_73012_v.nextInt(this.field_98293_h - this.field_98283_g);
        this.func_98267_a(1);
    }

    public abstract void func_98267_a(int id);

    public abstract World func_98271_a();

    public abstract BlockPos func_177221_b();
}
