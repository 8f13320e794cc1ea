/*
 * A thin-limbed biped model for skeleton-style bosses. The constructor replaces the four default
 * limbs with 2×2-wide boxes, except in the armor variant. func_78087_a runs the normal biped
 * posing first and then overwrites the arm angles while the boss swings its arms without a bow.
 * func_187073_a moves the arm sideways only while the held-item transform is applied.
 */
package fendalin.client.render;

import fendalin.entity.EntityPlayerBoss;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelBossSkeleton extends ModelBiped {
    /**
     * modelSize inflates every box, so the armor layers build copies at 0.5 and 1.0 and the stray
     * clothing at 0.25. The superclass is given a 64×32 texture.
     */
    public ModelBossSkeleton(float modelSize, boolean armor) {
        super(modelSize, 0.0f, 64, 32);

        // Armor models keep the regular biped limbs
        if (armor) {
            return;
        }

        // Each new limb is a 2×12×2 box. Both arm renderers read the texture from offset (40, 16)
        // and both leg renderers from (0, 16), pivoting at x = -5 / +5 for the arms and -2 / +2
        // for the legs.
        this.field_178723_h = new ModelRenderer(this, 40, 16);
        this.field_178723_h.func_78790_a(-1.0f, -2.0f, -1.0f, 2, 12, 2, modelSize);
        this.field_178723_h.func_78793_a(-5.0f, 2.0f, 0.0f);

        this.field_178724_i = new ModelRenderer(this, 40, 16);
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78790_a(-1.0f, -2.0f, -1.0f, 2, 12, 2, modelSize);
        this.field_178724_i.func_78793_a(5.0f, 2.0f, 0.0f);

        this.field_178721_j = new ModelRenderer(this, 0, 16);
        this.field_178721_j.func_78790_a(-1.0f, 0.0f, -1.0f, 2, 12, 2, modelSize);
        this.field_178721_j.func_78793_a(-2.0f, 12.0f, 0.0f);

        this.field_178722_k = new ModelRenderer(this, 0, 16);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78790_a(-1.0f, 0.0f, -1.0f, 2, 12, 2, modelSize);
        this.field_178722_k.func_78793_a(2.0f, 12.0f, 0.0f);
    }

    /**
     * The superclass call must come first: the overrides below replace only the angles it has just
     * computed, and the rest of its pose stays.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

        if (entity instanceof EntityPlayerBoss && ((EntityPlayerBoss) entity).isSwingingArms()) {
            ItemStack main = ((EntityPlayerBoss) entity).func_184614_ca();

            // With a bow the method returns before changing anything, which leaves the
            // BOW_AND_ARROW arm pose set by RenderPlayerBoss.
            if (main.func_77973_b() instanceof ItemBow) {
                return;
            }

            // Arms raised forward while attacking without a bow
            float swing = MathHelper.func_76126_a(this.field_78095_p * (float) Math.PI);
            // The arms start straight forward and swing with the attack progress. At progress 0.5,
            // swing is 1, so the right arm's yaw becomes -(0.1 - 0.6) = 0.5.
            float easedSwing = MathHelper.func_76126_a((1.0f - (1.0f - this.field_78095_p) * (1.0f - this.field_78095_p)) * (float) Math.PI);
            this.field_178723_h.field_78808_h = 0.0f;
            this.field_178724_i.field_78808_h = 0.0f;
            this.field_178723_h.field_78796_g = -(0.1f - swing * 0.6f);
            this.field_178724_i.field_78796_g = 0.1f - swing * 0.6f;
            // Pitch starts at -π/2 and the swing then lowers it further. At progress 0.5,
            // easedSwing = sin(0.75π) ≈ 0.707, so pitch ≈ -1.571 - (1.2 - 0.283) ≈ -2.488.
            this.field_178723_h.field_78795_f = -((float) Math.PI / 2f);
            this.field_178724_i.field_78795_f = -((float) Math.PI / 2f);
            this.field_178723_h.field_78795_f -= swing * 1.2f - easedSwing * 0.4f;
            this.field_178724_i.field_78795_f -= swing * 1.2f - easedSwing * 0.4f;
            // The idle sway keeps moving even when no attack is in progress. Since cos lies in
            // [-1, 1], the roll offset stays in [0, 0.1], with the sign mirrored between the two
            // arms.
            this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09f) * 0.05f + 0.05f;
            this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09f) * 0.05f + 0.05f;
            // This adds a slow pitch bob of at most ±0.05, opposite on each arm.
            this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067f) * 0.05f;
            this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067f) * 0.05f;
        }
    }

    /**
     * The arm's x pivot is moved by +1 for RIGHT or -1 for LEFT only around func_78794_c, so only
     * the held-item transform sees the offset. Restoring it straight away keeps the offset from
     * building up across calls and from moving the arm itself.
     */
    @Override
    public void func_187073_a(float scale, EnumHandSide side) {
        float shift = side == EnumHandSide.RIGHT ? 1.0f : -1.0f;
        ModelRenderer arm = this.func_187074_a(side);
        arm.field_78800_c += shift;
        arm.func_78794_c(scale);
        arm.field_78800_c -= shift;
    }
}
