// Paper 1.12.2 API stand-in
package org.bukkit.command;

import java.util.List;
import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private CommandExecutor executor;
    /**
     * The owner is ignored; Bukkit keeps it and uses it as the default executor.
     */
    public PluginCommand(String name, Plugin owner) { super(name); }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) { return executor.onCommand(sender, this, commandLabel, args); }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
    }
}
