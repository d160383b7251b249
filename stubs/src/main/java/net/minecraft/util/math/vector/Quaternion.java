// Stand-in for the host's class, written from the mod's callers: only what the mod calls; it draws nothing.
package net.minecraft.util.math.vector;

/**
 * Equality here is identity, unlike the game's class, which compares the four components.
 */
public final class Quaternion {
	private float x;
	private float y;
	private float z;
	private float w;

	public Quaternion(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
		float sin = (float) Math.sin(half);
		this.x = axis.x * sin;
		this.y = axis.y * sin;
		this.z = axis.z * sin;
		this.w = (float) Math.cos(half);
	}

	public Quaternion(Quaternion other) {
		this(other.x, other.y, other.z, other.w);
	}

	public void multiply(Quaternion q) {
		float nx = w * q.x + x * q.w + y * q.z - z * q.y;
		float ny = w * q.y - x * q.z + y * q.w + z * q.x;
		float nz = w * q.z + x * q.y - y * q.x + z * q.w;
		float nw = w * q.w - x * q.x - y * q.y - z * q.z;
		x = nx;
		y = ny;
		z = nz;
		w = nw;
	}
}
