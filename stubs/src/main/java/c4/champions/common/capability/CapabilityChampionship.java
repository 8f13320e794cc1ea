// Stand-in for Champions's CapabilityChampionship: only the members FendaLin uses.
package c4.champions.common.capability;

import c4.champions.common.rank.Rank;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.entity.EntityLiving;

public class CapabilityChampionship {
    /**
     * Here championships are kept in a weak map and made on first lookup; Champions reads them
     * from a capability on the entity.
     */
    private static final Map<EntityLiving, IChampionship> CHAMPIONSHIPS = new WeakHashMap<>();

    public static IChampionship getChampionship(EntityLiving entity) {
        if (entity == null) {
            return null;
        }
        IChampionship championship = CHAMPIONSHIPS.get(entity);
        if (championship == null) {
            championship = new Championship();
            CHAMPIONSHIPS.put(entity, championship);
        }
        return championship;
    }

    public static class Championship implements IChampionship {
        private Rank rank;

        @Override
        public Rank getRank() {
            return rank;
        }

        @Override
        public void setRank(Rank rank) {
            this.rank = rank;
        }
    }
}
