// Stand-in for the host's class, written from the mod's callers: flies by its motion, hits the
// first living entity in its way (not its shooter) and sticks in the floor.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
	public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
	public boolean field_70254_i;
	private double damage = 2.0D;
	/**
	 * The knockback strength and critical flag are stored but never change the hit, unlike
	 * vanilla, which pushes the target back and adds a random bonus to critical hits.
	 */
	private int knockbackStrength;
	private boolean critical;
	private int ticksInGround;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		func_70107_b(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), world);
		// Unlike vanilla, a player shooter does not make pickup ALLOWED, so the arrow stays
		// DISALLOWED.
		func_212361_a(shooter);
	}

	@Override
	protected void func_70088_a() {
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public double func_70242_d() {
		return damage;
	}

	public void func_70240_a(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}

	public void func_70243_d(boolean critical) {
		this.critical = critical;
	}

	protected abstract ItemStack func_184550_j();

	protected void func_184548_a(LivingEntity entity) {
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70254_i) {
			if (++ticksInGround >= 1200)
				func_70106_y();
			return;
		}
		Vector3d motion = func_213322_ci();
		LivingEntity hit = null;
		double nearest = 2;
		for (LivingEntity living : field_70170_p.entitiesOfClass(LivingEntity.class)) {
			if (living == func_234616_v_() || !living.func_70089_S() || living.func_175149_v())
				continue;
			double fraction = living.func_174813_aQ().func_186662_g(0.3D).clip(func_226277_ct_(), func_226278_cu_(), func_226281_cx_(),
					motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
			if (fraction >= 0 && fraction < nearest) {
				nearest = fraction;
				hit = living;
			}
		}
		if (hit != null) {
			onHit(hit, motion);
			return;
		}
		moveByMotion();
		if (field_70122_E) {
			field_70254_i = true;
			func_213293_j(0, 0, 0);
			return;
		}
		double drag = 0.99D;
		func_213293_j(motion.field_72450_a * drag, motion.field_72448_b * drag - (func_189652_ae() ? 0 : 0.05D), motion.field_72449_c * drag);
	}

	/** Damage grows with speed; a refused hit bounces the projectile back. */
	private void onHit(LivingEntity entity, Vector3d motion) {
		int amount = (int) Math.ceil(Math.max(0, motion.func_72433_c() * damage));
		Entity shooter = func_234616_v_();
		if (entity.func_70097_a(DamageSource.func_76353_a(this, shooter == null ? this : shooter), amount)) {
			entity.func_85034_r(entity.func_85035_bI() + 1);
			func_184548_a(entity);
			func_70106_y();
		} else {
			func_213317_d(motion.func_186678_a(-0.1D));
			field_70177_z += 180.0F;
		}
	}

	public enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
