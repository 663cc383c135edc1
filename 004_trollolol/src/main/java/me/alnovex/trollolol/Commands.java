/*
 * A Bukkit plugin's main class that logs when it is enabled and disabled and answers a set of
 * prank commands, all from one onCommand method. Each command is its own if block, matched on the
 * typed label without regard to case. Most blocks check for at least one argument, then a
 * per-command permission node, then look up the first argument as an online player. They then act
 * on that player with potion effects, lightning, health changes, teleports, explosions, spawned
 * entities or fake operator messages, and report back to the sender. The help command instead
 * prints one of two pages of command descriptions.
 */
package me.alnovex.trollolol;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Extending JavaPlugin makes this the class Bukkit loads, and Bukkit calls its onEnable, onDisable
 * and onCommand methods.
 */
public class Commands extends JavaPlugin {
    //Bukkit console logger
    public final Logger logger = Logger.getLogger("Minecraft");
    public static Location location;
    public static Commands plugin;

    /**
     * Reads the name and version from the plugin description and logs them; the two are joined
     * with no separator between them.
     */
    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info( pdfFile.getName() + pdfFile.getVersion() + " has been enabled" );
    }

    /**
     * Same as the enable message, but with the word "version" inserted; no space is added before
     * it.
     */
    public void onDisable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + "version " + pdfFile.getVersion() + " has been disabled");
    }
    /**
     * Bukkit calls this for commands registered to this plugin, with the label the player actually
     * typed. The blocks below are checked in turn, and the labels are all different, so at most
     * one block runs. Every path returns false, which Bukkit treats as a failed command and may
     * answer by sending the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        // p is the same object as sender, so every message sent to p goes back to whoever ran the
        // command.
        CommandSender p = sender;

        if (commandLabel.equalsIgnoreCase("troll")) {
            if (sender.hasPermission("troll.help")) {
                // No arguments, or a first argument of "1", falls to the else branch and shows
                // page 1. Any other first argument enters this branch, where the inner length
                // check always holds. Only "2" prints page 2, so "/troll 3" sends just a blank
                // line.
                if ((args.length != 0) && (!args[0].equals("1"))) {
                    if (args.length >= 1) {
                        // The blank line is sent before the page number is checked, so any unknown
                        // page number still produces it.
                        sender.sendMessage("");
                        if (args[0].equals("2")) {
                            p.sendMessage(ChatColor.GOLD + "=====================================================");
                            p.sendMessage(ChatColor.DARK_RED + "Page 2 out of 2");
                            p.sendMessage(ChatColor.GREEN
                                    + "/fakeop <target> Fake ops the target");
                            p.sendMessage(ChatColor.GREEN
                                    + "/fakedeop <taget> Fake deops the target");
                            p.sendMessage(ChatColor.GREEN
                                    + "/creep <target> Spawns a creeper at the targets location");
                            p.sendMessage(ChatColor.GREEN
                                    + "/ptnt <target> Spawn primed TNT at the targets location");
                            p.sendMessage(ChatColor.GOLD + "=====================================================");
                        }
                    }
                } else {
                    // Page 1 lists the first eight commands and points to "/troll 2" for the
                    // remaining four.
                    p.sendMessage(ChatColor.GOLD + "=====================================================");
                    p.sendMessage(ChatColor.YELLOW + "                        Welcome to Trollolol v1.0!          ");
                    p.sendMessage(ChatColor.GREEN
                            + "/confuse <target> To confuse the target");
                    p.sendMessage(ChatColor.GREEN
                            + "/unconfuse <target> To unconfuse the target");
                    p.sendMessage(ChatColor.GREEN + "/smite <target> Smites the target");
                    p.sendMessage(ChatColor.GREEN + "/slap <target> Slaps the target");
                    p.sendMessage(ChatColor.GREEN
                            + "/rocket <target> Launches the target in the air");
                    p.sendMessage(ChatColor.GREEN + "/slay <target> Kills the target");
                    p.sendMessage(ChatColor.GREEN
                            + "/explode <target> Creats an explosion at the traget");
                    p.sendMessage(ChatColor.GREEN
                            + "/exile <target> Teleports the target to a random location");

                    p.sendMessage(ChatColor.AQUA
                            + "Type /troll 2 to see the next page.");
                }
            } else {
                // Sent when the sender lacks troll.help, whichever page was asked for.
                p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
            }
        }
        if (commandLabel.equalsIgnoreCase("confuse")) {
            // The ternary avoids reading args[0] when no argument was given; t stays null if no
            // online player matches the name.
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            // With no argument the block sends nothing, and the method falls through to return
            // false.
            if (args.length >= 1) {
                if (sender.hasPermission("troll.confuse")) {
                    if (t != null) {
                        // Each effect lasts 1200 ticks, which is 60 seconds at 20 ticks per
                        // second; amplifier 1 means level II. Together the five effects cover
                        // nausea, slowness, mining fatigue, blindness and jump boost.
                        t.addPotionEffect(new PotionEffect(
                                PotionEffectType.CONFUSION, 1200, 1));
                        t.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,
                                1200, 1));
                        t.addPotionEffect(new PotionEffect(
                                PotionEffectType.SLOW_DIGGING, 1200, 1));
                        t.addPotionEffect(new PotionEffect(
                                PotionEffectType.BLINDNESS, 1200, 1));
                        t.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
                                1200, 1));

                        t.sendMessage(ChatColor.GOLD + "You've been potioned!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully potioned!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("unconfuse")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.unconfuse")) {
                    if (t != null) {
                        // Removes the same five effect types that confuse adds, whatever their
                        // source, so effects from potions the player drank are cleared too.
                        t.removePotionEffect(PotionEffectType.CONFUSION);
                        t.removePotionEffect(PotionEffectType.SLOW);
                        t.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                        t.removePotionEffect(PotionEffectType.BLINDNESS);
                        t.removePotionEffect(PotionEffectType.JUMP);

                        t.sendMessage(ChatColor.GOLD + "You've been unpotioned!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully unpotioned");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found!");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("smite")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.smite")) {
                    if (t != null) {
                        // This local location hides the static field of the same name, so the
                        // field is not changed here.
                        World world = t.getWorld();
                        Location location = t.getLocation();

                        // The lightning strikes the exact spot the target stands on.
                        world.strikeLightning(location);

                        t.sendMessage(ChatColor.GOLD + "You have been smited!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully smited!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("slap")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.slap")) {
                    if (t != null) {
                        // The starting value 10 is overwritten on both branches below. A target at
                        // 20 health drops to 14; a target at 6 or less is set to 0, which kills
                        // them instead of going negative.
                        int nHealth = 10;
                        int oHealth = t.getHealth();

                        if (oHealth <= 6) {
                            nHealth = 0;
                        } else {
                            nHealth = oHealth - 6;
                        }

                        t.setHealth(nHealth);

                        t.sendMessage(ChatColor.GOLD + "You've been slapped!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully slapped!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("rocket")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            // Unlike the other commands, rocket needs exactly one argument, so "/rocket name
            // extra" does nothing and sends no message.
            if (args.length == 1) {
                if (sender.hasPermission("troll.rocket")) {
                    if (t != null) {
                        // add changes the Location returned by getLocation and returns it, giving
                        // the spot 20 blocks straight above the target.
                        Location newloc = t.getLocation().add(0, 20, 0);

                        t.sendMessage(ChatColor.GOLD + "Weeeeeeeeee!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully rocketed!");
                        // The teleport comes after both messages, so the target reads
                        // "Weeeeeeeeee!" just before being moved.
                        t.teleport(newloc);
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("slay")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.slay")) {
                    if (t != null) {
                        // Setting health to 0 kills the target outright, regardless of their
                        // current health.
                        t.setHealth(0);

                        t.sendMessage(ChatColor.GOLD + "You've been slain!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully slain!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("explode")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.explode")) {
                    if (t != null) {
                        World world = t.getWorld();
                        Location location = t.getLocation();

                        // Power 1.75 is well below the 4 used for TNT, so the blast is smaller but
                        // still damages the target and nearby blocks.
                        world.createExplosion(location, 1.75f);

                        t.sendMessage(ChatColor.GOLD + "Boom!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully exploded!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("exile")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.exile")) {
                    // A new Random is created on every call, and the offsets are drawn even when
                    // the target is not found.
                    Random rand = new Random();

                    // nextInt(1000) gives 0 to 999, so both offsets are never negative and exile
                    // only moves the target toward positive X and Z. For example, offsets 250 and
                    // 900 move a target at (100, 64, 100) to (350, 65, 1000).
                    int randX = rand.nextInt(1000);
                    int randZ = rand.nextInt(1000);

                    if (t != null) {
                        // Only 1 is added to Y, so the target keeps roughly their old height at
                        // the new X and Z.
                        Location location = t.getLocation().add(randX, 1, randZ);
                        t.teleport(location);

                        t.sendMessage(ChatColor.GOLD
                                + "You've been exiled to a new location!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully exiled!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("fakeop")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.fakeop")) {
                    if (t != null) {
                        // Sends only the target a gray italic line of the form "[sender: Opped
                        // target]", followed by a yellow "You are now op!". Nothing here changes
                        // the target's real operator status.
                        t.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + ChatColor.ITALIC +  sender.getName() + ": " + ChatColor.GRAY + ChatColor.ITALIC + "Opped " + t.getName() + "]");
                        t.sendMessage(ChatColor.YELLOW + "You are now op!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully fakeoped!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("fakedeop")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.fakedeop")) {
                    if (t != null) {
                        // Only a message is sent, and the target's operator status is not touched.
                        t.sendMessage(ChatColor.YELLOW + "You are not longer op!");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " was successfully deoped!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("creep")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.creep")) {
                    if (t != null) {
                        World world = t.getWorld();
                        Location loc = t.getLocation();

                        // The creeper spawns at the target's exact location, in the target's
                        // world.
                        world.spawnEntity(loc, EntityType.CREEPER);

                        t.sendMessage(ChatColor.GOLD + "SSSSSSSSSSSSSSSSSS...");
                        p.sendMessage(ChatColor.GOLD + t.getName()
                                + " successfully had a creeper spawned on them!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        if (commandLabel.equalsIgnoreCase("ptnt")) {
            Player t = args.length >= 1 ? p.getServer().getPlayer(args[0]) : null;
            if (args.length >= 1) {
                if (sender.hasPermission("troll.ptnt")) {
                    if (t != null) {
                        World world = t.getWorld();
                        Location loc = t.getLocation();

                        // The primed TNT is spawned at the target's location and explodes there
                        // once its fuse runs out.
                        world.spawnEntity(loc, EntityType.PRIMED_TNT);

                        t.sendMessage(ChatColor.GOLD + "Ka-Boom!");
                        p.sendMessage(ChatColor.GOLD
                                + t.getName()
                                + " successfully had primed TNT spawned on them!");
                    } else {
                        p.sendMessage(ChatColor.RED + "Player not found");
                    }
                } else {
                    p.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command dsiabled using permissions!" );
                }
            }
        }
        // Reached by every command, including ones that succeeded.
        return false;
    }
}
