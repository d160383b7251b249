// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.potion;

public enum EffectType {
	BENEFICIAL, HARMFUL, NEUTRAL
}
