// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Targets the nearest suitable entity of the class, on about one call in targetChance. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> field_75307_b;
	protected final int field_75308_c;
	private final Predicate<LivingEntity> predicate;

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
		this(mob, targetClass, checkSight, false);
	}

	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
		this(mob, targetClass, 10, checkSight, nearbyOnly, null);
	}

	/**
	 * nearbyOnly is ignored, whereas vanilla then also requires a path to each candidate.
	 */
	public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly,
			Predicate<LivingEntity> predicate) {
		super(mob);
		this.field_75307_b = targetClass;
		this.field_75308_c = targetChance;
		this.predicate = predicate;
	}

	@Override
	public boolean func_75250_a() {
		if (field_75308_c > 0 && field_75299_d.func_70681_au().nextInt(field_75308_c) != 0)
			return false;
		field_188509_g = null;
		double nearest = Double.MAX_VALUE;
		for (LivingEntity candidate : field_75299_d.field_70170_p.entitiesOfClass(field_75307_b)) {
			double distance = field_75299_d.func_70068_e(candidate);
			if (distance < nearest && isSuitable(candidate) && (predicate == null || predicate.test(candidate))) {
				nearest = distance;
				field_188509_g = candidate;
			}
		}
		return field_188509_g != null;
	}

	@Override
	public void func_75249_e() {
		field_75299_d.func_70624_b(field_188509_g);
	}
}
