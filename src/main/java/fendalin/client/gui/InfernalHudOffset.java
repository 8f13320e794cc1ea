package fendalin.client.gui;

import fendalin.compat.ChampionsUtil;
import fendalin.compat.ModLoadedUtil;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Works out how far down to shift the Infernal Mobs HUD so it sits below the active boss bars, or below
 * the Champions health HUD when that is shown for the target. The boss bars' extent is only known once
 * the overlay has rendered, so the previous frame's value is used.
 */
@SideOnly(Side.CLIENT)
public final class InfernalHudOffset {

    /** Distance from the top of the screen to the slot the first boss bar occupies. */
    private static final int VANILLA_FIRST_BAR_Y = 12;

    /** Distance from the top of the screen to the bottom of the Champions health HUD. */
    private static final int CHAMPIONS_HUD_BOTTOM = 38;

    /** Top of the Infernal Mobs HUD. */
    private static final int INFERNAL_TOP = 10;

    /**
     * bossBarsBottom gathers the current frame's bars, and lastBossBarsBottom holds the finished
     * value from the previous frame.
     */
    private static int bossBarsBottom = VANILLA_FIRST_BAR_Y;
    private static int lastBossBarsBottom = VANILLA_FIRST_BAR_Y;

    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onPreOverlay(RenderGameOverlayEvent.Pre event) {
		// Runs first and receives canceled events, so the reset happens once per frame even if
		// another handler cancels the overlay.
		if (event.getType() != RenderGameOverlayEvent.ElementType.BOSSHEALTH) {
			return;
		}

		lastBossBarsBottom = bossBarsBottom;
        bossBarsBottom = VANILLA_FIRST_BAR_Y;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onBossBar(RenderGameOverlayEvent.BossInfo event) {
        // Example: a single bar at y 12 with increment 19 gives 31, an offset of 19.
        bossBarsBottom = Math.max(bossBarsBottom, event.getY() + event.getIncrement());
    }

    /**
     * How far down to move the HUD: below the Champions health HUD when Champions is loaded and shows it
     * for the target, below the boss bars otherwise (0 when there are none).
     */
    public static int getOffset(@Nullable Entity infernalTarget) {
        // This is 0 when no bar reported in the previous frame, since the reset leaves the value
        // at 12.
        int offset = lastBossBarsBottom - VANILLA_FIRST_BAR_Y;

        if (infernalTarget != null && ModLoadedUtil.champions.isLoaded()
                && ChampionsUtil.showsHealthHud(infernalTarget)) {
            // This replaces the boss bar offset rather than adding to it. Example: hudYOffset 0
            // gives 38 - 10 = 28.
            offset = Math.max(0, CHAMPIONS_HUD_BOTTOM + ChampionsUtil.hudYOffset() - INFERNAL_TOP);
        }

        return offset;
    }

    private InfernalHudOffset() {}
}
