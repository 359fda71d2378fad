/* Stand-in for the Bukkit API. */
package org.bukkit.command;

public abstract class Command {
	
	private final String name, usage;
	
	/**
	 * Bukkit's Command has no such two-argument constructor; it takes a name alone, or a name,
	 * description, usage and aliases.
	 */
	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
	
	public String getName() {
		return name;
	}
	
	public String getUsage() {
		return usage;
	}
	
}
