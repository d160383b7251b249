// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** An object registers its non-static @SubscribeEvent methods; a Class its static ones. */
	void register(Object target);

	void unregister(Object target);

	boolean post(Event event);
}
