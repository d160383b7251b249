// Stand-in for GeckoLib 3's class, written from the mod's callers: only what the mod calls.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
	private final IAnimatable animatable;
	private final Map<Integer, AnimationData> dataById = new HashMap<>();

	public AnimationFactory(IAnimatable animatable) {
		this.animatable = animatable;
	}

	// The data is built once per id, through the animatable's registerControllers.
	public AnimationData getOrCreateAnimationData(Integer uniqueID) {
		AnimationData data = dataById.get(uniqueID);
		if (data == null) {
			data = new AnimationData();
			animatable.registerControllers(data);
			dataById.put(uniqueID, data);
		}
		return data;
	}
}
