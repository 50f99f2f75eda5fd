// Paper 1.12.2 API stand-in
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    double getHealth();
    void setHealth(double health);
    boolean isGliding();
    void setGliding(boolean gliding);
}
