// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.attributes;

public class Attribute {
	private final String name;
	private final double defaultValue;
	private final double min;
	private final double max;

	public Attribute(String name, double defaultValue, double min, double max) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public double func_111110_b() {
		return defaultValue;
	}

	/** Values are kept within the attribute range. */
	public double func_111109_a(double value) {
		return Math.max(min, Math.min(max, value));
	}

	@Override
	public String toString() {
		return name;
	}
}
