// Stand-in for the Bukkit API: a command a player can type.
package org.bukkit.command;

public class Command {
}
