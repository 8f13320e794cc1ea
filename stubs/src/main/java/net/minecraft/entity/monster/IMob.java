// Stand-in for Minecraft's IMob: only the members FendaLin uses.
package net.minecraft.entity.monster;

import com.google.common.base.Predicate;
import net.minecraft.entity.Entity;

public interface IMob {
    Predicate<Entity> field_175450_e = e -> e instanceof IMob && !e.func_82150_aj();
}
