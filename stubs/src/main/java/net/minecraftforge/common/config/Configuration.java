// Stand-in for Forge's Configuration: only the members FendaLin uses.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration
{
    private static final Pattern PROPERTY = Pattern.compile("[A-Z]:(\"[^\"]*\"|[^=]*)=(.*)");
    private final Map<String, String> values = new HashMap<>();

    public Configuration(File file)
    {
        if (!file.isFile()) return;
        Deque<String> categories = new ArrayDeque<>();
        boolean inList = false;
        try
        {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                Matcher property = PROPERTY.matcher(line);
                if (inList) inList = !line.equals(">");
                else if (line.startsWith("#")) continue;
                else if (line.endsWith("<")) inList = true;
                else if (line.endsWith("{")) categories.push((categories.isEmpty() ? "" : categories.peek() + ".") + unquote(line.substring(0, line.length() - 1)));
                else if (line.equals("}")) categories.pop();
                else if (property.matches()) values.put(categories.peek() + "/" + unquote(property.group(1)), property.group(2).trim());
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    private static String unquote(String name)
    {
        name = name.trim();
        return name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    /**
     * The comment is ignored and a missing key is not added, while Forge creates the property with
     * the default and comment so that it gets written on save.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        String value = values.get(category + "/" + name);
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? Boolean.parseBoolean(value) : defaultValue;
    }
}
