// Stand-in for Minecraft's SoundEvents: only the members FendaLin uses.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = get("entity.generic.explode");
    public static final SoundEvent field_187596_cD = get("entity.irongolem.attack");
    public static final SoundEvent field_187611_cI = get("block.iron_door.open");
    public static final SoundEvent field_187624_K = get("item.bucket.empty");
    public static final SoundEvent field_187689_f = get("block.anvil.land");
    public static final SoundEvent field_187752_dd = get("entity.lightning.impact");
    public static final SoundEvent field_187754_de = get("entity.lightning.thunder");
    public static final SoundEvent field_187798_ea = get("entity.player.death");
    public static final SoundEvent field_187800_eb = get("entity.player.hurt");
    public static final SoundEvent field_187854_fc = get("entity.skeleton.ambient");
    public static final SoundEvent field_187856_fd = get("entity.skeleton.death");
    public static final SoundEvent field_187864_fh = get("entity.skeleton.hurt");
    public static final SoundEvent field_187866_fi = get("entity.skeleton.shoot");
    public static final SoundEvent field_187868_fj = get("entity.skeleton.step");
    public static final SoundEvent field_187899_gZ = get("entity.zombie.ambient");
    public static final SoundEvent field_187930_hd = get("entity.zombie.death");
    public static final SoundEvent field_187934_hh = get("entity.zombie.hurt");
    public static final SoundEvent field_187939_hm = get("entity.zombie.step");
    public static final SoundEvent field_190022_cI = get("entity.husk.ambient");
    public static final SoundEvent field_190023_cJ = get("entity.husk.death");
    public static final SoundEvent field_190024_cK = get("entity.husk.hurt");
    public static final SoundEvent field_190025_cL = get("entity.husk.step");
    public static final SoundEvent field_190032_gu = get("entity.stray.ambient");
    public static final SoundEvent field_190033_gv = get("entity.stray.death");
    public static final SoundEvent field_190034_gw = get("entity.stray.hurt");
    public static final SoundEvent field_190035_gx = get("entity.stray.step");
    public static final SoundEvent field_190036_ha = get("entity.wither_skeleton.ambient");
    public static final SoundEvent field_190037_hb = get("entity.wither_skeleton.death");
    public static final SoundEvent field_190038_hc = get("entity.wither_skeleton.hurt");
    public static final SoundEvent field_190039_hd = get("entity.wither_skeleton.step");

    /**
     * Builds a new event for every name instead of looking it up in the sound registry as
     * Minecraft does, so an unknown name never throws here, where Minecraft throws an
     * IllegalStateException.
     */
    private static SoundEvent get(String name) {
        ResourceLocation id = new ResourceLocation(name);
        return new SoundEvent(id).setRegistryName(id);
    }
}
