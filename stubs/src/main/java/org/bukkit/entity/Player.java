// Stand-in for the Bukkit API and the Minecraft server's player: it keeps the messages it was sent, its
// location, health and potion effects, and reports each change on the server's console.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    /** The permissions this player was given, as a permissions plug-in would. */
    public final Set<String> permissions = new HashSet<>();
    private final Server server;
    private final String name;
    private Location location;
    private double health = 20;
    private boolean op;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    private void report(String change) {
        server.report("* " + name + " " + change + " at " + location);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.report("[" + name + "] " + message);
    }

    /** Undeclared permissions, as all the parts' are, belong to operators and to whom they were given. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public Server getServer() {
        return server;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
        report("teleported");
    }

    public int getHealth() {
        // Truncated to an int. Bukkit's getHealth returns the double.
        return (int) health;
    }

    public void setHealth(double health) {
        // Any value is kept. Bukkit throws outside zero to the maximum health.
        this.health = health;
        report("health " + health);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
        report("potion effect " + effect.type() + " added for " + effect.duration() + " ticks, amplifier " + effect.amplifier());
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            report("potion effect " + type + " removed");
        }
    }
}
