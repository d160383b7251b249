// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
	/** CAN_AI_TARGET: false for spectators and creative players, true otherwise (null included). */
	public static final Predicate<Entity> field_188444_d = entity -> !(entity instanceof PlayerEntity)
			|| !entity.func_175149_v() && !((PlayerEntity) entity).func_184812_l_();
}
