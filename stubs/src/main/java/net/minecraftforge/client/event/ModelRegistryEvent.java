// Stand-in for the host's class, written from the mod's callers: posted on the mod bus on the client side.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
