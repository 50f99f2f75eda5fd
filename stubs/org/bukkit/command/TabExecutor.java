// Paper 1.12.2 API stand-in
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {}
