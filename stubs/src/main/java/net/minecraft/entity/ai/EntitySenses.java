// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
	public EntitySenses(MobEntity entity) {
	}

	/** Nothing blocks the view in a world without blocks. */
	public boolean func_75522_a(Entity entity) {
		return entity != null;
	}
}
