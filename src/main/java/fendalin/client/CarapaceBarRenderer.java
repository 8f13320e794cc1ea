package fendalin.client;

import fendalin.config.ForgeConfigHandler;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Draws the carapace bar above an entity, with an icon chosen in the config ("modid:itemname [meta]")
 * beside it. Recovery between syncs is extrapolated on the client from the stored amount, time and rate.
 */
@SideOnly(Side.CLIENT)
public class CarapaceBarRenderer {

    private static final String KEY_CARAPACE = "FendaLinCarapace";
    private static final String KEY_AMOUNT = "Amount";
    private static final String KEY_TIME = "Time";
    private static final String KEY_MAX = "Max";
    private static final String KEY_RATE = "Rate";

    /** Side length of the icon, in the same units as the bar. */
    private static final float ICON_SIZE = 5.0F;
    /** Height of the bar, in the same units. */
    private static final float BAR_HEIGHT = 2.4F;
    /** Extra vertical offset added to the bar's top. */
    private static final float BAR_OFFSET_Y = 1.5F;

    /** Config string the icon was resolved from, so it is only looked up once. */
    @Nullable private static String cachedIconId = null;
    @Nullable private static TextureAtlasSprite cachedIcon = null;

    /** Records the carapace budget from a server sync (the client extrapolates recovery). */
    public static void setClientData(Entity entity, float budget, float maxBudget, float recoverPerTick) {
        // Creates the compound first so the writes below always land in the entity's data.
        NBTTagCompound data = getOrCreateCarapaceData(entity);

        data.func_74776_a(KEY_AMOUNT, budget);
        data.func_74776_a(KEY_MAX, maxBudget);
        data.func_74776_a(KEY_RATE, recoverPerTick);
        // The sync tick is stored so that render can extrapolate recovery from the time elapsed
        // since then.
        data.func_74772_a(KEY_TIME, entity.field_70170_p.func_82737_E());
    }

    /**
     * Draws the bar starting at -size, below the given bar height and padding, with the icon to its right.
     * Nothing is drawn when no maximum has been synced.
     */
    public static void render(Entity entity, float partialTicks, float size,
            int barHeight, float padding) {
        // An entity that was never synced has no Max entry, so the check below returns before
        // anything is drawn.
        NBTTagCompound data = getCarapaceData(entity);

        if (!data.func_74764_b(KEY_MAX)) {
            return;
        }

        float maxCharge = data.func_74760_g(KEY_MAX);

        // Also guards the divisions by maxCharge below.
        if (maxCharge <= 0.0F) {
            return;
        }

        // Clamped at zero so the charge never drops below the synced amount if the current tick is
        // behind the stored one. Example: synced at tick 100 with amount 4 and rate 0.5; at tick
        // 106 with partialTicks 0.5, elapsed is 6.5 and charge is 7.25, capped at Max.
        float elapsed = Math.max(0L, entity.field_70170_p.func_82737_E() - data.func_74763_f(KEY_TIME)) + partialTicks;
        float charge = Math.min(maxCharge, data.func_74760_g(KEY_AMOUNT) + (elapsed * data.func_74760_g(KEY_RATE)));
        // Keeps the fill within the background even if the synced amount was negative.
        float fraction = MathHelper.func_76131_a(charge / maxCharge, 0.0F, 1.0F);
        float barWidth = size;
        // the bar only reaches full width once the maximum reaches the configured amount
        float maxFillFraction = Math.min(1.0F, maxCharge
                / Math.max(1.0F, ForgeConfigHandler.srparasites.carapace.barFullWidthAmount));

        float left = -size;
        float fillWidth = barWidth * maxFillFraction;
        float right = left + fillWidth;
        float top = barHeight + padding + BAR_OFFSET_Y;
        float fillRight = left + (fillWidth * fraction);
        float iconLeft = right + 1.0F;
        // Lowered by (5 - 2.4) / 2 = 1.3 so the icon is centered vertically on the bar.
        float iconBottom = top - 1.3F;

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();

        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        // The background and fill share the same left edge and height, and the fill is added after
        // so it draws over the background.
        quad(buffer, left, top, right, top + BAR_HEIGHT, 60, 35, 25, 160); // background
        quad(buffer, left, top, fillRight, top + BAR_HEIGHT, 150, 60, 35, 200); // fill
        tessellator.func_78381_a();

        TextureAtlasSprite icon = getIcon();

        // The bar is still drawn when the configured item cannot be resolved; only the icon is
        // skipped.
        if (icon == null) {
            return;
        }

        // Texturing is turned on only for the icon and turned off again after it, so the bar quads
        // stay untextured.
        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        buffer.func_181662_b(iconLeft, iconBottom + ICON_SIZE, 0.0D).func_187315_a(icon.func_94209_e(), icon.func_94210_h()).func_181675_d();
        buffer.func_181662_b(iconLeft + ICON_SIZE, iconBottom + ICON_SIZE, 0.0D).func_187315_a(icon.func_94212_f(), icon.func_94210_h()).func_181675_d();
        buffer.func_181662_b(iconLeft + ICON_SIZE, iconBottom, 0.0D).func_187315_a(icon.func_94212_f(), icon.func_94206_g()).func_181675_d();
        buffer.func_181662_b(iconLeft, iconBottom, 0.0D).func_187315_a(icon.func_94209_e(), icon.func_94206_g()).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179090_x();
    }

