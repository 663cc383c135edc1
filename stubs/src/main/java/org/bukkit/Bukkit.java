// Stand-in for the Bukkit API: the static entry points the parts call, handed on to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

    /**
     * Each new Server overwrites this, whereas Bukkit's setServer refuses a second one.
     */
    static Server server;

    private Bukkit() {
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
