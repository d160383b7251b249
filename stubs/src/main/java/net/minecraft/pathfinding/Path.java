// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.pathfinding;

/**
 * A single end point here; the real path is a list of nodes.
 */
public class Path {
	private final double x;
	private final double y;
	private final double z;

	public Path(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}
}
