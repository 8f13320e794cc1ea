// Stand-in for Minecraft's I18n: only the members FendaLin uses.
package net.minecraft.util.text.translation;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    /**
     * Starts empty and loads no language files, so each key comes back unchanged until an entry is
     * added.
     */
    public static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

    public static String func_74838_a(String key) {
        String value = TRANSLATIONS.get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... format) {
        String pattern = func_74838_a(key);
        if (format.length == 0) return pattern;
        try {
            return String.format(pattern, format);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    public static boolean func_94522_b(String key) {
        return TRANSLATIONS.containsKey(key);
    }
}
