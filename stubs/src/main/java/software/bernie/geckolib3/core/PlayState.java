// Stand-in for GeckoLib 3's class, written from the mod's callers: only what the mod calls.
package software.bernie.geckolib3.core;

public enum PlayState {
	CONTINUE, STOP
}
