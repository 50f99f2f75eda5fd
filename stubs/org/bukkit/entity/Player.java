// Paper 1.12.2 API stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public interface Player extends HumanEntity {
    boolean isOnline();
    void kickPlayer(String message);
    String getLocale();
    void setFlySpeed(float value);
    Location getBedSpawnLocation();
}
