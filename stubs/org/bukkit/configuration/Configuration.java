// Paper 1.12.2 API stand-in
package org.bukkit.configuration;

public interface Configuration {
    Object get(String path);
}
