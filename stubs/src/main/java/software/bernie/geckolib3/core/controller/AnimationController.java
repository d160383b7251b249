// Stand-in for GeckoLib 3's class, written from the mod's callers: only what the mod calls.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private final String name;
	private final IAnimationPredicate<T> predicate;
	private AnimationBuilder animation;

	public AnimationController(T animatable, String name, float transitionLength, IAnimationPredicate<T> predicate) {
		// The animatable and transitionLength are ignored here; GeckoLib blends between animations
		// over the transition.
		this.name = name;
		this.predicate = predicate;
	}

	public void setAnimation(AnimationBuilder animation) {
		this.animation = animation;
	}

	public String getName() {
		return name;
	}

	// Host side: runs the predicate for one frame; STOP leaves no animation playing.
	public PlayState process(AnimationEvent<T> event) {
		event.setController(this);
		PlayState state = predicate.test(event);
		if (state == PlayState.STOP)
			animation = null;
		return state;
	}

	// Host side: the first animation set, the one that plays now, or null.
	public String getCurrentAnimationName() {
		return animation == null || animation.getAnimationNames().isEmpty() ? null
				: animation.getAnimationNames().get(0);
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}
}
