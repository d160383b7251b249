// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private static int nextId;
	private final Map<Integer, Object> entries = new HashMap<>();

	public EntityDataManager(Entity entity) {
	}

	/** Every key gets its own id. */
	public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, IDataSerializer<T> serializer) {
		// One counter serves every owner class, unlike vanilla, which numbers each class's keys on
		// from its superclass's.
		return new DataParameter<>(nextId++, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) {
		if (entries.containsKey(key.getId()))
			throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
		entries.put(key.getId(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!entries.containsKey(key.getId()))
			throw new IllegalArgumentException("Data key " + key.getId() + " is not registered");
		return (T) entries.get(key.getId());
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		if (!entries.containsKey(key.getId()))
			throw new IllegalArgumentException("Data key " + key.getId() + " is not registered");
		entries.put(key.getId(), value);
	}
}
