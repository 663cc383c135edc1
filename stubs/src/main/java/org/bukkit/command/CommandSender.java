// Stand-in for the Bukkit API: who typed a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

    String getName();

    void sendMessage(String message);

    boolean hasPermission(String permission);

    Server getServer();
}
