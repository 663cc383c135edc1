/*
 * Bukkit plugin that adds permission-gated chat commands that apply effects to an online player
 * named as the first argument. Enabling and disabling only log the plugin's name and version. All
 * command handling happens in onCommand, which resolves the target once and then tests the command
 * label against each known name in turn. Each command branch checks a "troll.<name>" permission,
 * acts only when exactly one argument is given, and replies to the sender with a success, "Player
 * not found", syntax or permission message.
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

public class Commands extends JavaPlugin {
    
public static Commands plugin;
    /**
     * Writes to the shared server logger named "Minecraft", not a plugin-specific logger, so these
     * lines appear among the server's own log output.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static Location location;

    
public void onEnable() {
      PluginDescriptionFile pdfFile = this.getDescription();
      // The name and version are joined with no separator, unlike the disable message, which puts
      // "version " between them.
      this.logger.info( pdfFile.getName() + pdfFile.getVersion() + 
    		  " has been enabled" );
   }
   public void onDisable() {
      PluginDescriptionFile pdfFile = this.getDescription();
      this.logger.info( pdfFile.getName() + "version " + pdfFile.getVersion() + 
    		  " has been disabled" );
   }
   
   public boolean onCommand(CommandSender sender, Command cmd, 
		   String commandLabel, String[] args) {
	   
	   // The sender may be the console as well as a player; it is only used to send replies, so
	   // any sender type works here.
	   CommandSender player = sender;
	   // The target is looked up once, before any label is tested. It stays null when no argument
	   // is given or when the server's getPlayer lookup finds no online match for args[0].
	   Player targetPlayer = args.length > 0 ? player.getServer().getPlayer(args[0]) : null;
	   
	   // Each command is a separate if rather than an else-if chain. Since the labels differ, at
	   // most one block runs per call.
	   if (commandLabel.equalsIgnoreCase("thelp")) {
		   if (sender.hasPermission("troll.help")) {
			   // With one argument only the syntax error is sent. With two the error comes from
			   // the check below, and with three or more nothing at all is sent.
			   if (args.length == 1) { 
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax!");    
			   }
			   if (args.length == 0) {
				   sender.sendMessage(ChatColor.GOLD + 
						   "=====================================================");
				   sender.sendMessage(ChatColor.YELLOW + 
						   "                        Welcome to Trollolol v1.5!          ");
				   sender.sendMessage(ChatColor.GREEN + "/confuse <target>"
						   + " To confuse the target");
				   sender.sendMessage(ChatColor.GREEN + "/unconfuse <target>"
						   + " To unconfuse the target");
				   sender.sendMessage(ChatColor.GREEN + "/smite <target>"
						   + " Smites the target");
				   sender.sendMessage(ChatColor.GREEN + "/slap <target>"
						   + " Slaps the target");
				   sender.sendMessage(ChatColor.GREEN + "/rocket <target>"
						   + " Launches the target in the air");
				   sender.sendMessage(ChatColor.GREEN + "/slay <target>"
						   + " Kills the target");
				   sender.sendMessage(ChatColor.GREEN + "/explode <target>"
						   + " Creats an explosion at the traget");
				   sender.sendMessage(ChatColor.GREEN + "/exile <target>"
						   + " Teleports the target to a random location");
				   sender.sendMessage(ChatColor.GREEN + "/fakeop <target>"
						   + " Fake ops the target");
				   sender.sendMessage(ChatColor.GREEN + "/fakedeop <taget>"
						   + " Fake deops the target");
				   sender.sendMessage(ChatColor.GREEN + "/creep <target>"
						   + " Spawns a creeper at the targets location");
				   sender.sendMessage(ChatColor.GREEN + "/ptnt <target>"
						   + " Spawn primed TNT at the targets location");
				   sender.sendMessage(ChatColor.GOLD + 
						   "=====================================================");
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax!");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
				}
		   }
	   // Every command block below follows the same shape: permission check, then exactly one
	   // argument to act, then exactly two (or two or more in some blocks) for a syntax error.
	   // With zero arguments nothing is sent.
	   if (commandLabel.equalsIgnoreCase("confuse")) {
		   if (sender.hasPermission("troll.confuse")) {
			   if (args.length == 1) {
				   // Repeats the same name lookup that filled targetPlayer, so targetPlayer is
				   // only dereferenced after this lookup has found an online player.
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // Each effect lasts 1200 ticks, which is 60 seconds at the normal 20 ticks
					   // per second. Amplifier 1 is the second level of the effect.
					   targetPlayer.addPotionEffect(new PotionEffect(
			    			   PotionEffectType.CONFUSION, 1200, 1));
			    	   targetPlayer.addPotionEffect(new PotionEffect(
			    			   PotionEffectType.SLOW, 1200, 1));
			    	   targetPlayer.addPotionEffect(new PotionEffect(
			    			   PotionEffectType.SLOW_DIGGING, 1200, 1));
			    	   targetPlayer.addPotionEffect(new PotionEffect(
			    			   PotionEffectType.BLINDNESS, 1200, 1));
			    	   targetPlayer.addPotionEffect(new PotionEffect(
			    			   PotionEffectType.JUMP, 1200, 1));
			    	   targetPlayer.sendMessage(ChatColor.GOLD +
			    			   "You've been potioned!");
			    	   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() + 
			    			   " was successfully potioned!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
		   }
				   if (args.length == 2) {
					   sender.sendMessage(ChatColor.RED + 
							   "Incorrect Syntax: /confuse <target>");
				   }
		   } else {
		    	  
		    	   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
		    			   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		       }
	   }   
	   if (commandLabel.equalsIgnoreCase("unconfuse")) {
		  
		   if (sender.hasPermission("troll.unconfuse")) {
			   if (args.length == 1) {
				   // Removes exactly the five effect types that confuse adds, whatever their
				   // source or remaining time.
				   if (player.getServer().getPlayer(args[0]) != null) {
					   targetPlayer.removePotionEffect(PotionEffectType.CONFUSION);
					   targetPlayer.removePotionEffect(PotionEffectType.SLOW);
					   targetPlayer.removePotionEffect(PotionEffectType.SLOW_DIGGING);
					   targetPlayer.removePotionEffect(PotionEffectType.BLINDNESS);
					   targetPlayer.removePotionEffect(PotionEffectType.JUMP);
					   targetPlayer.sendMessage(ChatColor.GOLD + "You've been unpotioned!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully unpotioned");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found!");
				   }
			   }
			   // Unlike most other blocks, this uses >= 2, so three or more arguments also get the
			   // syntax message.
			   if (args.length >= 2) {
				   sender.sendMessage(ChatColor.RED 
						   + "Incorrect Syntax: /unconfuse <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" 
			   + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   if (commandLabel.equalsIgnoreCase("smite")) {
		  
		   if (sender.hasPermission("troll.smite")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   World world = targetPlayer.getWorld();
					   Location loc = targetPlayer.getLocation();
					   // Lightning strikes the block position the target stands on at the moment
					   // of the command.
					   world.strikeLightning(loc);
					   targetPlayer.sendMessage(ChatColor.GOLD + "Thou have been smited!");
					   sender.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was smited!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length >= 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /smite <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   if (commandLabel.equalsIgnoreCase("slap"))  {
		   if (sender.hasPermission("troll.slap")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // The starting value of 10 is replaced on both branches below. Health is
					   // reduced by 6 and clamped at 0. For example, 20 becomes 14, 7 becomes 1,
					   // and 5 becomes 0.
					   int nHealth = 10; 
					   int oHealth = targetPlayer.getHealth();
					   if (oHealth <= 6) {
						   nHealth = 0;
					   } else {
						   nHealth = (oHealth - 6);
					   }
					   // A result of 0 means the slap can kill a target whose health is 6 or
					   // lower.
					   targetPlayer.setHealth(nHealth);
					   targetPlayer.sendMessage(ChatColor.GOLD + "You've been slapped!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully slapped!");
								   
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /slap <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   } 
	   if (commandLabel.equalsIgnoreCase("rocket")) {
		   if (sender.hasPermission("troll.rocket")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // The new position is the current one raised 20 blocks, with the same x and
					   // z. The player then falls back down, taking any fall damage the game
					   // applies.
					   Location newloc = targetPlayer.getLocation().add(0, 20, 0);
					   targetPlayer.sendMessage(ChatColor.GOLD + "Weeeeeeeeee!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() +
							   " was successfully rocketed!");
					   // Both chat messages are sent before the teleport, so the target sees
					   // "Weeeeeeeeee!" before being moved.
					   targetPlayer.teleport(newloc);
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorret Syntax: /rocket <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" 
			   + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
					   
		   }
	   } 
	   
	   if (commandLabel.equalsIgnoreCase("slay")) {
		   if (sender.hasPermission("troll.slay")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // Setting health to 0 kills the player directly, no matter what armour or
					   // effects they have.
					   targetPlayer.setHealth(0);
					   targetPlayer.sendMessage(ChatColor.GOLD + "You've been slain!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully slain!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /slay <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   
	   
	   if (commandLabel.equalsIgnoreCase("explode")) {
		  
		   if (sender.hasPermission("troll.explode")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   World world = targetPlayer.getWorld();
					   Location location = targetPlayer.getLocation();
					   // Creates an explosion of power 1.75 at the target's location through the
					   // world's createExplosion method.
					   world.createExplosion(location, 1.75F);
					   targetPlayer.sendMessage(ChatColor.GOLD + "Boom!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully exploded!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /explode <target>");
			   }		   
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" +
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
				   
		   } 	   
	  
	   }
	   
	   if (commandLabel.equalsIgnoreCase("exile")) {
		   if (sender.hasPermission("troll.exile")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // A new Random is created on each use and is not seeded here.
					   Random rand = new Random();
					   // Each offset is between 0 and 999, so the target only moves toward
					   // positive x and z. For example, from (100, 64, -50) with rolls 250 and
					   // 900, the target goes to (350, 65, 850).
					   int randX = rand.nextInt(1000);
					   int randZ = rand.nextInt(1000);
					   // Raises y by one block above the original height. The height is not
					   // adjusted to the ground at the new x and z.
					   Location location = targetPlayer.getLocation().add(randX, 1, randZ);
					   targetPlayer.teleport(location);
					   targetPlayer.sendMessage(ChatColor.GOLD + 
							   "You've been exiled to a new location!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully exiled!");
					   
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /exile <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   if (commandLabel.equalsIgnoreCase("fakeop")) {
		   if (sender.hasPermission("troll.fakeop")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // Only chat text is sent: a grey italic line in the form "[sender: Opped
					   // target]", followed by a yellow notice. The target's operator status is
					   // not changed.
					   targetPlayer.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC 
							   + "[" + ChatColor.ITALIC + sender.getName() + ": " + ChatColor.GRAY 
							   + "" + ChatColor.ITALIC + "Opped "  + targetPlayer.getName() + 
							   "]");
					   targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully fakeoped!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fakeop <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   if (commandLabel.equalsIgnoreCase("fakedeop")) {
		   if (sender.hasPermission("troll.fakedeop")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   // Like fakeop, this sends only a message and leaves the target's real
					   // operator status as it is.
					   targetPlayer.sendMessage(ChatColor.YELLOW + "You are no longer op!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " was successfully deoped!");
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fakedeop <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   if (commandLabel.equalsIgnoreCase("creep")) {
		   if (sender.hasPermission("troll.creep")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   World world = targetPlayer.getWorld();
					   Location loc = targetPlayer.getLocation();
					   // The creeper spawns at the target's exact location in the target's own
					   // world.
					   world.spawnEntity(loc, EntityType.CREEPER);
					   targetPlayer.sendMessage(ChatColor.GOLD + "SSSSSSSSSSSSSSSSSS...");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " successfully had a creeper spawned on them!" );
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /creep <target>");
			   }
		   } else {
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" + 
					   ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   
	   if (commandLabel.equalsIgnoreCase("ptnt")) {
		   if (sender.hasPermission("troll.ptnt")) {
			   if (args.length == 1) {
				   if (player.getServer().getPlayer(args[0]) != null) {
					   World world = targetPlayer.getWorld();
					   Location loc = targetPlayer.getLocation();
					   // The entity spawned is TNT that is already lit, so it explodes after the
					   // game's normal fuse time with no further action needed.
					   world.spawnEntity(loc, EntityType.PRIMED_TNT);
					   targetPlayer.sendMessage(ChatColor.GOLD + "Ka-Boom!");
					   player.sendMessage(ChatColor.GOLD + targetPlayer.getName() 
							   + " successfully had primed TNT spawned on them!" );
				   } else {
					   player.sendMessage(ChatColor.RED + "Player not found");
				   }
			   }
			   if (args.length == 2) {
				   sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /ptnt <target>");
			   }
		   } else {
			   // Every command's permission denial uses the same text, so the reply does not say
			   // which permission was missing.
			   player.sendMessage(ChatColor.GREEN + "[Trollolol]" 
			   + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
		   }
	   }
	   
	   // Every path, including successful commands, reaches this line, so the method returns false
	   // for every command.
	   return false;
   }
}
