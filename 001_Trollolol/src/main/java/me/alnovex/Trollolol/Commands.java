/*
 * Handles a set of prank commands on a Bukkit server, some of which appear to act on an online
 * player named by the first argument. A single onCommand method runs one block per command label,
 * and each block checks a permission node, then the argument count, then whether the target is
 * online. Only then does it act on the target and send a message to both the target and the
 * sender. Apart from the shared target lookup, the command blocks keep no state between calls.
 */
package me.alnovex.Trollolol;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Implements CommandExecutor so Bukkit can route commands to onCommand. The same instance serves
 * every label handled below.
 */
public class Commands implements CommandExecutor {

	/**
	 * Holds the plugin instance passed in at construction. Nothing in this class reads it.
	 */
	public Trollolol plugin;

	 public Commands(Trollolol instance) {
		 plugin = instance;
	 }
	 
	/**
	 * Every command block is a separate if rather than an else-if chain, and labels are compared
	 * ignoring case. Because the labels are all distinct, at most one block runs per call. The
	 * method always returns true, so Bukkit never prints the command's registered usage text, even
	 * after a syntax error or a permission failure.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		//Get the sender: a player, the console or a command block
		CommandSender player = sender;
		
		//Get the target player (none for commands without arguments)
		Player target = args.length > 0 ? Bukkit.getPlayerExact(args[0]) : null;
		
		//The help command
	    if (commandLabel.equalsIgnoreCase("thelp")){
	    	// Each command first checks its own troll.<name> permission node. A sender without it
	    	// gets the shared disabled message and nothing else happens.
	    	if (sender.hasPermission("troll.help")){
	    		if (args.length == 0){
			    	sender.sendMessage(ChatColor.GOLD + "=====================================================");
			    	sender.sendMessage(ChatColor.YELLOW + "                        Welcome to Trollolol v2.0!          ");
			    	sender.sendMessage(ChatColor.GREEN + "/confuse <target> To confuse the target");
			    	sender.sendMessage(ChatColor.GREEN + "/unconfuse <target> To unconfuse the target");
			    	sender.sendMessage(ChatColor.GREEN + "/smite <target> Smites the target");
			    	sender.sendMessage(ChatColor.GREEN + "/slap <target> Slaps the target");
			    	sender.sendMessage(ChatColor.GREEN + "/rocket <target> Launches the target in the air");
			    	sender.sendMessage(ChatColor.GREEN + "/slay <target> Kills the target");
			    	sender.sendMessage(ChatColor.GREEN + "/explode <target> Creats an explosion at the traget");
			    	sender.sendMessage(ChatColor.GREEN + "/exile <target> Teleports the target to a random location");
			    	sender.sendMessage(ChatColor.GREEN + "/fakeop <target> Fake ops the target");
			    	sender.sendMessage(ChatColor.GREEN + "/fakedeop <taget> Fake deops the target");
			    	sender.sendMessage(ChatColor.GREEN + "/creep <target> Spawns a creeper at the targets location");
			    	sender.sendMessage(ChatColor.GREEN + "/ptnt <target> Spawn primed TNT at the targets location");
			    	sender.sendMessage(ChatColor.GREEN + "/fjoin Says you joined the game to everyone online");
			    	sender.sendMessage(ChatColor.GREEN + "/fleave Says you left the game to everyone online");
			    	sender.sendMessage(ChatColor.GOLD + "=====================================================");
			    }
	    		// The help text is shown only with zero arguments. Any extra argument gets this
	    		// error instead, and the two checks cannot both match.
	    		if (args.length >= 1){
	    			sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /thelp");
	    		}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }	
	    //Confuse traget player
	    if (commandLabel.equalsIgnoreCase("confuse")){
	    	// The target was resolved before dispatch with getPlayerExact, which matches only an
	    	// online player whose name is spelled out in full. A partial or offline name leaves
	    	// target null and leads to "Player not found".
	    	if (sender.hasPermission("troll.confuse")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// Each effect lasts 1200 ticks, which is 60 seconds at Bukkit's 20 ticks
		    			// per second. Amplifier 1 is the second level, so for example JUMP gives
		    			// Jump Boost II.
		    			target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1200, 1));
		    			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 1));
		    			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 1200, 1));
		    			target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1));
		    			target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1200, 1));
		    			target.sendMessage(ChatColor.GOLD + "You've been potioned!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully potioned!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	} 
		    	// Zero arguments or more than one gets the syntax message. Exactly one argument is
		    	// handled by the block above, so each call gets exactly one outcome.
		    	if ((args.length > 1) || (args.length == 0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /confuse <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Unconfuse traget player
	    if (commandLabel.equalsIgnoreCase("unconfuse")){
	    	if (sender.hasPermission("troll.unconfuse")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// Removes all five effect types that confuse applies. This also clears any
		    			// of those effects the player had from other sources, such as potions they
		    			// drank.
		    			target.removePotionEffect(PotionEffectType.CONFUSION);
		    			target.removePotionEffect(PotionEffectType.SLOW);
		    			target.removePotionEffect(PotionEffectType.SLOW_DIGGING);
		    			target.removePotionEffect(PotionEffectType.BLINDNESS);
		    			target.removePotionEffect(PotionEffectType.JUMP);
		    			target.sendMessage(ChatColor.GOLD + "You've been unpotioned!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully unpotioned");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found!");
		    		}
		    		
		    	} 
		    	if ((args.length > 1) || (args.length == 0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /unconfuse <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Smite target play
	    if(commandLabel.equalsIgnoreCase("smite")){
	    	if (sender.hasPermission("troll.smite")){
		    	if (args.length == 1){
		    		if (target != null){
		    				World world = target.getWorld();
		                    Location loc = target.getLocation();
		                    
		                    // strikeLightningEffect plays the lightning visuals and sound only. It
		                    // deals no damage and starts no fire, so the target is unharmed.
		                    world.strikeLightningEffect(loc);
		                    
		                    target.sendMessage(ChatColor.GOLD + "Thou have been smited!");
		                    sender.sendMessage(ChatColor.GOLD+ target.getName() + " was smited!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	} 
		    	
		    	// Uses >= 2 where the other commands use > 1; for an int count the two tests match
		    	// the same cases.
		    	if ((args.length >= 2) || (args.length == 0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /smite <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Slap target play
	    if(commandLabel.equalsIgnoreCase("slap")){
	    	if (sender.hasPermission("troll.slap")){
		    	if (args.length == 1){
		    		if (target != null){
		    				// The starting value of 10 is always overwritten by one of the two
		    				// branches below.
		    				int nHealth = 10;
		    				// Health is a double and is truncated here. For example, 20.0 becomes
		    				// 14, 7.9 truncates to 7 and becomes 1, and 6.5 truncates to 6 and so
		    				// drops straight to 0, which kills the player.
		    				int oHealth = (int) target.getHealth();
		    				// Clamping at 0 keeps the value inside the range setHealth accepts,
		    				// since Bukkit throws on a negative health.
		    				if (oHealth <= 6){
		    					nHealth = 0;
		    				} else {
		    					nHealth = oHealth - 6;
		    				}
		    				target.setHealth(nHealth);
		    				target.sendMessage(ChatColor.GOLD + "You've been slapped!");
		    				player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully slapped!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	} 
		    	
		    	if ((args.length > 1) || (args.length == 0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /slap <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    
	    //Rocket target play
	    if (commandLabel.equalsIgnoreCase("rocket")){
	    	if (sender.hasPermission("troll.rocket")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// Puts the target 20 blocks straight up at the same X and Z. They then
		    			// fall back down under normal gravity.
		    			Location newloc = target.getLocation().add(0, 20, 0);
		    			target.sendMessage(ChatColor.GOLD + "Weeeeeeeeee!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully rocketed!");
		    			// Both messages are sent before the teleport, so they arrive even if the
		    			// teleport is refused.
		    			target.teleport(newloc);
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorret Syntax: /rocket <target>");
		    	}
	    }
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Slay target play
	    if (commandLabel.equalsIgnoreCase("slay")){
	    	if (sender.hasPermission("troll.slay")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// Setting health to 0.0 kills the target outright, whatever armour or
		    			// effects they have.
		    			target.setHealth(0.0);
		    			target.sendMessage(ChatColor.GOLD + "You've been slain!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully slain!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /slay <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Explode at target play
	    if (commandLabel.equalsIgnoreCase("explode")){
	    	if (sender.hasPermission("troll.explode")){
		    	if (args.length == 1){
		    		if (target != null){
		    			World world = target.getWorld();
		    			Location location = target.getLocation();
		    			// Explosion power 1.75F goes through the world's normal explosion handling
		    			// at the target's feet, so it can hurt nearby players and entities as well
		    			// as the target.
		    			world.createExplosion(location, 1.75F);
		    			
		    			target.sendMessage(ChatColor.GOLD + "Boom!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully exploded!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /explode <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	   
	    //Exile target play to random location
	    if (commandLabel.equalsIgnoreCase("exile")){
	    	if (sender.hasPermission("troll.exile")){
		    	if (args.length == 1){
		    		if (target != null){
		    			Random rand = new Random(); 
		    				// nextInt(1000) yields 0 to 999, so the offset only ever goes toward
		    				// positive X and positive Z. For example, randX 250 and randZ 999
		    				// moves the player by (+250, +1, +999).
		    				int randX = rand.nextInt(1000);
		    				int randZ = rand.nextInt(1000);
		    				// The Y offset is a fixed +1 from the current height. No check is made
		    				// for solid ground or for blocks at the new spot.
		    				Location location = target.getLocation().add(randX, 1, randZ);
		    				target.teleport(location);
		    				target.sendMessage(ChatColor.GOLD + "You've been exiled to a new location!");
		    				player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully exiled!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /exile <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Fake op a player
	    if (commandLabel.equalsIgnoreCase("fakeop")){
	    	if (sender.hasPermission("troll.fakeop")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// The text mimics the gray italic "[name: Opped player]" notice the server
		    			// shows to operators, using the sender's name. The target's operator
		    			// status is never changed; only these messages are sent.
		    			target.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + ChatColor.ITALIC + sender.getName() + ": " + ChatColor.GRAY + ChatColor.ITALIC + "Opped " + target.getName() + "]");
		    			target.sendMessage(ChatColor.YELLOW + "You are now op!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully fakeoped!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fakeop <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Fake deop a player
	    if (commandLabel.equalsIgnoreCase("fakedeop")){
	    	if (sender.hasPermission("troll.fakedeop")){
		    	if (args.length == 1){
		    		if (target != null){
		    			// Only sends the message. No operator status is read or changed.
		    			target.sendMessage(ChatColor.YELLOW + "You are no longer op!");
		    			player.sendMessage(ChatColor.GOLD + target.getName() + " was successfully deoped!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fakedeop <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    //Spawn a creeper on a player
	    if (commandLabel.equalsIgnoreCase("creep")){
	    	if (sender.hasPermission("troll.creep")){
		    	if (args.length == 1){
		    		if (target != null){
		    			World world = target.getWorld();
		                Location loc = target.getLocation();
		                
		                // The creeper spawns at the target's exact position and then behaves as a
		                // normal hostile creeper. The returned entity is not kept.
		                world.spawnEntity(loc, EntityType.CREEPER);
		                target.sendMessage(ChatColor.GOLD + "SSSSSSSSSSSSSSSSSS...");
		                player.sendMessage(ChatColor.GOLD + target.getName() + " successfully had a creeper spawned on them!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /creep <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    // Same shape as creep, but it spawns a lit TNT entity that goes off after its default
	    // fuse. It has no comment line in the listing above, unlike the other commands.
	    if (commandLabel.equalsIgnoreCase("ptnt")){
	    	if (sender.hasPermission("troll.ptnt")){
		    	if (args.length == 1){
		    		if (target != null){
		    			World world = target.getWorld();
		                Location loc = target.getLocation();
		                
		                // The TNT is placed at the target's feet. If the target moves away before
		                // the fuse runs out, the explosion happens where they used to stand.
		                world.spawnEntity(loc, EntityType.PRIMED_TNT);
		                target.sendMessage(ChatColor.GOLD + "Ka-Boom!");
		                player.sendMessage(ChatColor.GOLD + target.getName() + " successfully had primed TNT spawned on them!");
		    		}
		    		else {
		    			player.sendMessage(ChatColor.RED + "Player not found");
		    		}
		    	}
		    	if ((args.length > 1) || (args.length==0)){
		    		sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /ptnt <target>");
		    	}
	    	}
	    	else {
	    		player.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    // The fake join and leave commands take no target and use the sender's own name. They run
	    // only with zero arguments.
	    if(commandLabel.equalsIgnoreCase("fjoin")){
	    	if (sender.hasPermission("troll.fjoin")){
	    		if (args.length == 0){
    				// broadcastMessage sends this to every online player. The yellow "<name>
    				// joined the game." text imitates the server's own join notice, but no one
    				// actually joins.
    				Bukkit.broadcastMessage(ChatColor.YELLOW +  sender.getName() + " joined the game.");
	    		}
	    		if (args.length >= 1){
	    			sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fjoin");
	    		}
	    	}
	    	else {
	    		// Unlike the targeted commands, these two blocks send the disabled message through
	    		// sender directly; player refers to the same object either way.
	    		sender.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    if(commandLabel.equalsIgnoreCase("fleave")){
	    	if (sender.hasPermission("troll.fleave")){
	    		if (args.length == 0){
    				// Broadcasts a yellow leave notice with the sender's name; the sender stays
    				// online.
    				Bukkit.broadcastMessage(ChatColor.YELLOW +  sender.getName() + " left the game.");
	    		}
	    		if (args.length >= 1){
	    			sender.sendMessage(ChatColor.RED + "Incorrect Syntax: /fleave");
	    		}
	    	}
	    	else {
	    		sender.sendMessage(ChatColor.GREEN + "[Trollolol]" + ChatColor.LIGHT_PURPLE + " Command disabled using permissions!");
	    	}
	    }
	    
	    // Returning true for every label, including ones no block matched, tells Bukkit the
	    // command was handled.
	    return true;
	}
}
