// Stand-in for the Bukkit API and the Minecraft world: nothing is simulated, each thing that happens is kept
// in happened and reported on the server's console.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class World {

    public final List<String> happened = new ArrayList<>();
    private final Server server;

    World(Server server) {
        this.server = server;
    }

    private void happen(String what, Location location) {
        String line = what + " at " + location;
        happened.add(line);
        server.report(line);
    }

    public void strikeLightningEffect(Location location) {
        happen("lightning effect", location);
    }

    public void strikeLightning(Location location) {
        happen("lightning strike", location);
    }

    public void createExplosion(Location location, float power) {
        happen("explosion of power " + power, location);
    }

    public void spawnEntity(Location location, EntityType type) {
        happen("spawned " + type, location);
    }
}
