// Stand-in for Champions's ChampionHelper: only the members FendaLin uses.
package c4.champions.common.util;

import c4.champions.common.rank.Rank;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;

public class ChampionHelper {
    public static boolean isValidChampion(Entity entity) {
        return entity instanceof EntityLiving && entity instanceof IMob;
    }

    public static boolean isElite(Rank rank) {
        return rank != null && rank.getTier() > 0;
    }
}
