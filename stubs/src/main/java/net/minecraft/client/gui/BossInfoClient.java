// Stand-in for Minecraft's BossInfoClient: only the members FendaLin uses.
package net.minecraft.client.gui;

import java.util.UUID;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class BossInfoClient extends BossInfo {
    /**
     * Built from fields here; Minecraft's takes an update packet.
     */
    public BossInfoClient(UUID uniqueId, ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
        super(uniqueId, name, color, overlay);
    }
}
