// Stand-in for Minecraft's EntityDamageSourceIndirect: only the members FendaLin uses.
package net.minecraft.util;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity field_76387_p;

    public EntityDamageSourceIndirect(String damageTypeIn, Entity source, @Nullable Entity indirectEntityIn) {
        super(damageTypeIn, source);
        this.field_76387_p = indirectEntityIn;
    }

    @Nullable
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Nullable
    public Entity func_76346_g() {
        return field_76387_p;
    }
}
