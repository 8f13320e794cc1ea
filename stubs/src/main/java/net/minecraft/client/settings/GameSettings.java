// Stand-in for Minecraft's GameSettings: only the members FendaLin uses.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74362_aa;
}
