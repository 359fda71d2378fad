/* Stand-in for the Bukkit API. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {
	
	private final File dataFolder = Bukkit.dataFolder;
	
	public void onEnable() {
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// This gives the single loaded plugin cast to clazz; Bukkit finds the plugin whose loader
		// provided the class.
		return clazz.cast(Bukkit.plugin);
	}
	
}
