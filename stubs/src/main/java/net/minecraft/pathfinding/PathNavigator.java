// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

/** Paths on a flat floor are straight lines: the mob walks toward the end at MOVEMENT_SPEED times the speed. */
public class PathNavigator {
	private final MobEntity entity;
	private Path currentPath;
	private double speed;

	public PathNavigator(MobEntity entity) {
		this.entity = entity;
	}

	/**
	 * Accuracy is ignored; the real navigator searches around blocks and may find no path.
	 */
	public Path func_75494_a(Entity target, int accuracy) {
		return target == null ? null : new Path(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
	}

	public boolean func_75484_a(Path path, double speed) {
		this.currentPath = path;
		this.speed = speed;
		return path != null;
	}

	public boolean func_75497_a(Entity target, double speed) {
		return func_75484_a(func_75494_a(target, 0), speed);
	}

	public void func_75499_g() {
		currentPath = null;
	}

	public void tick() {
		if (currentPath == null)
			return;
		double dx = currentPath.getX() - entity.func_226277_ct_(), dz = currentPath.getZ() - entity.func_226281_cx_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double width = entity.func_213311_cf();
		if (distance <= (width > 0.75D ? width / 2.0D : 0.75D - width / 2.0D)) {
			currentPath = null;
			return;
		}
		double step = Math.min(distance, entity.func_233637_b_(Attributes.field_233821_d_) * speed);
		entity.func_213293_j(dx / distance * step, entity.func_213322_ci().field_72448_b, dz / distance * step);
		entity.field_70177_z = entity.field_70761_aq = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
	}
}
