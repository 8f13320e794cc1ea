// Stand-in for Inspirations's InspirationsRegistry: only the members FendaLin uses.
package knightminer.inspirations.library;

public class InspirationsRegistry {
    /**
     * Fixed at 3 here; Inspirations reads the maximum from its config.
     */
    public static int getCauldronMax() {
        return 3;
    }
}
