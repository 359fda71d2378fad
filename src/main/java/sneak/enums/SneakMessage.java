/*
 * Lists each chat message with its default text and the config key it is stored under. Sneak
 * writes these defaults into a new config file and looks messages up by key.
 */
package sneak.enums;

/*
 * 
 * All messages needed for the plugin processing
 * 
 * */
public enum SneakMessage {
	
	/*
	 * ATTRIBUTES
	 * 
	 * */
	SNEAK_PREFIX("&eSneak> ", "config.prefix"),
	SNEAK_ENABLED("&7Sneaking enabled", "config.toggle.enabled"),
	SNEAK_DISABLED("&7Sneaking disabled", "config.toggle.disabled"),
	/**
	 * The %usage placeholder is filled in by the three-argument getMessage with the command's
	 * usage text.
	 */
	SNEAK_COMMAND_WRONG_USAGE("&7%usage", "config.command.usage"),
	SNEAK_STATE_ENABLED("&7Enabled", "config.state.enabled"),
	SNEAK_STATE_DISABLED("&7Disabled", "config.state.disabled");
	
	
	String text;
	String path;
	
	SneakMessage(String text, String path) {
		this.text = text;
		this.path = path;
	}
	
	
	/*
	 * GET'TER
	 * 
	 * */
	public String getText() {
		return text;
	}
	
	
	public String getPath() {
		return path;
	}
	
	
}
