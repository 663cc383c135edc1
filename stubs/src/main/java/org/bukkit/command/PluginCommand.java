// Stand-in for the Bukkit API: a command a plug-in's plugin.yml lists; the plug-in runs it until setExecutor.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(JavaPlugin owner) {
        executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
