/*
 * Checks the smaller mobs through the damage they take or refuse, the hits they land and how long
 * they last. refusesAllBut applies each listed source at 1 point, then the one source the mob must
 * take. Source names built by id from an entity number let a test name a boss or cube as the
 * attacker. Tests that need a separate world per mob start their own Host.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.MooshroomAgressiveEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.DamageSource;
import standin.Host;
import standin.Log;

// Skeleton Vanguard, Mooshroom Aggressive, Redstone cube, the two Magmapans, Explosion cube 2.
class SmallMobsTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	/**
	 * True if any line Log currently holds contains the text.
	 */
	static boolean logged(String text) {
		return Log.lines().stream().anyMatch(line -> line.contains(text));
	}

	LivingEntity summon(String name, double x, double z) {
		return (LivingEntity) host.summon("redstone_monstrosity_mod:" + name, x, 0, z);
	}

	/** Each source is refused (no damage), the last source given is taken. */
	void refusesAllBut(LivingEntity mob, String taken, String... refused) {
		// Refused sources go first while health still equals func_110138_aP(), so the check after
		// each one shows it did no damage; the taken source comes last because it may lower
		// health.
		for (String source : refused) {
			assertFalse(mob.func_70097_a(host.source(source), 1), mob + " took " + source);
			assertEquals(mob.func_110138_aP(), mob.func_110143_aJ(), mob + " hurt by " + source);
		}
		assertTrue(mob.func_70097_a(host.source(taken), 1), mob + " refused " + taken);
	}

	String id(Entity entity) {
		// The tests pass this "mob:" string to host.source as damage from that entity.
		return "mob:" + entity.func_145782_y();
	}

	@Test
	void skeletonVanguardShield() {
		host.player(5, 0, 0, 0, false);
		LivingEntity vanguard = summon("skeleton_vanguard", 0, 0);
		AbstractArrowEntity cube = (AbstractArrowEntity) host.summon("redstone_monstrosity_mod:entitybulletgreencube", 3, 0, 0);
		Log.clear();
		// A green cube hit must return false without logging any shield break.
		assertFalse(vanguard.func_70097_a(DamageSource.func_76353_a(cube, host.firstPlayer()), 5), "green cube hit");
		assertFalse(logged("shield.break"), "green cube broke the shield");
		// The first player hit must be refused, log the shield break sound and leave health full;
		// the next player hit must be taken and lower health.
		assertFalse(vanguard.func_70097_a(host.source("player"), 5), "shield hit did damage");
		assertTrue(logged("sound minecraft:item.shield.break"), "shield break sound");
		assertEquals(vanguard.func_110138_aP(), vanguard.func_110143_aJ(), "hurt through the shield");
		assertTrue(vanguard.func_70097_a(host.source("player"), 5), "second hit refused");
		assertTrue(vanguard.func_110143_aJ() < vanguard.func_110138_aP(), "second hit did no damage");
	}

	@Test
	void mooshroomAggressiveHitsOnCount12() {
		PlayerEntity player = host.player(1, 0, 0, 0, false);
		MooshroomAgressiveEntity.CustomEntity mob = (MooshroomAgressiveEntity.CustomEntity) summon("mooshroom_agressive", 0, 0);
		for (int tick = 0; mob.getAttack() != 12; tick++) {
			assertTrue(tick < 200, "count never reached 12");
			Log.clear();
			host.tick(1);
			// Only ticks that leave the counter below 12 are checked for a hurt line, since the
			// tick that reaches 12 is the one expected to hit.
			if (mob.getAttack() < 12)
				assertFalse(logged(player + " hurt"), "hit before count 12");
		}
		assertTrue(logged(player + " hurt by mob from " + mob), "hit on count 12");
	}

	@Test
	void mooshroomAggressiveRefusals() {
		host.player(20, 0, 0, 0, false);
		// The boss, 30 blocks off on z, supplies the entity number for the refused "mob:" source.
		Entity boss = summon("mooshroom_monstrosity", 0, 30);
		refusesAllBut(summon("mooshroom_agressive", 0, 0), "player", "explosion", "fall", id(boss));
	}

	@Test
	void redstoneCubeMeleeHurtProcedureAndRefusals() {
		PlayerEntity player = host.player(1.5, 0, 0, 0, false);
		LivingEntity cube = summon("redstonecube", 0, 0);
		// Loops until the player, 1.5 blocks away, has lost any health.
		for (int tick = 0; player.func_110143_aJ() == player.func_110138_aP(); tick++) {
			assertTrue(tick < 200, "never hit");
			Log.clear();
			host.tick(1);
		}
		assertTrue(logged(player + " hurt by mob from " + cube), "melee hit");
		Entity boss = summon("redstone_monstrosity", 0, 30);
		// A second cube well away from the player, at 10, 10, is hit directly.
		LivingEntity other = summon("redstonecube", 10, 10);
		for (String source : new String[]{"fall", "explosion", id(boss)}) {
			Log.clear();
			assertFalse(other.func_70097_a(host.source(source), 1), "took " + source);
			// Each refused hit must still log a ten-particle line at the cube's position, here
			// "x10 at 10.0 0.0 10.0".
			assertTrue(logged(String.format("x10 at %.1f 0.0 %.1f", other.func_226277_ct_(), other.func_226281_cx_())), "hurt particles");
		}
		assertTrue(other.func_70097_a(host.source("player"), 1), "refused the player");
	}

	@Test
	void magmapansBurnStayStillAndBurnOut() {
		for (String name : new String[]{"magmapan", "magmapan_2"}) {
			// Each magmapan gets its own Host, so the first one's damage and removal cannot affect
			// the second.
			Host host = Host.start(RedstoneMonstrosityModMod.class.getName());
			PlayerEntity player = host.player(10, 0, 10, 0, false);
			LivingEntity pan = (LivingEntity) host.summon("redstone_monstrosity_mod:" + name, 10, 0, 10);
			for (int tick = 1; tick < 200; tick++) {
				host.tick(1);
				// Position must stay exactly at 10, 10 on each of the 199 ticks.
				assertEquals(10, pan.func_226277_ct_(), name + " x");
				assertEquals(10, pan.func_226281_cx_(), name + " z");
			}
			// Standing on the pan, the player must have lost more than 5 health by tick 199.
			assertTrue(player.func_110143_aJ() < player.func_110138_aP() - 5, name + " burned too little");
			assertSame(pan, host.world.entity(pan.func_145782_y()), name + " gone early");
			// The pan must be removed on the 200th tick.
			host.tick(1);
			assertNull(host.world.entity(pan.func_145782_y()), name + " still there after 200 ticks");
		}
	}

	@Test
	void magmapanRefusals() {
		host.player(20, 0, 0, 0, false);
		Entity boss = summon("redstone_monstrosity", 0, 30);
		Entity cube = summon("redstonecube", 0, 40);
		// Of the sources tried, the plain magmapan takes damage only from the redstone cube's id
		// and magmapan_2 only from the Redstone Monstrosity's.
		refusesAllBut(summon("magmapan", 0, 0), id(cube), "arrow", "player", "fall", "explosion", id(boss));
		refusesAllBut(summon("magmapan_2", 2, 0), id(boss), "arrow", "player", "fall", "explosion");
	}

	@Test
	void explosionCube2() {
		PlayerEntity player = host.player(2, 0, 0, 0, false);
		Entity cube = summon("redstonecube", 0, 40);
		((MobEntity) cube).func_94061_f(true);
		LivingEntity bomb = summon("explosioncube_2", 0, 0);
		refusesAllBut(bomb, id(cube), "player", "arrow");
		// For 99 ticks the bomb must remain and the player 2 blocks away must keep full health.
		host.tick(99);
		assertNotNull(host.world.entity(bomb.func_145782_y()), "gone before tick 100");
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "player hurt early");
		Log.clear();
		// The 100th tick must log a strength 2.0 explosion, hurt the player and remove the bomb.
		host.tick(1);
		assertTrue(logged("explosion of strength 2.0"), "no explosion at tick 100");
		assertTrue(player.func_110143_aJ() < player.func_110138_aP(), "player 2 blocks away not hurt");
		assertNull(host.world.entity(bomb.func_145782_y()), "still there after exploding");
	}
}
