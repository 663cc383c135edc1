// Stand-in for the Bukkit API: the potion effects the parts use.
package org.bukkit.potion;

public enum PotionEffectType {
    CONFUSION, SLOW, SLOW_DIGGING, BLINDNESS, JUMP
}
