// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
}
