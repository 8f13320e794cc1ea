/*
 * Reads the Champions mod's config and capability to decide whether an entity gets the health HUD,
 * and exposes the configured vertical HUD offset.
 */
package fendalin.compat;

import c4.champions.common.capability.CapabilityChampionship;
import c4.champions.common.capability.IChampionship;
import c4.champions.common.config.ConfigHandler;
import c4.champions.common.util.ChampionHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public final class ChampionsUtil {

    public static boolean showsHealthHud(Entity entity) {
        // Only valid champions of elite rank qualify, and none do while the config hides effects;
        // the cast to EntityLiving is reached only after isValidChampion passes.
        if (ConfigHandler.hideEffects || !ChampionHelper.isValidChampion(entity)) {
            return false;
        }
        IChampionship championship = CapabilityChampionship.getChampionship((EntityLiving) entity);
        return championship != null && ChampionHelper.isElite(championship.getRank());
    }

    public static int hudYOffset() {
        return ConfigHandler.client.yOffset;
    }

    private ChampionsUtil() {
    }
}
