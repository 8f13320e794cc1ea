// Stand-in for Minecraft's SoundType: only the members FendaLin uses.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    /**
     * All five sound events are null here, unlike Minecraft, whose built-in sound types carry real
     * sounds.
     */
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, null, null, null, null, null);

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent field_185862_o;
    private final SoundEvent field_185863_p;
    private final SoundEvent field_185864_q;
    private final SoundEvent field_185865_r;
    private final SoundEvent field_185866_s;

    public SoundType(float volumeIn, float pitchIn, SoundEvent breakSoundIn, SoundEvent stepSoundIn, SoundEvent placeSoundIn, SoundEvent hitSoundIn, SoundEvent fallSoundIn) {
        this.field_185860_m = volumeIn;
        this.field_185861_n = pitchIn;
        this.field_185862_o = breakSoundIn;
        this.field_185863_p = stepSoundIn;
        this.field_185864_q = placeSoundIn;
        this.field_185865_r = hitSoundIn;
        this.field_185866_s = fallSoundIn;
    }
}
