/* Stand-in for the Bukkit API. */
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) config.root = loaded;
		} catch (IOException e) {
			// This prints even a missing file's trace, which Bukkit ignores silently.
			e.printStackTrace();
		}
		return config;
	}
	
}
