// Stand-in for Champions's IChampionship: only the members FendaLin uses.
package c4.champions.common.capability;

import c4.champions.common.rank.Rank;

public interface IChampionship {
    Rank getRank();

    void setRank(Rank rank);
}
