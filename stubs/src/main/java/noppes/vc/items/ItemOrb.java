// Stand-in for Varied Commodities's ItemOrb: only the members FendaLin uses.
package noppes.vc.items;

public class ItemOrb extends ItemBasic {
    public ItemOrb() {
    }
}
