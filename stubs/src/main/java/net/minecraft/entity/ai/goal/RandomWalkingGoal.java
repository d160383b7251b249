// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Wandering is left out of the stand-in world. */
public class RandomWalkingGoal extends Goal {
	/**
	 * Never starts here; the real goal walks the mob to random nearby spots.
	 */
	public RandomWalkingGoal(MobEntity mob, double speed) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
