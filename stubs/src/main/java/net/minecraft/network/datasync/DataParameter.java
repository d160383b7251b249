// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.network.datasync;

public class DataParameter<T> {
	private final int id;
	private final IDataSerializer<T> serializer;

	public DataParameter(int id, IDataSerializer<T> serializer) {
		this.id = id;
		this.serializer = serializer;
	}

	public int getId() {
		return id;
	}

	public IDataSerializer<T> getSerializer() {
		return serializer;
	}
}
