// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Nothing to act on in a world without blocks or water. */
public class SwimGoal extends Goal {
	/**
	 * Never starts here; the real goal makes the mob jump in water or lava.
	 */
	public SwimGoal(MobEntity mob) {
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
