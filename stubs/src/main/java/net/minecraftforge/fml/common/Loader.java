// Stand-in for FML's Loader: only the members FendaLin uses.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> LOADED_MODS = new HashSet<>();
    private static final Loader INSTANCE = new Loader();

    /**
     * Forge tracks the mod being loaded, while this value only changes when something sets it.
     */
    public String activeMod = "fendalin";

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        return LOADED_MODS.contains(modname);
    }

    public String activeModId() {
        return activeMod;
    }
}
