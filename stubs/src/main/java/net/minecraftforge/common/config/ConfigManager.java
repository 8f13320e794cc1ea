// Stand-in for Forge's ConfigManager: only the members FendaLin uses.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static final List<String> synced = new ArrayList<>();

    /**
     * This only records the mod id and ignores type, while Forge reloads and saves the annotated
     * config fields.
     */
    public static void sync(String modid, Config.Type type) {
        synced.add(modid);
    }
}
