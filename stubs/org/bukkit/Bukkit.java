/* Stand-in for the Bukkit API and server: main runs the plugin with typed commands. */
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	
	public static PrintStream out = System.out;
	public static File folder, dataFolder;
	public static JavaPlugin plugin;
	public static final Map<String, Team> teams = new LinkedHashMap<>();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	/** Every known player, one object a name. */
	private static final Map<String, OfflinePlayer> known = new LinkedHashMap<>();
	private static final Set<Player> online = new LinkedHashSet<>();
	private static final CommandSender CONSOLE = message -> out.println(message);
	private static final Scoreboard SCOREBOARD = new Scoreboard() {
		public Team getTeam(String name) { return teams.get(name); }
		// An existing name gives back its team here, where Bukkit's registerNewTeam throws
		// IllegalArgumentException.
		public Team registerNewTeam(String name) { return teams.computeIfAbsent(name, key -> new Members()); }
	};
	
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	public static ScoreboardManager getScoreboardManager() {
		return () -> SCOREBOARD;
	}
	
	public static Collection<? extends Player> getOnlinePlayers() {
		// This returns the live set; Bukkit gives an unmodifiable view.
		return online;
	}
	
	public static OfflinePlayer[] getOfflinePlayers() {
		return known.values().toArray(new OfflinePlayer[0]);
	}
	
	public static void main(String[] args) throws Exception {
		start(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) type(in.nextLine());
		save();
	}
	
	public static void start(File dir, String... players) throws Exception {
		folder = dir;
		known.clear();
		online.clear();
		teams.clear();
		File file = new File(dir, "scoreboard.yml");
		if (file.exists()) try (Reader reader = new FileReader(file)) {
			new Yaml().<Map<String, Map<String, Object>>>load(reader).forEach((name, saved) -> {
				Team team = SCOREBOARD.registerNewTeam(name);
				team.setNameTagVisibility(NameTagVisibility.valueOf((String) saved.get("nametag")));
				for (Object member : (List<?>) saved.get("members")) team.addPlayer(known.computeIfAbsent((String) member, KnownPlayer::new));
			});
		}
		for (String name : players) join(name);
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(name, command.get("usage"))));
		new File(dir, "plugins").mkdir();
		dataFolder = new File(dir, "plugins/" + description.get("name"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}
	
	private static Player join(String name) {
		Player player = (Player) known.computeIfAbsent(name, KnownPlayer::new);
		online.add(player);
		return player;
	}
	
	public static void type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) return;
		CommandSender sender = words[0].equals("console") ? CONSOLE : join(words[0]);
		String label = words[1].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) sender.sendMessage("Unknown command");
		else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) sender.sendMessage(command.getUsage());
	}
	
	public static void save() throws IOException {
		YamlConfiguration saved = new YamlConfiguration();
		teams.forEach((name, team) -> {
			saved.set(name + ".nametag", team.getNameTagVisibility().name());
			saved.set(name + ".members", team.getPlayers().stream().map(OfflinePlayer::getName).collect(Collectors.toList()));
		});
		saved.save(new File(folder, "scoreboard.yml"));
	}
	
	static final class KnownPlayer implements Player {
		final String name;
		KnownPlayer(String name) { this.name = name; }
		public String getName() { return name; }
		public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	}
	
	static final class Members extends LinkedHashSet<OfflinePlayer> implements Team {
		NameTagVisibility visibility = NameTagVisibility.ALWAYS;
		public NameTagVisibility getNameTagVisibility() { return visibility; }
		public void setNameTagVisibility(NameTagVisibility visibility) { this.visibility = visibility; }
		public void addPlayer(OfflinePlayer player) { add(player); }
		public boolean removePlayer(OfflinePlayer player) { return remove(player); }
		public Set<OfflinePlayer> getPlayers() { return this; }
	}
	
}
