// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.util.math;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public boolean func_72326_a(AxisAlignedBB other) {
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e
				&& field_72337_e > other.field_72338_b && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	public AxisAlignedBB func_186662_g(double grow) {
		return new AxisAlignedBB(field_72340_a - grow, field_72338_b - grow, field_72339_c - grow, field_72336_d + grow, field_72337_e + grow,
				field_72334_f + grow);
	}

	/** The fraction (0..1) of the segment from (x, y, z) along (dx, dy, dz) where it enters this box, or -1 if it misses. */
	public double clip(double x, double y, double z, double dx, double dy, double dz) {
		double enter = 0, leave = 1;
		double[][] slabs = {{x, dx, field_72340_a, field_72336_d}, {y, dy, field_72338_b, field_72337_e}, {z, dz, field_72339_c, field_72334_f}};
		for (double[] slab : slabs) {
			if (Math.abs(slab[1]) < 1.0E-9D) {
				if (slab[0] < slab[2] || slab[0] > slab[3])
					return -1;
				continue;
			}
			double t1 = (slab[2] - slab[0]) / slab[1], t2 = (slab[3] - slab[0]) / slab[1];
			enter = Math.max(enter, Math.min(t1, t2));
			leave = Math.min(leave, Math.max(t1, t2));
		}
		return enter <= leave ? enter : -1;
	}
}