    /**
     * Vertices go top-left, bottom-left, bottom-right, top-right; keep this winding for every
     * quad.
     */
    private static void quad(BufferBuilder buffer, float left, float top, float right, float bottom, int red, int green, int blue, int alpha) {
        buffer.func_181662_b(left, top, 0.0D).func_181669_b(red, green, blue, alpha).func_181675_d();
        buffer.func_181662_b(left, bottom, 0.0D).func_181669_b(red, green, blue, alpha).func_181675_d();
        buffer.func_181662_b(right, bottom, 0.0D).func_181669_b(red, green, blue, alpha).func_181675_d();
        buffer.func_181662_b(right, top, 0.0D).func_181669_b(red, green, blue, alpha).func_181675_d();
    }

    @Nullable
    private static TextureAtlasSprite getIcon() {
        String configValue = ForgeConfigHandler.srparasites.carapace.barIcon.trim();

        // Resolved again only when the config string changes. A failed lookup is cached as null,
        // so it is not retried every frame.
        if (!configValue.equals(cachedIconId)) {
            cachedIconId = configValue;
            cachedIcon = null;

            // The format is "modid:itemname [meta]". Meta stays 0 when it is missing or not a
            // number.
            String[] iconData = configValue.split(" ");
            Item item = Item.func_111206_d(iconData[0]);

            if (item != null) {
                int meta = 0;
                try {
                    if (iconData.length > 1) {
                        meta = Integer.parseInt(iconData[1]);
                    }
                } catch (NumberFormatException ignored) {}

                // The icon is the particle texture of the item's model for that stack.
                cachedIcon = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(new ItemStack(item, 1, meta)).func_177554_e();
            }
        }

        return cachedIcon;
    }

    private static NBTTagCompound getOrCreateCarapaceData(Entity entity) {
        NBTTagCompound forgeData = entity.getEntityData();

        // 10 is the NBT compound type id. A value of another type under this key is replaced.
        if (!forgeData.func_150297_b(KEY_CARAPACE, 10)) {
            forgeData.func_74782_a(KEY_CARAPACE, new NBTTagCompound());
        }

        return forgeData.func_74775_l(KEY_CARAPACE);
    }

    private static NBTTagCompound getCarapaceData(Entity entity) {
        return entity.getEntityData().func_74775_l(KEY_CARAPACE);
    }
}
