// Stand-in for Minecraft's EnumParticleTypes: only the members FendaLin uses.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_LARGE(1), CRIT(9), SMOKE_NORMAL(11), SMOKE_LARGE(12), PORTAL(24), CLOUD(29), HEART(34), BLOCK_DUST(38);

    private final int id;

    EnumParticleTypes(int id) {
        this.id = id;
    }

    public int func_179348_c() {
        return id;
    }
}
