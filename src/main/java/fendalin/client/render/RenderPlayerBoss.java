/*
 * Draws EntityPlayerBoss with one of four biped models, picked per frame from the boss model
 * setting and the "Slim" render flag. func_76986_a stores the picked model in field_77045_g and
 * sets its arm poses before delegating. The armor and head layers then look up their delegate by
 * that same model instance. Further overrides handle the translucent drawing, a two-line name tag
 * with subtitle, per-model scaling and skin texture lookup. The layers for stray clothing and for
 * wings and horns each check the boss model themselves.
 */
package fendalin.client.render;

import fendalin.compat.ModLoadedUtil;
import fendalin.config.folders.PlayerBossConfig;
import fendalin.entity.EntityPlayerBoss;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderPlayerBoss extends RenderLivingBase<EntityPlayerBoss> {
    /**
     * This caches the texture location for each distinct "Skin" string so that each frame reuses
     * one instance. Entries are never removed.
     */
    private static final Map<String, ResourceLocation> SKINS = new HashMap<>();
    /**
     * PLAYER has no entry here, so func_110775_a falls back to the default player skin for it.
     */
    private static final Map<PlayerBossConfig.BossModel, ResourceLocation> MOB_TEXTURES = new EnumMap<>(PlayerBossConfig.BossModel.class);
    private static final ResourceLocation STRAY_OVERLAY = new ResourceLocation("textures/entity/skeleton/stray_overlay.png");

    static {
        MOB_TEXTURES.put(PlayerBossConfig.BossModel.SKELETON, new ResourceLocation("textures/entity/skeleton/skeleton.png"));
        MOB_TEXTURES.put(PlayerBossConfig.BossModel.WITHER_SKELETON, new ResourceLocation("textures/entity/skeleton/wither_skeleton.png"));
        MOB_TEXTURES.put(PlayerBossConfig.BossModel.STRAY, new ResourceLocation("textures/entity/skeleton/stray.png"));
        MOB_TEXTURES.put(PlayerBossConfig.BossModel.ZOMBIE, new ResourceLocation("textures/entity/zombie/zombie.png"));
        MOB_TEXTURES.put(PlayerBossConfig.BossModel.HUSK, new ResourceLocation("textures/entity/zombie/husk.png"));
    }

    private final ModelPlayer classicModel;
    private final ModelPlayer slimModel;
    private final ModelBossSkeleton skeletonModel;
    private final ModelZombie zombieModel;

    public RenderPlayerBoss(RenderManager manager) {
        super(manager, new ModelPlayer(0.0f, false), 0.5f);

        this.classicModel = new ModelPlayer(0.0f, false);
        this.slimModel = new ModelPlayer(0.0f, true);
        this.skeletonModel = new ModelBossSkeleton(0.0f, false);
        this.zombieModel = new ModelZombie(0.0f, false);

        // Setting classicModel here means field_77045_g is already one of the four keyed models
        // before the first render.
        this.field_77045_g = this.classicModel;

        // Armor and head layers are picked per active model
        LayerBipedArmor playerArmor = new LayerBipedArmor(this);
        PerModelLayer armor = new PerModelLayer();
        armor.layers.put(this.classicModel, playerArmor);
        armor.layers.put(this.slimModel, playerArmor);
        armor.layers.put(this.skeletonModel, new LayerBipedArmor(this) {
            @Override
            protected void func_177177_a() {
                this.field_177189_c = new ModelBossSkeleton(0.5f, true);
                this.field_177186_d = new ModelBossSkeleton(1.0f, true);
            }
        });
        armor.layers.put(this.zombieModel, new LayerBipedArmor(this) {
            @Override
            protected void func_177177_a() {
                this.field_177189_c = new ModelZombie(0.5f, true);
                this.field_177186_d = new ModelZombie(1.0f, true);
            }
        });

        // Each LayerCustomHead is tied to one model's field_78116_c renderer, so the head layer
        // needs one instance per model.
        PerModelLayer head = new PerModelLayer();
        for (ModelBiped model : new ModelBiped[]{this.classicModel, this.slimModel, this.skeletonModel, this.zombieModel}) {
            head.layers.put(model, new LayerCustomHead(model.field_78116_c));
        }

        // Layers are drawn in the order they are added.
        this.func_177094_a(armor);
        this.func_177094_a(new LayerHeldItem(this));
        this.func_177094_a(new LayerArrow(this));
        this.func_177094_a(head);
        this.func_177094_a(new LayerStrayClothing());
        // Only when that mod is loaded is LayerWings created, and with it the path to
        // XatDragonRenderCompat, which links against the trinkets classes.
        if (ModLoadedUtil.xat.isLoaded()) {
            this.func_177094_a(new LayerWings());
        }
    }

    /**
     * Skeleton-type models share skeletonModel, and zombie-type models share zombieModel. PLAYER,
     * and any value not listed, chooses between the slim and classic models by the "Slim" flag.
     */
    private ModelBiped getModel(EntityPlayerBoss entity) {
        switch (entity.getBossModel()) {
            case SKELETON:
            case WITHER_SKELETON:
            case STRAY:
                return this.skeletonModel;
            case ZOMBIE:
            case HUSK:
                return this.zombieModel;
            case PLAYER:
            default:
                return entity.getRenderData().func_74767_n("Slim") ? this.slimModel : this.classicModel;
        }
    }

    /**
     * field_77045_g has to be set before the super call, because the super call renders from it
     * and PerModelLayer keys its lookup on it.
     */
    @Override
    public void func_76986_a(EntityPlayerBoss entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ModelBiped model = this.getModel(entity);
        this.field_77045_g = model;

        // Either hand is ITEM when holding a stack and EMPTY otherwise. The main hand is raised to
        // BOW_AND_ARROW only while swinging with a bow.
        ModelBiped.ArmPose mainPose = entity.func_184614_ca().func_190926_b() ? ModelBiped.ArmPose.EMPTY : ModelBiped.ArmPose.ITEM;
        ModelBiped.ArmPose offPose = entity.func_184592_cb().func_190926_b() ? ModelBiped.ArmPose.EMPTY : ModelBiped.ArmPose.ITEM;
        ItemStack main = entity.func_184614_ca();

        if (entity.isSwingingArms() && main.func_77973_b() instanceof ItemBow) {
            mainPose = ModelBiped.ArmPose.BOW_AND_ARROW;
        }

        // When func_184591_cq reports LEFT, the main-hand pose goes into field_187075_l and the
        // off-hand pose into field_187076_m, so a held bow poses the other arm.
        if (entity.func_184591_cq() == EnumHandSide.RIGHT) {
            model.field_187076_m = mainPose;
            model.field_187075_l = offPose;
        } else {
            model.field_187076_m = offPose;
            model.field_187075_l = mainPose;
        }

        model.field_78117_n = entity.func_70093_af();

        // This copies the boss's render opacity into field_76987_f.
        this.field_76987_f = entity.getRenderOpacity();

        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void func_77036_a(EntityPlayerBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        float opacity = entity.getRenderOpacity();
        // At full opacity the normal path runs without any blending state.
        if (opacity >= 1.0f) {
            super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
            return;
        }

        // For translucent drawing the colour alpha is set to the opacity and depth writes are
        // turned off. Blending uses source alpha, and the alpha test passes anything above 1/255
        // (0.003921569), so faint pixels still draw. Every change is undone before the matrix is
        // popped.
        GlStateManager.func_179094_E();
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, opacity);
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.003921569f);
        super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        GlStateManager.func_179084_k();
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1f);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179121_F();
    }

    @Override
    protected void func_188296_a(EntityPlayerBoss entity, double x, double y, double z, String name, double distanceSq) {
        String subtitle = entity.getRenderData().func_74779_i("Subtitle");
        // Without a subtitle the standard name tag is used. With one, the name is drawn 0.27
        // higher and the subtitle sits in the usual name position, each passing 64 as the distance
        // argument.
        if (subtitle.isEmpty()) {
            super.func_188296_a(entity, x, y, z, name, distanceSq);
        } else {
            this.func_147906_a(entity, name, x, y + 0.27, z, 64);
            this.func_147906_a(entity, subtitle, x, y, z, 64);
        }
    }

    @Override
    protected void func_77041_b(EntityPlayerBoss entity, float partialTicks) {
        float scale;
        // The base scale depends on the model and is then multiplied by the entity's render scale.
        // For example, WITHER_SKELETON at render scale 2 becomes 1.2 × 2 = 2.4, and PLAYER at 1
        // becomes 15/16 = 0.9375.
        switch (entity.getBossModel()) {
            case WITHER_SKELETON:
                scale = 1.2f;
                break;
            case HUSK:
                scale = 17f / 16f;
                break;
            case PLAYER:
                scale = 15f / 16f;
                break;
            case SKELETON:
            case STRAY:
            case ZOMBIE:
            default:
                scale = 1f;
                break;
        }

        scale *= entity.getRenderScale();
        GlStateManager.func_179152_a(scale, scale, scale);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPlayerBoss entity) {
        String skin = entity.getRenderData().func_74779_i("Skin");
        // An empty "Skin" uses the vanilla mob texture for that model. PLAYER, and any model
        // missing from MOB_TEXTURES, gets the default player skin.
        if (skin.isEmpty()) {
            ResourceLocation mobTexture = MOB_TEXTURES.get(entity.getBossModel());
            return mobTexture != null ? mobTexture : DefaultPlayerSkin.func_177335_a();
        }

        // A string containing ":" is taken as a full resource location. Otherwise, for example,
        // "knight" becomes fendalin:textures/entity/player_boss/knight.png.
        return SKINS.computeIfAbsent(skin, s -> s.contains(":") ? new ResourceLocation(s)
                : new ResourceLocation("fendalin", "textures/entity/player_boss/" + s + ".png"));
    }

    // Delegates to the layer registered for the model currently in use
    private class PerModelLayer implements LayerRenderer<EntityPlayerBoss> {
        /**
         * The map is keyed by identity, so lookups match the exact instance held in field_77045_g.
         * The classic and slim models are separate keys even though both map to the same armor
         * layer.
         */
        private final Map<ModelBiped, LayerRenderer<EntityLivingBase>> layers = new IdentityHashMap<>();

        @Override
        public void func_177141_a(EntityPlayerBoss entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            LayerRenderer<EntityLivingBase> layer = this.layers.get(RenderPlayerBoss.this.field_77045_g);
            // A model without a registered layer simply draws nothing for this layer.
            if (layer != null) {
                layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            }
        }

        @Override
        public boolean func_177142_b() {
            return false;
        }
    }

    /**
     * The stray overlay is drawn only for STRAY bosses. It uses a 0.25-inflated copy of the
     * skeleton model that takes its attributes from the renderer's current model through
     * func_178686_a, gets the living animation applied and is then drawn with STRAY_OVERLAY bound.
     */
    private class LayerStrayClothing implements LayerRenderer<EntityPlayerBoss> {
        private final ModelBossSkeleton clothesModel = new ModelBossSkeleton(0.25f, true);

        @Override
        public void func_177141_a(EntityPlayerBoss entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            if (entity.getBossModel() != PlayerBossConfig.BossModel.STRAY) {
                return;
            }

            this.clothesModel.func_178686_a(RenderPlayerBoss.this.func_177087_b());
            this.clothesModel.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);

            // The colour is reset to opaque white so that the overlay is not tinted by any colour
            // left over from earlier drawing.
            GlStateManager.func_179131_c(1, 1, 1, 1);
            RenderPlayerBoss.this.func_110776_a(STRAY_OVERLAY);
            this.clothesModel.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }

        @Override
        public boolean func_177142_b() {
            return true;
        }
    }

    private class LayerWings implements LayerRenderer<EntityPlayerBoss> {
        @Override
        public void func_177141_a(EntityPlayerBoss entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            // Wings and horns apply only to the PLAYER model and read their options from the
            // render data.
            if (entity.getBossModel() != PlayerBossConfig.BossModel.PLAYER) {
                return;
            }

            NBTTagCompound render = entity.getRenderData();
            boolean slim = render.func_74767_n("Slim");

            // Wings are drawn only when the "Wings" flag is set, using the WingPrimary and
            // WingSecondary colours. Horns are always passed on, and the compat switch decides
            // from the "Horns" style whether anything is drawn.
            if (render.func_74767_n("Wings")) {
                XatDragonRenderCompat.renderWings(entity, RenderPlayerBoss.this, slim, partialTicks, scale,
                        render.func_74762_e("WingPrimary"), render.func_74762_e("WingSecondary"));
            }
            XatDragonRenderCompat.renderHorns(entity, RenderPlayerBoss.this, slim, partialTicks, scale,
                    render.func_74779_i("Horns"), render.func_74762_e("HornColor"));
        }

        @Override
        public boolean func_177142_b() {
            return false;
        }
    }
}
