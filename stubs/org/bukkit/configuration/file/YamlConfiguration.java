// Paper 1.12.2 API stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    public YamlConfigurationOptions options() { return options; }

    @Override
    public String saveToString() {
        if (options.copyDefaults && defaults != null)
            ((FileConfiguration) defaults).map.forEach(map::putIfAbsent);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return (options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n") + new Yaml(dumper).dump(map);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists())
            return new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            // Read errors throw here; Bukkit logs them and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        Object loaded = new Yaml().load(reader);
        // Non-map YAML silently gives an empty configuration; Bukkit logs it as invalid.
        if (loaded instanceof Map)
            config.map = (Map<String, Object>) loaded;
        return config;
    }
}
