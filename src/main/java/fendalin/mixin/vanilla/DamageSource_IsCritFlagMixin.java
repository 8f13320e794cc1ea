/*
 * Adds a per-instance crit flag to damage sources, read and written through the
 * IDamageSource_IsCritFlagMixin interface.
 */
package fendalin.mixin.vanilla;

import fendalin.util.IDamageSource_IsCritFlagMixin;

import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(DamageSource.class)
public abstract class DamageSource_IsCritFlagMixin implements IDamageSource_IsCritFlagMixin {

    /**
     * Starts false, so a source nobody marked reports no crit.
     */
    @Unique
    private boolean fendaLin$isCrit = false;

    @Override
    @Unique
    public void fendaLin$setCrit(boolean isCrit) {
        fendaLin$isCrit = isCrit;
    }

    @Override
    @Unique
    public boolean fendaLin$isCrit() {
        return fendaLin$isCrit;
    }
}
