// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.EntityPredicates;

/** Keeps the target while it is alive, targetable and within FOLLOW_RANGE. */
public abstract class TargetGoal extends Goal {
	protected final MobEntity field_75299_d;
	protected LivingEntity field_188509_g;

	public TargetGoal(MobEntity mob) {
		this.field_75299_d = mob;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	/** Whether the entity can be this mob's target. */
	protected boolean isSuitable(LivingEntity target) {
		// Teams and line of sight go unchecked here, unlike the real goal.
		if (target == null || target == field_75299_d || !target.func_70089_S() || !EntityPredicates.field_188444_d.test(target))
			return false;
		double range = field_75299_d.func_233637_b_(Attributes.field_233819_b_);
		return field_75299_d.func_70068_e(target) <= range * range;
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = field_75299_d.func_70638_az();
		if (target == null)
			target = field_188509_g;
		if (!isSuitable(target))
			return false;
		field_75299_d.func_70624_b(target);
		return true;
	}

	@Override
	public void func_75251_c() {
		field_75299_d.func_70624_b(null);
		field_188509_g = null;
	}
}
