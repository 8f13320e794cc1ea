// Stand-in for LaunchWrapper's blackboard as Mixin's global properties: only the members FendaLin uses.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class LaunchGlobalProperties implements IGlobalPropertyService
{
    /**
     * Kept per instance, not in Launch.blackboard as LaunchWrapper's property service does.
     */
    private final Map<String, Object> blackboard = new HashMap<>();

    private static class Key implements IPropertyKey
    {
        final String name;

        Key(String name) { this.name = name; }
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) blackboard.get(((Key) key).name); }

    public void setProperty(IPropertyKey key, Object value) { blackboard.put(((Key) key).name, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) blackboard.getOrDefault(((Key) key).name, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getProperty(key, defaultValue)); }
}
