// Stand-in for the Bukkit API: an effect on a player, its duration in ticks and its amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
