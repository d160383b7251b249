/*
 * Checks the Redstone Monstrosity boss in a Host world and the explosion cubes it fires. The slam,
 * volley and summon tests step one tick at a time and match Log lines, counter values and motion.
 * Other tests damage the boss directly with named sources from host.source and read its health,
 * its boss bar line and its removal after death. assertFlyTowardTargetOnPlusX is static so
 * ObsidianMonstrosityTest can apply the same aim check to its purple cubes.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.item.ExplosioncubeItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import standin.Host;
import standin.Log;

// The Redstone Monstrosity's slam, volley, summons, boss bar, damage and death; its explosion cubes.
class RedstoneMonstrosityTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static long count(String text) {
		return Log.lines().stream().filter(line -> line.contains(text)).count();
	}

	RedstoneMonstrosityEntity.CustomEntity boss() {
		return (RedstoneMonstrosityEntity.CustomEntity) host.summon("redstone_monstrosity_mod:redstone_monstrosity", 0, 0, 0);
	}

	@Test
	void slamsOnAttackCount38() {
		PlayerEntity other = host.player(-7, 0, 0, 0, false);
		PlayerEntity player = host.player(5, 0, 0, 0, false);
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		for (int tick = 0; boss.getAttack() != 38; tick++) {
			assertTrue(tick < 200, "count never reached 38");
			assertEquals(0, count("monstro_land"), "slam before count 38");
			Log.clear();
			host.tick(1);
		}
		assertSame(player, boss.func_70638_az(), "targets the player");
		assertEquals(1, count("sound redstone_monstrosity_mod:monstro_land"), "slam sound");
		assertEquals(1, count(player + " effect redstone_monstrosity_mod:jump"), "jump effect on the target");
		// The other player, 7 blocks behind, loses 12, going from 20.0 to 8.0.
		assertEquals(1, count(other + " hurt by mob from " + boss + ": 20.0 -> 8.0"), "12 to the other player");
		assertEquals(1, count(player + " hurt"), "the target is hit once");
		// A single particle line of this kind shows that the target's one hurt line comes from the
		// melee hit rather than from the slam.
		assertEquals(1, count("particles minecraft:field_197594_E x100"), "the target's hit is the melee hit");
		// The target at +5 must end with x speed above 1, away from the boss; the other player at
		// -7 must also be pushed toward +x.
		assertTrue(player.func_213322_ci().field_72450_a > 1, "target thrown on, away from the boss");
		assertTrue(other.func_213322_ci().field_72450_a > 0, "other thrown toward the target's side");
	}

	@Test
	void volleyAt401AndMagmapansAt462() {
		host.player(150, 0, 0, 0, false);
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		boolean volley = false, reset = false, summoned = false;
		for (int tick = 0; !summoned; tick++) {
			assertTrue(tick < 800, "no summon");
			// Shoot before the tick is kept to catch the reset, seen as 416 before and 0 after.
			int before = boss.getShoot();
			Log.clear();
			host.tick(1);
			if (boss.func_70638_az() == null)
				continue;
			int shoot = boss.getShoot();
			// Skilling must be true for shoot 381 to 416 and false otherwise, a span that contains
			// the volley at 401.
			assertEquals(shoot >= 381 && shoot < 417, boss.getSkilling(), "skilling at shoot " + shoot);
			assertEquals(shoot == 401 ? 8 : 0, count("added entitybulletexplosioncube#"), "cubes at shoot " + shoot);
			// Nine magmapans only on the tick the spawn count reaches 462, which is also the tick
			// that ends the loop.
			assertEquals(boss.getSpawn() == 462 ? 9 : 0, count("added magmapan#"), "magmapans at spawn " + boss.getSpawn());
			volley |= shoot == 401;
			reset |= before == 416 && shoot == 0;
			summoned = boss.getSpawn() == 462;
		}
		assertTrue(volley && reset, "the volley ran and reset at 417");
	}

	@Test
	void countersParkWithoutTarget() {
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		host.tick(1);
		assertEquals(487, boss.getSpawn(), "spawn parked");
		// One tick with no target leaves spawn at 487 and shoot at 417.
		assertEquals(417, boss.getShoot(), "shoot parked");
	}

	@Test
	void bossBarFollowsHealth() {
		PlayerEntity player = host.player(20, 0, 0, 0, true);
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		Log.clear();
		host.tick(1);
		assertEquals(1, count("boss bar entity.redstone_monstrosity_mod.redstone_monstrosity shown to " + player), "shown");
		boss.func_70097_a(host.source("explosion"), 100);
		Log.clear();
		host.tick(1);
		// The expected text is rebuilt from the health actually left, so any reduction of the 100
		// damage is accounted for; at 450 of 550 health, 81.8 prints as 82%.
		assertEquals(1, count(String.format("boss bar entity.redstone_monstrosity_mod.redstone_monstrosity at %.0f%%",
				boss.func_110143_aJ() / 550 * 100)), "percent after damage");
	}

	@Test
	void refusesArrowsAndFalls() {
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		// Arrow and fall hits return false and leave the full 550 health; the explosion afterwards
		// shows the boss can still be hurt.
		assertFalse(boss.func_70097_a(host.source("arrow"), 10), "arrow refused");
		assertFalse(boss.func_70097_a(host.source("fall"), 10), "fall refused");
		assertEquals(550, boss.func_110143_aJ(), "no damage yet");
		assertTrue(boss.func_70097_a(host.source("explosion"), 10), "explosion taken");
		assertTrue(boss.func_110143_aJ() < 550, "explosion hurts");
	}

	@Test
	void removed32TicksAfterDeath() {
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		boss.func_70097_a(host.source("explosion"), 10000);
		assertTrue(boss.field_70729_aU, "dead");
		// Removal must come on the 32nd tick after death: after 31 ticks the same object is still
		// found under its func_145782_y() number.
		host.tick(31);
		assertSame(boss, host.world.entity(boss.func_145782_y()), "still there after 31 ticks");
		host.tick(1);
		assertNull(host.world.entity(boss.func_145782_y()), "removed on the 32nd");
	}

	@Test
	void explosionCubesHitNearbyTarget() {
		MobEntity target = (MobEntity) host.summon("redstone_monstrosity_mod:obsidian_monstrosity", 5, 0, 0);
		target.func_94061_f(true);
		RedstoneMonstrosityEntity.CustomEntity boss = boss();
		boss.func_70624_b(target);
		// Shoot 399 puts the volley at 401, two ticks in, and the loop then waits up to 30 ticks
		// for a hurt-by-arrow line from the boss on the target 5 blocks away.
		boss.setShoot(399);
		Log.clear();
		for (int tick = 0; count(target + " hurt by arrow from " + boss) == 0; tick++) {
			assertTrue(tick < 30, "no cube hit the target");
			host.tick(1);
		}
		// Eight cubes added since the clear means the hit came from a single volley.
		assertEquals(8, count("added entitybulletexplosioncube#"), "one volley");
	}

	@Test
	void volleyAimsAtTargetAtWorldHeight() {
		PlayerEntity player = host.player(10, 64, 0, 0, false);
		player.func_189654_d(true);
		RedstoneMonstrosityEntity.CustomEntity boss = (RedstoneMonstrosityEntity.CustomEntity) host
				.summon("redstone_monstrosity_mod:redstone_monstrosity", 0, 64, 0);
		boss.func_189654_d(true);
		boss.func_70624_b(player);
		// Shoot 400 lets one tick reach 401 and fire; boss and target both sit at y 64, with the
		// target 10 blocks on +x.
		boss.setShoot(400);
		host.tick(1);
		assertFlyTowardTargetOnPlusX(8, host.world.entitiesOfClass(ExplosioncubeItem.ArrowCustomEntity.class));
	}

	// A volley at a target 10 blocks on +x at the same height: each cube flies that way, less than 45 degrees up or down.
	static void assertFlyTowardTargetOnPlusX(int volley, List<? extends Entity> cubes) {
		// Each cube must move toward +x with vertical speed below horizontal speed; motion 1.0,
		// 0.5, 0.0 passes at about 27 degrees, while 1.0, 1.5, 0.0 fails at about 56.
		assertEquals(volley, cubes.size(), "one volley");
		for (Entity cube : cubes) {
			Vector3d motion = cube.func_213322_ci();
			assertTrue(motion.field_72450_a > 0 && Math.abs(motion.field_72448_b) < Math.hypot(motion.field_72450_a, motion.field_72449_c),
					String.format("cube flies toward the target, not along %.2f %.2f %.2f", motion.field_72450_a, motion.field_72448_b, motion.field_72449_c));
		}
	}
}
