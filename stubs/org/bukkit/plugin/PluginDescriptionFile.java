// Stand-in of the Bukkit API.
// Reads plugin.yml's plain "key: value" lines and the command names under "commands:".
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, String> values = new HashMap<String, String>();
	private final List<String> commands = new ArrayList<String>();

	public PluginDescriptionFile(InputStream stream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
		boolean inCommands = false;
		for (String line; (line = reader.readLine()) != null;) {
			String trimmed = line.trim();
			if (trimmed.isEmpty())
				continue;
			if (!Character.isWhitespace(line.charAt(0))) {
				String[] pair = line.split(":", 2);
				inCommands = pair[0].equals("commands");
				values.put(pair[0], pair[1].trim());
			} else if (inCommands && trimmed.endsWith(":")) {
				commands.add(trimmed.substring(0, trimmed.length() - 1));
			}
		}
	}

	/**
	 * Null when main is absent; Bukkit rejects such a file.
	 */
	public String getMain() {
		return values.get("main");
	}

	public String getVersion() {
		return values.get("version");
	}

	/**
	 * Names only; Bukkit's getCommands maps each name to its settings.
	 */
	public List<String> getCommands() {
		return commands;
	}
}
