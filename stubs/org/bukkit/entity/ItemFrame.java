// Paper 1.12.2 API stand-in
package org.bukkit.entity;

public interface ItemFrame extends Entity {}
