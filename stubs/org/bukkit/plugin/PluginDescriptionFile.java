// Paper 1.12.2 API stand-in
package org.bukkit.plugin;

import java.io.Reader;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final Map<String, Object> map;
    public PluginDescriptionFile(Reader reader) { map = new Yaml().load(reader); }

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        map = new HashMap<>();
        map.put("name", pluginName);
        map.put("version", pluginVersion);
        map.put("main", mainClass);
    }

    /**
     * A missing key reads as "null" here; Bukkit rejects a plugin.yml without name, version or
     * main.
     */
    public String getName() { return String.valueOf(map.get("name")); }
    public String getVersion() { return String.valueOf(map.get("version")); }
    public String getMain() { return String.valueOf(map.get("main")); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Collections.emptyMap()); }
}
