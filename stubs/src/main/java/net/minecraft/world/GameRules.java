// Stand-in for Minecraft's GameRules: only the members FendaLin uses.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /**
     * Starts without Minecraft's default rules, so each must be set before it reads back.
     */
    private final Map<String, String> field_82771_a = new HashMap<String, String>();

    public void func_82764_b(String key, String ruleValue) {
        field_82771_a.put(key, ruleValue);
    }

    public String func_82767_a(String name) {
        String value = field_82771_a.get(name);
        return value == null ? "" : value;
    }
}
