// Paper 1.12.2 API stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.Configuration;

/** Values live in nested maps under dotted paths; the defaults answer for the missing ones. */
public abstract class FileConfiguration implements Configuration {
    Map<String, Object> map = new LinkedHashMap<>();
    Configuration defaults;

    private Object own(String path) {
        Object value = map;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public Object get(String path) {
        Object value = own(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++)
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        // A null value is stored under the key instead of removing it as Bukkit does; own() still
        // reads it as unset.
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) {
        if (defaults == null)
            defaults = new YamlConfiguration();
        ((FileConfiguration) defaults).set(path, value);
    }

    public void setDefaults(Configuration defaults) { this.defaults = defaults; }
    public boolean contains(String path) { return get(path) != null; }
    public boolean isSet(String path) { return own(path) != null; }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public boolean getBoolean(String path) { return getBoolean(path, Boolean.TRUE.equals(get(path))); }
    public boolean getBoolean(String path, boolean def) { return own(path) instanceof Boolean ? (Boolean) own(path) : def; }
    public int getInt(String path) { return number(get(path)).intValue(); }
    public int getInt(String path, int def) { return own(path) instanceof Number ? number(own(path)).intValue() : def; }
    public long getLong(String path) { return number(get(path)).longValue(); }
    public double getDouble(String path) { return number(get(path)).doubleValue(); }
    private static Number number(Object value) { return value instanceof Number ? (Number) value : 0; }
    public List<?> getList(String path) { return get(path) instanceof List ? (List<?>) get(path) : null; }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (getList(path) != null)
            getList(path).forEach(value -> list.add(String.valueOf(value)));
        return list;
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }
}
