// Stand-in for GeckoLib 3's class, written from the mod's callers: only what the mod calls.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<String> names = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, boolean loop) {
		// The loop flag is dropped here; GeckoLib keeps it.
		names.add(animationName);
		return this;
	}

	// Host side: the animations in the order they play.
	public List<String> getAnimationNames() {
		return names;
	}
}
