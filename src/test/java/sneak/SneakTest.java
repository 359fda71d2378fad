/*
 * Starts the plugin through Bukkit.start and checks it by the chat lines it prints and the
 * scoreboard teams it leaves. Before each test the static sneak_player set is emptied, output is
 * captured, and the server restarts in a fresh temp folder, which enables the plugin again. type
 * feeds command lines as if the named sender typed them, and returns only what those lines
 * printed.
 */
package sneak;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scoreboard.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import sneak.board.SneakBoard;
import sneak.command.SneakCommand;
import sneak.enums.SneakMessage;
import sneak.main.Sneak;

class SneakTest {
	
	/**
	 * Bukkit's KnownPlayer puts the player's name in brackets before each message; the rest is the
	 * plugin's default prefix.
	 */
	static final String ALICE = "[alice] §eSneak> §7";
	
	@TempDir
	File folder;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	
	@BeforeEach
	void start() throws Exception {
		// sneak_player is static, so without this it would keep members from the previous test.
		SneakBoard.sneak_player.clear();
		// Autoflush with UTF-8, so toString("UTF-8") decodes the § colour codes correctly.
		Bukkit.out = new PrintStream(printed, true, "UTF-8");
		Bukkit.start(folder);
	}
	
	String type(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) Bukkit.type(line);
		return printed.toString("UTF-8");
	}
	
	@Test
	void enable() {
		assertTrue(Bukkit.getPluginCommand("sneak").getExecutor() instanceof SneakCommand);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(folder, "plugins/Sneak/config"));
		for (SneakMessage message : SneakMessage.values()) assertEquals(message.getText(), config.getString(message.getPath()));
	}
	
	@Test
	void toggleSneaking() throws Exception {
		assertEquals(ALICE + "Sneaking enabled\n", type("alice sneak toggle"));
		Team team = Bukkit.teams.get("sneak_players");
		// alice is the only player the server knows, so the team holds exactly her.
		assertArrayEquals(Bukkit.getOfflinePlayers(), team.getPlayers().toArray());
		assertEquals(NameTagVisibility.NEVER, team.getNameTagVisibility());
		// The subcommand still matches in upper case.
		assertEquals(ALICE + "Sneaking disabled\n", type("alice sneak TOGGLE"));
		assertTrue(team.getPlayers().isEmpty());
	}
	
	@Test
	void askTheState() throws Exception {
		assertEquals(ALICE + "Disabled\n", type("alice sneak state"));
		type("alice sneak toggle");
		assertEquals(ALICE + "Enabled\n[bob] §eSneak> §7Disabled\n", type("alice sneak state", "bob sneak state"));
	}
	
	@Test
	void wrongUsage() throws Exception {
		String usage = ALICE + "/sneak <toggle|state>\n";
		assertEquals(usage + usage + usage, type("alice sneak", "alice sneak foo", "alice sneak toggle now"));
		// Wrong usage must not create any team.
		assertTrue(Bukkit.teams.isEmpty());
	}
	
	@Test
	void notAPlayer() throws Exception {
		assertEquals("/sneak <toggle|state>\n", type("console sneak toggle"));
		assertTrue(Bukkit.teams.isEmpty());
	}
	
	@Test
	void messagesFromTheConfigFile() throws Exception {
		// The file is written after enable, yet the next command already shows the new prefix and
		// text, with & codes turned into §.
		Files.write(folder.toPath().resolve("plugins/Sneak/config"), "config: {prefix: '&e> ', state: {disabled: '&cOff'}}".getBytes());
		assertEquals("[alice] §e> §cOff\n", type("alice sneak state"));
		// Restarting enables the plugin again on the same folder; the clean message carries no
		// prefix.
		start();
		assertEquals("§cOff", Sneak.getCleanMessage(SneakMessage.SNEAK_STATE_DISABLED));
	}
	
	@Test
	void stateRebuiltAtEnable() throws Exception {
		type("alice sneak toggle", "carol sneak toggle");
		Bukkit.save();
		SneakBoard.sneak_player.clear();
		// Only alice is online now, yet carol, who is offline, is restored from the saved team.
		Bukkit.start(folder, "alice");
		assertEquals("[alice, carol]", SneakBoard.sneak_player.toString());
		assertEquals(ALICE + "Sneaking disabled\n", type("alice sneak toggle"));
	}
	
}
