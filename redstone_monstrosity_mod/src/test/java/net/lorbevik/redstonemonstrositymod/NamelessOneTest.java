/*
 * Checks the Nameless One boss and its clone against the counters they expose and the lines Log
 * records. Each test places a Nameless One set with func_94061_f(true) as the target and hands it
 * to the boss through func_70624_b, then steps the Host a tick at a time. Teleports are found by
 * comparing position before and after a tick, shots and spawns through added or log lines, and
 * smoke through the position-tagged string from smoke. The counter values the checks rely on are
 * TELPO 100, attack 51, boon 299 and summon 435 to 547.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import standin.Host;
import standin.Log;

// The Nameless One's teleports, shots, clones, summoning smoke, skeleton rows and death smoke; its clone.
class NamelessOneTest {
	/**
	 * Not final because assertRow stores a new Host here for each row, and target, boss and added
	 * all read this field.
	 */
	Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static long count(String text) {
		return Log.lines().stream().filter(line -> line.contains(text)).count();
	}

	/**
	 * Positions print to one decimal, so a boss at -3, 0, 2 matches only smoke logged at -3.0 0.0
	 * 2.0; callers build the string before ticking because the boss can move during the tick.
	 */
	static String smoke(Entity at) {
		return String.format("particles redstone_monstrosity_mod:nsmoke x10 at %.1f %.1f %.1f", at.func_226277_ct_(), at.func_226278_cu_(),
				at.func_226281_cx_());
	}

	// A target that stays put and takes no harm from green cubes: a Nameless One with no AI.
	MobEntity target(double x, double z, float yaw) {
		MobEntity target = (MobEntity) host.summon("redstone_monstrosity_mod:namelessone", x, 0, z);
		target.func_94061_f(true);
		// The target's yaw decides on which side of the boss the skeleton row appears, as
		// assertRow checks.
		target.field_70177_z = yaw;
		return target;
	}

	// Off the origin, so its smoke is told apart from any other test's.
	NamelessoneEntity.CustomEntity boss(MobEntity target) {
		NamelessoneEntity.CustomEntity boss = (NamelessoneEntity.CustomEntity) host.summon("redstone_monstrosity_mod:namelessone", -3, 0, 2);
		boss.func_70624_b(target);
		return boss;
	}

	// Entities of the type added in the last tick (they have not ticked yet).
	List<Entity> added(String type) {
		return host.world.entities().stream().filter(e -> e.field_70173_aa == 0 && e.func_200600_R().getRegistryName().getPath().equals(type))
				.collect(Collectors.toList());
	}

	@Test
	void teleportsNearTargetEvery100Ticks() {
		MobEntity target = target(40, 2, 0);
		NamelessoneEntity.CustomEntity boss = boss(target);
		int last = 0;
		// TELPO is read before each tick; only a tick that starts at 100 may move the boss, and
		// over 201 ticks that happens at ticks 101 and 201.
		for (int tick = 1; tick <= 201; tick++) {
			double x = boss.func_226277_ct_(), z = boss.func_226281_cx_();
			int telpo = boss.getTelpo();
			Log.clear();
			host.tick(1);
			boolean moved = boss.func_226277_ct_() != x || boss.func_226281_cx_() != z;
			assertEquals(telpo == 100, moved, "teleport at TELPO " + telpo);
			// The sound line carries the block centre of the old x; (int) truncates toward zero,
			// so leaving from x = -3.0 the expected text is "at -2.5".
			assertEquals(moved ? 1 : 0, count("sound redstone_monstrosity_mod:n_telpo at " + ((int) x + 0.5)), "sound where it left");
			if (moved) {
				assertEquals(last == 0 ? 101 : last + 100, tick, "teleport tick");
				// Each landing must be within 5 blocks of the target at 40, 2 on both x and z.
				assertTrue(Math.abs(boss.func_226277_ct_() - 40) <= 5 && Math.abs(boss.func_226281_cx_() - 2) <= 5, "near the target");
				last = tick;
			}
		}
		assertEquals(201, last, "two teleports");
	}

	@Test
	void firesGreenCubeAtAttack51() {
		MobEntity target = target(6, 2, 0);
		NamelessoneEntity.CustomEntity boss = boss(target);
		// Target and boss both sit at z = 2, so a cube aimed at the target moves along +x only and
		// its x speed is its whole speed, 1.2.
		for (int tick = 1; tick <= 62; tick++) {
			Log.clear();
			host.tick(1);
			int attack = boss.getAttack();
			// The attacking flag must be true exactly while the counter is 30 or more.
			assertEquals(attack >= 30, boss.getAttacking(), "attacking at " + attack);
			List<Entity> cubes = added("entitybulletgreencube");
			assertEquals(attack == 51 ? 1 : 0, cubes.size(), "cube at " + attack);
			if (attack == 51) {
				assertEquals(1.2, cubes.get(0).func_213322_ci().field_72450_a, 1e-6, "flies at the target");
				assertEquals(1, count("sound redstone_monstrosity_mod:n_attack"), "attack sound");
			}
		}
		// After 62 ticks the counter is back at 0, so one cycle is 62 ticks long and holds one
		// cube.
		assertEquals(0, boss.getAttack(), "cycle of 62");
	}

	@Test
	void fiveClonesAtBoon300() {
		MobEntity target = target(30, 0, 0);
		NamelessoneEntity.CustomEntity boss = boss(target);
		// Stops one tick short of the reset so the next tick can be checked alone: it must add all
		// five clones and set boon back to 0.
		for (int tick = 0; boss.getBoon() != 299; tick++) {
			assertTrue(tick < 400, "boon never reached 299");
			host.tick(1);
			assertEquals(0, host.world.entitiesOfClass(NamelessOne1Entity.CustomEntity.class).size(), "clone before boon 300");
		}
		host.tick(1);
		List<NamelessOne1Entity.CustomEntity> clones = host.world.entitiesOfClass(NamelessOne1Entity.CustomEntity.class);
		assertEquals(5, clones.size(), "clones");
		assertTrue(clones.stream().allMatch(clone -> clone.func_70638_az() == target), "clones share the target");
		assertEquals(0, boss.getBoon(), "boon reset");
	}

	@Test
	void summoningSmokesEveryTick() {
		NamelessoneEntity.CustomEntity boss = boss(target(8, 0, 0));
		for (int tick = 1; tick <= 547; tick++) {
			String smoke = smoke(boss);
			Log.clear();
			host.tick(1);
			// The summon counter rises by one per targeted tick and wraps at 547, so at tick 547
			// it reads 0.
			assertEquals(tick % 547, boss.getSummon(), "summon counts every targeted tick");
			// Smoke must appear while summoning, from tick 435 through 546, one line per tick at
			// where the boss stood before that tick.
			boolean summoning = tick >= 435 && tick < 547;
			assertEquals(summoning, boss.getSummoning(), "summoning at " + tick);
			assertEquals(summoning ? 1 : 0, count(smoke), "smoke at " + tick);
		}
	}

	@Test
	void skeletonRowsFollowTargetFacing() {
		// Yaw 270 puts the row one block on +x, 90 on -x, 180 on -z and 0 on +z, each row seven
		// wide along the other axis.
		assertRow(270, 1, 0);
		assertRow(90, -1, 0);
		assertRow(180, 0, -1);
		assertRow(0, 0, 1);
	}

	// Seven skeletons at offset (x, z) from where the Nameless One stood, along the other axis from -3 to 3.
	void assertRow(float yaw, int x, int z) {
		// A fresh Host per row keeps skeletons and bosses from earlier rows out of added.
		host = Host.start(RedstoneMonstrosityModMod.class.getName());
		NamelessoneEntity.CustomEntity boss = boss(target(12, -7, yaw));
		// 546 ticks bring the summon count to 546; the position is read then, because offsets are
		// measured from where the boss stood before the tick that adds the row.
		host.tick(546);
		assertEquals(546, boss.getSummon(), "summon count");
		double bx = boss.func_226277_ct_(), bz = boss.func_226281_cx_();
		host.tick(1);
		List<String> offsets = added("skeleton_vanguard").stream()
				.map(e -> Math.round(e.func_226277_ct_() - bx) + "," + Math.round(e.func_226281_cx_() - bz)).sorted().collect(Collectors.toList());
		// For x = 1, z = 0 this gives 1,-3 through 1,3; both lists are sorted as strings, so spawn
		// order does not matter.
		List<String> expected = IntStream.rangeClosed(-3, 3).mapToObj(i -> (x != 0 ? x : i) + "," + (z != 0 ? z : i)).sorted()
				.collect(Collectors.toList());
		assertEquals(expected, offsets, "row for yaw " + yaw);
	}

	@Test
	void countersFreezeWithoutTarget() {
		NamelessoneEntity.CustomEntity boss = boss(target(8, 0, 0));
		// 40 targeted ticks put every counter at 40; after the target is cleared, 30 more ticks
		// must change none of them, and attacking stays true since 40 is past 30.
		host.tick(40);
		boss.func_70624_b(null);
		host.tick(30);
		assertEquals(40, boss.getAttack(), "attack kept");
		assertEquals(40, boss.getTelpo(), "telpo kept");
		assertEquals(40, boss.getBoon(), "boon kept");
		assertEquals(40, boss.getSummon(), "summon kept");
		assertTrue(boss.getAttacking(), "attacking kept");
	}

	@Test
	void smokesTenTicksAfterDeath() {
		NamelessoneEntity.CustomEntity boss = (NamelessoneEntity.CustomEntity) host.summon("redstone_monstrosity_mod:namelessone", 7, 0, 9);
		String smoke = smoke(boss);
		// 10000 explosion damage kills in one call before any tick, so the 10-tick wait counts
		// from here.
		boss.func_70097_a(host.source("explosion"), 10000);
		assertTrue(boss.field_70729_aU, "dead");
		Log.clear();
		host.tick(9);
		assertEquals(0, count(smoke), "no smoke before 10 ticks");
		host.tick(1);
		// The tenth tick after death logs five smoke lines at the spot where it died.
		assertEquals(5, count(smoke), "smoke on the 10th tick");
	}

	@Test
	void cloneShootsAndLeavesAfter160TargetedTicks() {
		MobEntity target = target(10, 0, 0);
		NamelessOne1Entity.CustomEntity clone = (NamelessOne1Entity.CustomEntity) host.summon("redstone_monstrosity_mod:namelessone1", 0, 0, 0);
		// These 20 ticks pass with no target set and must not count toward the 160.
		host.tick(20);
		clone.func_70624_b(target);
		int shots = 0;
		// Every tick that leaves the attack count at 51 must add one cube, and 159 targeted ticks
		// must hold exactly two such ticks.
		for (int tick = 1; tick < 160; tick++) {
			Log.clear();
			host.tick(1);
			assertEquals(clone.getAttack() == 51 ? 1 : 0, count("added entitybulletgreencube#"), "cube at " + clone.getAttack());
			shots += clone.getAttack() == 51 ? 1 : 0;
		}
		assertEquals(2, shots, "two shots");
		assertSame(clone, host.world.entity(clone.func_145782_y()), "still there after 159 targeted ticks");
		host.tick(1);
		assertNull(host.world.entity(clone.func_145782_y()), "gone after 160");
	}
}
