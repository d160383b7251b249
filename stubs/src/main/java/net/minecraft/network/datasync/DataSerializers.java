// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.network.datasync;

public class DataSerializers {
	/**
	 * Empty here; the real serializers write values to and read them from the network buffer.
	 */
	public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {
	};
	public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {
	};
}
