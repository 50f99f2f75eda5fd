// Paper 1.12.2 API stand-in
package org.bukkit.block;

public interface BlockState {}
