package fendalin.client.gui;

import fendalin.entity.EntityPlayerBoss;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.BossInfoClient;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.BossInfo;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders an EntityPlayerBoss's boss bar with the bar's name on top and the entity's subtitle as a
 * centered line under it, followed by the bar itself. The subtitle comes from the entity's render data.
 * Boss bars without a subtitle pass through untouched.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "fendalin", value = Side.CLIENT)
public final class PlayerBossBarHandler {

    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    private static final int BAR_WIDTH = 182;

    @SubscribeEvent
    public static void onBossBar(RenderGameOverlayEvent.BossInfo event) {
        BossInfoClient info = event.getBossInfo();
        String subtitle = findSubtitle(info);

        // Bars without a subtitle are left for vanilla to draw.
        if (subtitle == null || subtitle.isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        int centerX = event.getResolution().func_78326_a() / 2;
        int y = event.getY();

        // the vanilla bar is replaced by the name, subtitle and bar drawn here
        event.setCanceled(true);
        String name = info.func_186744_e().func_150254_d();
        // The name keeps its usual place above the slot. The subtitle takes the line where the bar
        // would be, and the bar moves 11 down.
        font.func_175063_a(name, centerX - font.func_78256_a(name) / 2.0F, y - 9, 0xFFFFFF);
        font.func_175063_a(subtitle, centerX - font.func_78256_a(subtitle) / 2.0F, y + 1, 0xFFFFFF);
        drawBar(mc, centerX - BAR_WIDTH / 2, y + 11, info);
        // Adds the extra 11 pixels so the following boss bars are pushed below this taller entry.
        event.setIncrement(event.getIncrement() + 11);
    }

    @Nullable
    private static String findSubtitle(BossInfoClient info) {
        Minecraft mc = Minecraft.func_71410_x();

        if (mc.field_71441_e == null) {
            return null;
        }

        // Matches by the bar's UUID string stored under "BossBar" in the entity's render data.
        String id = info.func_186737_d().toString();

        // Scans every loaded entity for each bar on every frame; the first match wins.
        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (entity instanceof EntityPlayerBoss
                    && id.equals(((EntityPlayerBoss)entity).getRenderData()
                            .func_74779_i("BossBar"))) {
                return ((EntityPlayerBoss)entity).getRenderData().func_74779_i("Subtitle");
            }
        }

        return null;
    }

    /** Draws one bar the same way vanilla does, from the bars texture shared by all boss bars. */
    private static void drawBar(Minecraft mc, int x, int y, BossInfo info) {
        GuiIngame hud = mc.field_71456_v;

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        mc.func_110434_K().func_110577_a(BARS);

        // Each color uses 10 texture rows: the background at colorV and the fill 5 rows lower.
        // Notch rows start at 80; PROGRESS has none, so the ordinal minus 1 puts the first notched
        // overlay at 80, the next at 90, and so on.
        int colorV = info.func_186736_g().ordinal() * 10;
        int overlayV = 80 + (info.func_186740_h().ordinal() - 1) * 10;
        boolean notched = info.func_186740_h() != BossInfo.Overlay.PROGRESS;

        hud.func_73729_b(x, y, 0, colorV, BAR_WIDTH, 5);

        if (notched) {
            hud.func_73729_b(x, y, 0, overlayV, BAR_WIDTH, 5);
        }

        // Scaled by 183, as vanilla does. Example: progress 0.5 gives 91 pixels, and progress 1.0
        // gives 183.
        int filled = (int)(info.func_186738_f() * (BAR_WIDTH + 1));

        // Zero progress draws only the background.
        if (filled > 0) {
            hud.func_73729_b(x, y, 0, colorV + 5, filled, 5);

            if (notched) {
                hud.func_73729_b(x, y, 0, overlayV + 5, filled, 5);
            }
        }
    }

    private PlayerBossBarHandler() {}
}
