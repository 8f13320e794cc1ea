// Stand-in for Champions's Rank: only the members FendaLin uses.
package c4.champions.common.rank;

public class Rank {
    private final int tier;

    public Rank(int tier) {
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
