// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

/** Turns the head (yaw) and the pitch toward a look position, at most by the given steps per tick. */
public class LookController {
	private final MobEntity mob;
	private boolean looking;
	private double x;
	private double y;
	private double z;
	private float deltaYaw;
	private float deltaPitch;

	public LookController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
		this.x = entity.func_226277_ct_();
		this.y = entity instanceof LivingEntity ? entity.func_226280_cw_() : entity.func_226283_e_(0.5D);
		this.z = entity.func_226281_cx_();
		this.deltaYaw = deltaYaw;
		this.deltaPitch = deltaPitch;
		this.looking = true;
	}

	public void tick() {
		if (looking) {
			looking = false;
			double dx = x - mob.func_226277_ct_(), dy = y - mob.func_226280_cw_(), dz = z - mob.func_226281_cx_();
			float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
			mob.field_70759_as = turn(mob.field_70759_as, yaw, deltaYaw);
			mob.field_70125_A = turn(mob.field_70125_A, pitch, deltaPitch);
		} else {
			mob.field_70759_as = turn(mob.field_70759_as, mob.field_70761_aq, 10.0F);
		}
	}

	private static float turn(float from, float to, float maxStep) {
		float change = MathHelper.func_76142_g(to - from);
		return from + Math.max(-maxStep, Math.min(maxStep, change));
	}
}
