package fendalin.client;

import fendalin.config.ForgeConfigHandler;
import fendalin.config.folders.WolfPackConfig;
import fendalin.handlers.WolfPackHandler;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;

public class AlphaWolfClientHandler {
    private static final ResourceLocation ALPHA_TEXTURE = new ResourceLocation("fendalin", "textures/entity/wolf/alpha_wolf.png");
    private static final ResourceLocation ALPHA_STALKING_TEXTURE = new ResourceLocation("fendalin", "textures/entity/wolf/alpha_wolf_stalking.png");
    private static final ResourceLocation ALPHA_ANGRY_TEXTURE = new ResourceLocation("fendalin", "textures/entity/wolf/alpha_wolf_angry.png");

    /**
     * Does nothing when no client world is loaded or no entity has this id. The
     * "fendalin:alpha_wolf" string is always applied, while the stalking string is set or
     * removed on every call, so the latest call decides the stalking look.
     */
    public static void markAlpha(int entityId, boolean stalking) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) {
            return;
        }
        Entity entity = mc.field_71441_e.func_73045_a(entityId);
        if (entity == null) {
            return;
        }
        entity.func_184211_a("fendalin:alpha_wolf");
        if (stalking) {
            entity.func_184211_a("fendalin:alpha_stalking");
        } else {
            entity.func_184197_b("fendalin:alpha_stalking");
        }
    }

    @Nullable
    public static ResourceLocation getAlphaTexture(EntityWolf wolf) {
        WolfPackConfig cfg = ForgeConfigHandler.wolfpack;
        if (!cfg.enabled || !cfg.alphaCustomSkin || !WolfPackHandler.isAlpha(wolf)) {
            return null;
        }
        // Checked before the stalking marker, so this state takes priority over stalking.
        if (wolf.func_70919_bu()) {
            return ALPHA_ANGRY_TEXTURE;
        }
        return wolf.func_184216_O().contains("fendalin:alpha_stalking")? ALPHA_STALKING_TEXTURE: ALPHA_TEXTURE;
    }
}
