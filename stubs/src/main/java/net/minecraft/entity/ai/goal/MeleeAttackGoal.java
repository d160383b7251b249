// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.EntityPredicates;

/** Walks to the target and hits it when in reach, at most once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
	protected final MobEntity field_75441_b;
	private final double speed;
	private int ticksUntilNextAttack;

	/**
	 * useLongMemory is ignored, whereas vanilla uses it to decide whether the chase goes on once
	 * the path runs out.
	 */
	public MeleeAttackGoal(MobEntity attacker, double speed, boolean useLongMemory) {
		this.field_75441_b = attacker;
		this.speed = speed;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = field_75441_b.func_70638_az();
		return target != null && target.func_70089_S() && EntityPredicates.field_188444_d.test(target);
	}

	@Override
	public void func_75249_e() {
		field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), speed);
		field_75441_b.func_213395_q(true);
		ticksUntilNextAttack = 0;
	}

	@Override
	public void func_75251_c() {
		if (!EntityPredicates.field_188444_d.test(field_75441_b.func_70638_az()))
			field_75441_b.func_70624_b(null);
		field_75441_b.func_213395_q(false);
		field_75441_b.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = field_75441_b.func_70638_az();
		field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		// This repaths to the target on every tick, whereas vanilla waits several ticks between
		// path updates.
		field_75441_b.func_70661_as().func_75497_a(target, speed);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		double reach = field_75441_b.func_213311_cf() * 2.0F * field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
		if (ticksUntilNextAttack <= 0 && field_75441_b.func_70068_e(target) <= reach) {
			ticksUntilNextAttack = 20;
			// Vanilla also swings the main hand before dealing the hit.
			field_75441_b.func_70652_k(target);
		}
	}
}
