// Stand-in for Minecraft's IEntityOwnable: only the members FendaLin uses.
package net.minecraft.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface IEntityOwnable {
    @Nullable
    UUID func_184753_b();
}
