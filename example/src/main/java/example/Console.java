// The example: plays the host. It loads the mod through the stand-in (server and client side),
// then reads console commands from standard input until EOF and prints what the world does.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.Frame;
import standin.Host;
import standin.Log;

public class Console {
	public static void main(String[] args) throws IOException {
		// Assigned before Host.start runs, so the println sink is already in place for anything
		// Log echoes while the mod loads.
		Log.echo = System.out::println;
		Host host = Host.start("net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModMod");
		// Each call prints only the keys of one registry that lie in the redstone_monstrosity_mod
		// namespace.
		registered("entity types", ForgeRegistries.ENTITIES);
		registered("items", ForgeRegistries.ITEMS);
		registered("sound events", ForgeRegistries.SOUND_EVENTS);
		registered("effects", ForgeRegistries.POTIONS);
		registered("particle types", ForgeRegistries.PARTICLE_TYPES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			// A blank or all-space line trims to "", and splitting that gives the single word "",
			// so the line is skipped without an echo.
			if (words[0].isEmpty())
				continue;
			System.out.println("> " + line.trim());
			// A RuntimeException from one command, such as a missing argument or an unknown name,
			// is printed and the loop moves on; an IOException from reading still ends main.
			try {
				run(host, words);
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}

	private static void run(Host host, String[] words) {
		switch (words[0]) {
			case "player" :
				// Syntax: player x y z [yaw] [creative]. Yaw defaults to 0, and the mode is
				// creative only when word 5 is exactly "creative", so "player 0 64 0 90 creative"
				// gives yaw 90.0 in creative.
				Entity player = host.player(number(words, 1), number(words, 2), number(words, 3), words.length > 4 ? (float) number(words, 4) : 0,
						words.length > 5 && words[5].equals("creative"));
				System.out.println("player id " + player.func_145782_y());
				break;
			case "summon" :
				// Syntax: summon name x y z. The name gets the mod namespace, so "summon magmapan
				// 0 64 0" asks for redstone_monstrosity_mod:magmapan.
				Entity entity = host.summon("redstone_monstrosity_mod:" + word(words, 1), number(words, 2), number(words, 3), number(words, 4));
				System.out.println(word(words, 1) + " id " + entity.func_145782_y());
				break;
			case "tick" :
				// The count is parsed as a double and then cast, so "tick 2.9" runs 2 ticks.
				host.tick((int) number(words, 1));
				break;
			case "hurt" :
				Entity hurt = host.entity(word(words, 1));
				// Syntax: hurt entity amount source, with the amount before the source word.
				boolean taken = hurt.func_70097_a(host.source(word(words, 3)), (float) number(words, 2));
				System.out.println(taken ? hurt + " took the damage" : hurt + " refused the damage");
				break;
			case "use" :
				System.out.println("item after use: " + host.use("redstone_monstrosity_mod:" + word(words, 1), (int) number(words, 2)));
				break;
			case "render" :
				System.out.println(Frame.draw(host.entity(word(words, 1))));
				break;
			case "list" :
				host.list().forEach(System.out::println);
				break;
			default :
				throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	private static void registered(String what, IForgeRegistry<?> registry) {
		StringBuilder names = new StringBuilder();
		for (Object key : registry.getKeys())
			if (key.toString().startsWith("redstone_monstrosity_mod:"))
				names.append(names.length() == 0 ? "" : ", ").append(key.toString().substring(25));
		System.out.println("registered " + what + ": " + names);
	}

	private static String word(String[] words, int index) {
		if (index >= words.length)
			throw new IllegalArgumentException("missing argument " + index + " of " + words[0]);
		return words[index];
	}

	private static double number(String[] words, int index) {
		try {
			return Double.parseDouble(word(words, index));
		} catch (NumberFormatException e) {
			// words[index] exists here because word() already succeeded; "tick x" reports "not a
			// number: x".
			throw new IllegalArgumentException("not a number: " + words[index]);
		}
	}
}
