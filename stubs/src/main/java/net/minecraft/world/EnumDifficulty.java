// Stand-in for Minecraft's EnumDifficulty: only the members FendaLin uses.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int field_151530_e;

    private EnumDifficulty(int difficultyIdIn) {
        this.field_151530_e = difficultyIdIn;
    }

    public int func_151525_a() {
        return field_151530_e;
    }
}
