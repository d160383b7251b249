// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

	/** The horizontal direction a yaw in degrees faces: 0 is south, 90 west, 180 north, 270 east. */
	public static Direction func_176733_a(double yaw) {
		return HORIZONTALS[(int) Math.floor(yaw / 90.0D + 0.5D) & 3];
	}
}
