/*
 * Caches per-mod loaded checks for optional integrations.
 */
package fendalin.compat;

import net.minecraftforge.fml.common.Loader;

/**
 * Which optional mods are loaded, asked once from Forge and fixed for the run.
 */
public enum ModLoadedUtil
{
    nuclearcraft("nuclearcraft"),
    simpledifficulty("simpledifficulty"),
    champions("champions"),
    xat("xat");

    private final String modid;
    private Boolean loaded;

    ModLoadedUtil(String modid)
    {
        this.modid = modid;
    }

    public boolean isLoaded()
    {
        // The boxed Boolean stays null until the first call, so Loader is queried lazily and the
        // answer is reused afterwards.
        if (loaded == null) loaded = Loader.isModLoaded(modid);
        return loaded;
    }
}
