// Stand-in for Minecraft's WorldInfo: only the members FendaLin uses.
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;

public class WorldInfo {
    private long field_76100_a;
    private long field_82575_g;
    private long field_76094_f;
    private boolean field_76104_p;
    private boolean field_76103_r;
    private EnumDifficulty field_176158_z = EnumDifficulty.NORMAL;
    private GameRules field_82577_x = new GameRules();

    private int field_76099_c;
    private int field_76096_d = 64;
    private int field_76097_e;

    public WorldInfo() {
    }

    public int func_76079_c() {
        return field_76099_c;
    }

    public int func_76075_d() {
        return field_76096_d;
    }

    public int func_76074_e() {
        return field_76097_e;
    }

    public void func_176143_a(BlockPos spawnPoint) {
        this.field_76099_c = spawnPoint.func_177958_n();
        this.field_76096_d = spawnPoint.func_177956_o();
        this.field_76097_e = spawnPoint.func_177952_p();
    }

    public long func_76063_b() {
        return field_76100_a;
    }

    public long func_82573_f() {
        return field_82575_g;
    }

    public void func_82572_b(long time) {
        this.field_82575_g = time;
    }

    public long func_76073_f() {
        return field_76094_f;
    }

    public void func_76068_b(long time) {
        this.field_76094_f = time;
    }

    public boolean func_76059_o() {
        return field_76104_p;
    }

    public void func_76084_b(boolean isRaining) {
        this.field_76104_p = isRaining;
    }

    public boolean func_76061_m() {
        return field_76103_r;
    }

    public void func_76069_a(boolean isThundering) {
        this.field_76103_r = isThundering;
    }

    public EnumDifficulty func_176130_y() {
        return field_176158_z;
    }

    /**
     * Only stores the value; Forge's patched WorldInfo first fires a difficulty-change hook.
     */
    public void func_176144_a(EnumDifficulty newDifficulty) {
        this.field_176158_z = newDifficulty;
    }

    public GameRules func_82574_x() {
        return field_82577_x;
    }
}
