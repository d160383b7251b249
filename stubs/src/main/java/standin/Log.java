// Stand-in host: the record of what the world does (sounds, particles, damage, entities), for the console and tests.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Log {
	private static final List<String> LINES = new ArrayList<>();
	public static Consumer<String> echo = line -> {
	};

	public static void add(String line) {
		LINES.add(line);
		echo.accept(line);
	}

	public static List<String> lines() {
		return LINES;
	}

	public static void clear() {
		LINES.clear();
	}
}
