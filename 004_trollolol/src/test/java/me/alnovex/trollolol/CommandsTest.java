/*
 * Puts the plugin that the test classpath's plugin.yml names into the Server stub and checks each
 * command by what players are sent and by the health, position, potion effects and world entries
 * it leaves. Before every test alice joins as an operator and bob without permissions, then the
 * plugin loads and is enabled. Other tests capture the log lines of enabling and disabling a
 * second server, page through the two-page help, and give bob one permission to lift a refusal.
 */
package me.alnovex.trollolol;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {

	/**
	 * Fresh for each test, as JUnit makes a new instance per test; constructing it aims the Bukkit
	 * static calls at it.
	 */
	private final Server server = new Server();
	private Player alice;
	private Player bob;

	@BeforeEach
	void start() throws Exception {
		alice = server.join("alice");
		alice.setOp(true);
		bob = server.join("bob");
		server.load(getClass().getClassLoader());
	}

	@Test
	void logsEnableAndDisable() throws Exception {
		List<String> logged = new ArrayList<>();
		Logger minecraft = Logger.getLogger("Minecraft");
		// Set only now, so the first server's enable line, logged during setup, is left out;
		// List.add returns true, so records still pass.
		minecraft.setFilter(record -> logged.add(record.getMessage()));
		Server another = new Server();
		another.load(getClass().getClassLoader());
		// disable calls onDisable on every plugin this server loaded and then forgets them.
		another.disable();
		// The named logger is shared across the JVM, so its filter is reset before the assertion
		// can fail.
		minecraft.setFilter(null);
		assertEquals(List.of("Trollolol1.0 has been enabled", "Trollololversion 1.0 has been disabled"), logged);
	}

	@Test
	void helpShowsPageOneThenPageTwo() {
		server.dispatch(alice, "/troll");
		assertEquals(11, alice.messages.size());
		assertEquals(YELLOW + "                        Welcome to Trollolol v1.0!          ", alice.messages.get(1));
		assertEquals(AQUA + "Type /troll 2 to see the next page.", alice.messages.get(10));
		// Clearing first means the 8 counted next are page two's lines only.
		alice.messages.clear();
		server.dispatch(alice, "/troll 2");
		assertEquals(8, alice.messages.size());
		assertEquals(List.of("", GOLD + "=====================================================", DARK_RED + "Page 2 out of 2"),
				alice.messages.subList(0, 3));
	}

	@Test
	void confuseThenUnconfuse() {
		server.dispatch(alice, "/confuse bob");
		assertEquals(List.of(new PotionEffect(PotionEffectType.CONFUSION, 1200, 1), new PotionEffect(PotionEffectType.SLOW, 1200, 1),
				new PotionEffect(PotionEffectType.SLOW_DIGGING, 1200, 1), new PotionEffect(PotionEffectType.BLINDNESS, 1200, 1),
				new PotionEffect(PotionEffectType.JUMP, 1200, 1)), List.copyOf(bob.effects.values()));
		// The console sender passes every permission check and prints its replies on the server
		// console, so alice never sees the unconfuse confirmation.
		server.dispatch(server.getConsoleSender(), "/unconfuse bob");
		assertTrue(bob.effects.isEmpty());
		assertEquals(List.of(GOLD + "You've been potioned!", GOLD + "You've been unpotioned!"), bob.messages);
		assertEquals(List.of(GOLD + "bob was successfully potioned!"), alice.messages);
	}

	@Test
	void smiteExplodeCreepAndPtntHappenAtTheTarget() {
		bob.teleport(new Location(bob.getWorld(), 5, 70, -3));
		for (String command : List.of("/smite bob", "/explode bob", "/creep bob", "/ptnt bob")) {
			server.dispatch(alice, command);
		}
		// Each entry names bob's position after the teleport, 5.0 70.0 -3.0, and they follow
		// dispatch order; smite is expected to call strikeLightning.
		assertEquals(List.of("lightning strike at 5.0 70.0 -3.0", "explosion of power 1.75 at 5.0 70.0 -3.0",
				"spawned CREEPER at 5.0 70.0 -3.0", "spawned PRIMED_TNT at 5.0 70.0 -3.0"), bob.getWorld().happened);
		assertEquals(List.of(GOLD + "You have been smited!", GOLD + "Boom!", GOLD + "SSSSSSSSSSSSSSSSSS...", GOLD + "Ka-Boom!"), bob.messages);
		assertEquals(GOLD + "bob was successfully smited!", alice.messages.get(0));
	}

	@Test
	void slapTakesSixHealthAndKillsAtSixOrLessAndSlayKills() {
		server.dispatch(alice, "/slap bob");
		// A slap takes 6 off the starting 20; from 6 the next slap gives 0.
		assertEquals(14, bob.getHealth());
		bob.setHealth(6);
		server.dispatch(alice, "/slap bob");
		assertEquals(0, bob.getHealth());
		bob.setHealth(20);
		server.dispatch(alice, "/slay bob");
		assertEquals(0, bob.getHealth());
		assertEquals(List.of(GOLD + "You've been slapped!", GOLD + "You've been slapped!", GOLD + "You've been slain!"), bob.messages);
		assertEquals(GOLD + "bob was successfully slain!", alice.messages.get(2));
	}

	@Test
	void rocketLiftsAndExileMovesAway() {
		server.dispatch(alice, "/rocket bob");
		// From the join point 0 64 0, rocket adds 20 to Y.
		assertEquals("0.0 84.0 0.0", bob.getLocation().toString());
		server.dispatch(alice, "/exile bob");
		Location exiled = bob.getLocation();
		// Exile is expected to set Y to 85 and pick X and Z from [0, 1000).
		assertEquals(85.0, exiled.getY());
		assertTrue(exiled.getX() >= 0 && exiled.getX() < 1000 && exiled.getZ() >= 0 && exiled.getZ() < 1000);
		assertEquals(List.of(GOLD + "Weeeeeeeeee!", GOLD + "You've been exiled to a new location!"), bob.messages);
	}

	@Test
	void fakeopAndFakedeopOnlySendLines() {
		server.dispatch(alice, "/fakeop bob");
		server.dispatch(alice, "/fakedeop bob");
		assertEquals(List.of(GRAY + "" + ITALIC + "[" + ITALIC + "alice: " + GRAY + ITALIC + "Opped bob]", YELLOW + "You are now op!",
				YELLOW + "You are not longer op!"), bob.messages);
		assertEquals(List.of(GOLD + "bob was successfully fakeoped!", GOLD + "bob was successfully deoped!"), alice.messages);
	}

	@Test
	void refusals() {
		// Without op or any permission, bob is refused and alice's health stays 20.
		server.dispatch(bob, "/slay alice");
		assertEquals(List.of(GREEN + "[Trollolol]" + LIGHT_PURPLE + " Command dsiabled using permissions!"), bob.messages);
		assertEquals(20, alice.getHealth());
		server.dispatch(alice, "/slap carol");
		// The unknown name gets one reply and the bare "/slap" none, so alice's list has one line.
		server.dispatch(alice, "/slap");
		assertEquals(List.of(RED + "Player not found"), alice.messages);
		assertEquals(20, bob.getHealth());
		// Adding troll.explode makes hasPermission true for that node only, so bob may now explode
		// alice.
		bob.permissions.add("troll.explode");
		server.dispatch(bob, "/explode alice");
		// Index 1, as index 0 is the /slay refusal.
		assertEquals(GOLD + "alice was successfully exploded!", bob.messages.get(1));
	}
}
