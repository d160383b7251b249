// Stand-in for the host's class, written from the mod's callers: the sources the mod compares,
// mob, player and arrow damage, and explosions.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;

/**
 * Unlike the game's class, hot-floor damage is not fire damage, arrows are not projectiles, and
 * explosions are never difficulty-scaled; an exploder also leaves the type "explosion", not
 * "explosion.player".
 */
public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall").bypassArmor();
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76369_e = new DamageSource("drown").bypassArmor();
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_82728_o = new DamageSource("anvil");
	public static final DamageSource field_188407_q = new DamageSource("flyIntoWall").bypassArmor();
	public static final DamageSource field_82727_n = new DamageSource("wither").bypassArmor();
	public static final DamageSource field_190095_e = new DamageSource("hotFloor");
	private final String damageType;
	private final Entity immediateSource;
	private final Entity trueSource;
	private boolean explosion;
	private boolean unblockable;

	public DamageSource(String damageType) {
		this(damageType, null, null);
	}

	private DamageSource(String damageType, Entity immediateSource, Entity trueSource) {
		this.damageType = damageType;
		this.immediateSource = immediateSource;
		this.trueSource = trueSource;
	}

	public static DamageSource func_76358_a(LivingEntity mob) {
		return new DamageSource("mob", mob, mob);
	}

	public static DamageSource func_76365_a(PlayerEntity player) {
		return new DamageSource("player", player, player);
	}

	public static DamageSource func_76353_a(AbstractArrowEntity arrow, Entity shooter) {
		return new DamageSource("arrow", arrow, shooter);
	}

	/** An explosion; the exploding entity, if any, is its source. */
	public static DamageSource func_188405_b(Entity exploder) {
		DamageSource source = new DamageSource("explosion", exploder, exploder);
		source.explosion = true;
		return source;
	}

	private DamageSource bypassArmor() {
		this.unblockable = true;
		return this;
	}

	public boolean func_94541_c() {
		return explosion;
	}

	public boolean func_76363_c() {
		return unblockable;
	}

	public String func_76355_l() {
		return damageType;
	}

	public Entity func_76364_f() {
		return immediateSource;
	}

	public Entity func_76346_g() {
		return trueSource;
	}
}
