// Stand-in for Minecraft's CreativeTabs: only the members FendaLin uses.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78035_l = new CreativeTabs("materials");

    private final String field_78034_o;

    /**
     * Keeps only the label; Minecraft also assigns an index and registers the tab.
     */
    public CreativeTabs(String label) {
        this.field_78034_o = label;
    }
}
