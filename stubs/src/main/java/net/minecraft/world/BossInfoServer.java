// Stand-in for Minecraft's BossInfoServer: only the members FendaLin uses.
package net.minecraft.world;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

/**
 * Sends nothing to players, unlike Minecraft, where adding a player and each change go out as
 * packets.
 */
public class BossInfoServer extends BossInfo {
    private final Set<EntityPlayerMP> field_186762_h = new LinkedHashSet<EntityPlayerMP>();
    private boolean field_186764_j = true;

    public BossInfoServer(ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn) {
        super(UUID.randomUUID(), nameIn, colorIn, overlayIn);
    }

    public void func_186760_a(EntityPlayerMP player) {
        this.field_186762_h.add(player);
    }

    public void func_186761_b(EntityPlayerMP player) {
        this.field_186762_h.remove(player);
    }

    public void func_186758_d(boolean visibleIn) {
        this.field_186764_j = visibleIn;
    }
}
