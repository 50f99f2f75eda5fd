// Paper 1.12.2 API stand-in
package org.bukkit.entity;

public interface Vehicle extends Entity {}
