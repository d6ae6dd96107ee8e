/*
 * Drives the plug-in through the stub Server: before each test a new Server loads and enables it
 * while System.out is captured. run feeds console lines and returns only the text printed since
 * its previous call. cannon lays out blocks around a button with setblock lines and presses it.
 * The tests match the printed block changes, sounds, spawns and velocities exactly, so any change
 * in what the plug-in or the stubs print breaks them.
 */
package it.rennera.cpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.rennera.cpower.commands.info;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the plug-in in the stand-in server, as its main loads it, through console lines. */
public class CPowerTest {
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private int seen;
	private String enabled;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// With no lines, run only collects what loading and enabling printed, and moves seen past
		// it.
		enabled = run();
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		for (String line : lines)
			server.console(line);
		// The whole buffer is decoded each time; e.g. with seen at 40 and 55 characters now, added
		// holds the last 15.
		String all = out.toString("UTF-8"), added = all.substring(seen);
		seen = all.length();
		return added;
	}

	/** Builds a cannon with its button at (x, 64, z) facing (dx, dz), and presses the button. */
	private String cannon(int x, int z, int dx, int dz, String ammo) throws Exception {
		// Each entry is steps along (dx, dz), height offset from 64 and material: button at step
		// 0, ammo at step 3; e.g. "1 -1 WOOD" at x 10, z 10 facing (1, 0) becomes setblock 11 63
		// 10 WOOD.
		String[] blocks = { "1 0 WOOD", "2 0 WOOD", "1 -1 WOOD", "0 -1 WOOD", "3 0 " + ammo, "0 0 STONE_BUTTON" };
		for (String block : blocks) {
			String[] b = block.split(" ");
			int n = Integer.parseInt(b[0]);
			run("setblock " + (x + n * dx) + " " + (64 + Integer.parseInt(b[1])) + " " + (z + n * dz) + " " + b[2]);
		}
		// Only the press's output comes back, since run already took each setblock line.
		return run("press " + x + " 64 " + z);
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertEquals(cpower.prefix + ChatColor.GREEN + "is enable\n", enabled);
		// console only answers false for stop; the plug-in is disabled by the stop call after it.
		assertFalse(server.console("stop"));
		server.stop();
		assertEquals(cpower.prefix + ChatColor.RED + "is disable\n", run());
		assertEquals(null, cpower.getPlugin());
	}

	@Test
	public void answersCommands() throws Exception {
		info info = new info();
		assertEquals("[player] " + info.header + "\n[player] " + info.help_item + "/cpower about\n[player] " + info.help_item
				+ "/cpower test\n[player] " + info.footer + "\n", run("/cpower"));
		assertEquals("[player] " + cpower.prefix + ChatColor.YELLOW + " - " + ChatColor.DARK_PURPLE + "Acme(TM) Software\n[player] "
				+ ChatColor.GOLD + "Version: " + ChatColor.YELLOW + "1.0\n", run("/cpower about"));
		assertEquals("", run("/cpower test", "/cpower create"));
		assertEquals("Unknown command\n", run("/nosuch"));
	}

	@Test
	public void firesInEveryDirection() throws Exception {
		run("op");
		int[][] directions = { { 1, 0 }, { -1, 0 }, { 0, -1 }, { 0, 1 } };
		for (int i = 0; i < 4; i++) {
			// Cannons sit 40 apart on x; e.g. i 1 puts the button at 50 facing -x, the ammo at 47
			// and the shell at 46.
			int x = 10 + 40 * i, dx = directions[i][0], dz = directions[i][1];
			String shell = String.format("%d.00 64.00 %d.00", x + 4 * dx, 10 + 4 * dz);
			// Expected order: shell spawned one block past the ammo, ammo set to AIR, explosion
			// sound at the shell, then its velocity.
			Matcher fired = Pattern.compile("spawn falling STONE at " + shell + "\nset " + (x + 3 * dx) + " 64 " + (10 + 3 * dz)
					+ " AIR\nsound EXPLODE at " + shell + "\nfalling STONE velocity (\\S+) (\\S+) (\\S+)\n")
					.matcher(cannon(x, 10, dx, dz, "IRON_BLOCK"));
			assertTrue(fired.matches());
			// Velocity projected on the facing; e.g. dx -1 with x velocity -1.5 gives 1.5.
			double forward = Double.parseDouble(fired.group(1)) * dx + Double.parseDouble(fired.group(3)) * dz;
			double up = Double.parseDouble(fired.group(2));
			assertTrue(forward >= 1 && forward <= 2 && up >= 0.5 && up <= 1.5);
		}
	}

	@Test
	public void refusesFizzesAndIgnores() throws Exception {
		assertEquals("[player] " + cpower.prefix + ChatColor.YELLOW + "You are not allow to use CPowers.\n",
				cannon(10, 10, 1, 0, "IRON_BLOCK"));
		run("op");
		// With AIR as ammo only a fizz sounds, at the player's location (0, 64, 0).
		assertEquals("sound FIZZ at 0.00 64.00 0.00\n", cannon(50, 10, 1, 0, "AIR"));
		// A lone button and a pressed non-button block must print nothing beyond the setblock
		// lines stripped here.
		assertEquals("", run("setblock 90 64 10 STONE_BUTTON", "setblock 10 64 10 WOOD", "press 90 64 10", "press 10 64 10")
				.replaceAll("set .*\n", ""));
	}

	@Test
	public void shellExplodesWhereItLands() throws Exception {
		run("op");
		cannon(10, 10, 1, 0, "IRON_BLOCK");
		Matcher landed = Pattern.compile("falling STONE landed at ((\\S+) \\S+ \\S+)\nexplosion at \\1 power 1.0\n").matcher(run("tick 200"));
		assertTrue(landed.matches());
		// The shell starts at x 14 and is fired along +x, so a landing past 14 means it flew
		// forward.
		assertTrue(Double.parseDouble(landed.group(2)) > 14);

		server.world.spawnFallingBlock(new Location(server.world, 0, 5, 0), Material.WOOD, (byte) 0);
		assertEquals("spawn falling WOOD at 0.00 5.00 0.00\nfalling WOOD landed at 0.00 0.07 0.00\nset 0 0 0 WOOD\n", run("tick 200"));

		Bukkit.getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void cancel(EntityChangeBlockEvent event) {
				event.setCancelled(true);
			}
		}, cpower.getPlugin());
		server.world.spawnFallingBlock(new Location(server.world, 0, 5, 0), Material.STONE, (byte) 0);
		// It stops at 1.14 because the WOOD now at 0 0 0 blocks it; with the change cancelled,
		// nothing is set and no explosion follows.
		assertEquals("spawn falling STONE at 0.00 5.00 0.00\nfalling STONE landed at 0.00 1.14 0.00\n", run("tick 200"));
	}
}
