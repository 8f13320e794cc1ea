// Stand-in for Minecraft's ItemBow: only the members FendaLin uses.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        // Unlike Minecraft, no durability or creative tab is set.
        this.field_77777_bU = 1;
    }
}
