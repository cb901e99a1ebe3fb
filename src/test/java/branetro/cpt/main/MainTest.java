/*
 * Drives the plugin end to end. start points standard output at a shared buffer and enables the
 * plugin once. run feeds script lines such as "P1 /pvp" to CraftServer.exec and returns what was
 * printed since the previous run. expect then checks that fragments of that text appear in order.
 * All tests share one server, its players and its bans, so each test uses its own player names.
 */
package branetro.cpt.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import branetro.cpt.util.CheatType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
	static final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		// Autoflush and UTF-8 let every println, § colour codes included, be read from the buffer
		// at once.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		CraftServer.start();
	}
	static String run(String... lines) throws Exception {
		for (String line : lines) CraftServer.exec(line);
		// Holding the buffer's lock keeps timer-thread output from landing between the read and
		// the reset, where it would be lost.
		synchronized (console) {
			String out = console.toString("UTF-8");
			console.reset();
			return out;
		}
	}
	static void expect(String out, String... parts) {
		int at = 0;
		for (String part : parts) {
			// Each search starts where the previous fragment began, so order matters: for "ab",
			// the parts "a","b" pass and "b","a" fail.
			at = out.indexOf(part, at);
			assertTrue(part + " in " + out, at >= 0);
		}
	}
	static boolean sees(String viewer, String seen) throws Exception {
		// Matches the bracketed list printed by the sees action; \b keeps V1 from matching V10.
		return run(viewer + " sees").matches("(?s).*" + viewer + " sees \\[[^\\]]*\\b" + seen + "\\b.*");
	}
	@Test
	public void pvpToggleStopsPlayerDamage() throws Exception {
		expect(run("join P1", "join P2", "P1 /pvp", "P1 hit P2", "P1 /pvp", "P1 hit P2"),
				"PvP is now §cdisabled", "P2 took no damage", "PvP is now §cenabled", "P2 took damage");
	}
	@Test
	public void tntToggleStopsExplosions() throws Exception {
		expect(run("join T1", "T1 /tnt", "T1 tnt", "T1 /tnt", "T1 tnt"),
				"TNTs are now §cdisabled", "TNT did not explode", "TNTs are now §cenabled", "TNT exploded");
	}
	@Test
	public void sameChatMessageTwiceIsBlocked() throws Exception {
		String out = run("join C1", "join C2", "C1 say hi", "C1 say HI", "C1 say ho");
		expect(out, "[C2] <C1> hi", "[C1] §cYou cannot say the same message twice!", "[C2] <C1> ho");
		assertFalse(out.contains("<C1> HI"));
	}
	@Test
	public void vanishHidesAndRepeatsActionBar() throws Exception {
		expect(run("join V1", "join V2", "V1 /vanish"), "Vanish is now §cenabled", "[V1] action bar: §aYou are invisible");
		assertFalse(sees("V2", "V1"));
		// Text printed by scheduled tasks during the sleep stays in the buffer, so the next run
		// returns it ahead of the disable message.
		Thread.sleep(1100);
		expect(run("V1 /vanish"), "[V1] action bar", "Vanish is now §cdisabled");
		assertTrue(sees("V2", "V1"));
	}
	@Test
	public void vanishHoldsForLaterJoinsAndEndsOnQuit() throws Exception {
		run("join W1", "W1 /vanish", "join W2");
		assertFalse(sees("W2", "W1"));
		// After quitting and rejoining, W1 is visible again, and /vanish then turns vanish on
		// rather than off.
		run("quit W1", "join W1");
		assertTrue(sees("W2", "W1"));
		expect(run("W1 /vanish"), "Vanish is now §cenabled");
	}
	@Test
	public void banMenuBansTellsAndKicks() throws Exception {
		// Only Mod is an operator, so Mod gets the ban notice and Judge does not.
		run("join Judge", "join Mod", "op Mod", "join TheVeryBadPlayer", "join Bad2", "join Bad3");
		String out = run("Judge /ban TheVeryBadPlayer", "Judge click 0");
		expect(out, "[Judge] opens Ban Menu for §cTheVeryBadPlayer", "slot 3: STAINED_CLAY §cInsulting [§7Bans TheVeryBadPlayer for 3 days.]",
				"[Mod] §cTheVeryBadPlayer §7was banned by §cJudge §7for §c30 §7days: §fHacking",
				"[TheVeryBadPlayer] kicked: §cYou are banned for 30 days by Judge: §fHacking");
		assertFalse(out.contains("slot 4") || out.contains("[Judge] §cTheVeryBadPlayer"));
		// With -s only Judge is told; with -b, below, both Judge and Mod are.
		out = run("Judge /ban Bad2 -s", "Judge click 2");
		expect(out, "[Judge] §cBad2 §7was banned by §cJudge §7for §c1 §7days: §fSpamming in chat", "[Bad2] kicked");
		assertFalse(out.contains("[Mod] §cBad2"));
		expect(run("Judge /ban Bad3 -b", "Judge click 3"), "[Judge] §cBad3", "[Mod] §cBad3", "[Bad3] kicked");
		// The refusal shows the time left, just under the 30 days set moments before.
		expect(run("join TheVeryBadPlayer"), "TheVeryBadPlayer was refused: §cYou are banned for 30 days by Judge: §fHacking §7(29d 23h");
		// A ban with no expiry, made outside the menu, must keep the default refusal text; any
		// handler exception would be printed and fail the check below.
		CraftServer.server.addBan("Forever", "Griefing", null, "Judge");
		out = run("join Forever");
		expect(out, "Forever was refused: You are banned from this server!");
		assertFalse(out.contains("Exception"));
	}
	@Test
	public void cheatDetectionBansAndKicks() throws Exception {
		run("join Cheater");
		Main.cheatDetectionBan(CraftServer.player("Cheater"), CheatType.FLY);
		expect(run("join Cheater"), "[Cheater] kicked: §cYou are banned for 7 days by Cheat Detection System: §fFlying",
				"Cheater was refused: §cYou are banned for 7 days");
	}
	@Test
	public void wrongCommandsShowUsage() throws Exception {
		expect(run("join E1", "/pvp", "/ban E1", "E1 /ban", "E1 /ban Nobody"), "[CONSOLE] /pvp",
				"[CONSOLE] /ban <player> [-s|-b]", "[E1] /ban <player>", "[E1] §cCan't find player Nobody.");
	}
	@Test
	public void emptyClickOrClosedMenuBansNobody() throws Exception {
		// Clicking an empty slot or closing the menu must ban nobody, so E3 can rejoin.
		run("join E2", "join E3", "E2 /ban E3", "E2 click 5", "E2 /ban E3", "E2 close", "quit E3");
		expect(run("join E3"), "E3 joined");
	}
}
