// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Targets the entity that last hurt the mob. */
public class HurtByTargetGoal extends TargetGoal {
	private int revengeTimerOld;

	/**
	 * The class list is ignored; the real goal skips attackers of those types.
	 */
	public HurtByTargetGoal(MobEntity mob, Class<?>... excludeReinforcementTypes) {
		super(mob);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity attacker = field_75299_d.func_70643_av();
		return field_75299_d.func_142015_aE() != revengeTimerOld && isSuitable(attacker);
	}

	@Override
	public void func_75249_e() {
		field_188509_g = field_75299_d.func_70643_av();
		field_75299_d.func_70624_b(field_188509_g);
		revengeTimerOld = field_75299_d.func_142015_aE();
	}
}
