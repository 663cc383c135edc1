// Stand-in for the Bukkit API: the kinds of entity the parts spawn.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, PRIMED_TNT
}
