// Paper 1.12.2 API stand-in
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
