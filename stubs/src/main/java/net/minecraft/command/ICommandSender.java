// Stand-in for Minecraft's ICommandSender: only the members FendaLin uses.
package net.minecraft.command;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();

    default void func_145747_a(ITextComponent component) {
    }

    @Nullable
    default Entity func_174793_f() {
        return null;
    }
}
