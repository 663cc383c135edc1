/*
 * Bukkit plugin entry point that, when the server enables it, binds fifteen command names to
 * executors, each a separate Commands instance given this plugin, so all command handling happens
 * in Commands.
 */
package me.alnovex.Trollolol;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Trollolol extends JavaPlugin {

	//Static plugin instance field
	public static Trollolol plugin;
	
	//Plugin logger
	public final Logger logger = Logger.getLogger("Trollolol");
	
	//Actions to be done on enable
	public void onEnable(){
		
		// Bukkit's getCommand returns null for a name not declared in the plugin's description
		// file, so every name below must be declared there or enabling fails with a
		// NullPointerException.
		getCommand("thelp").setExecutor(new Commands(this));
		getCommand("confuse").setExecutor(new Commands(this));
		getCommand("unconfuse").setExecutor(new Commands(this));
		getCommand("smite").setExecutor(new Commands(this));
		getCommand("slap").setExecutor(new Commands(this));
		getCommand("rocket").setExecutor(new Commands(this));
		getCommand("slay").setExecutor(new Commands(this));
		getCommand("explode").setExecutor(new Commands(this));
		getCommand("exile").setExecutor(new Commands(this));
		getCommand("fakeop").setExecutor(new Commands(this));
		getCommand("fakedeop").setExecutor(new Commands(this));
		getCommand("creep").setExecutor(new Commands(this));
		getCommand("ptnt").setExecutor(new Commands(this));
		getCommand("fjoin").setExecutor(new Commands(this));
		getCommand("fleave").setExecutor(new Commands(this));
		
	}
	//Actions on disable
	public void onDisable(){
		
	}
	
}
