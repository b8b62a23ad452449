// Stand-in for KubeJS's ConsoleJS: the server scripts' console; errors are logged and kept.
package dev.latvian.mods.kubejs.util;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsoleJS {
	public static final ConsoleJS SERVER = new ConsoleJS("server");
	private final Logger logger;
	public final List<String> errors = new ArrayList<>();

	private ConsoleJS(String scriptType) { logger = LoggerFactory.getLogger("KubeJS " + scriptType); }

	public void error(String message) {
		errors.add(message);
		logger.error(message);
	}
}
