/*
 * Runs the Obsidian Monstrosity in a Host world and checks its attacks through Log lines, counter
 * values and entity motion. The slam test waits for the attack counter to reach 16 and reads the
 * damage each player took. The summon test gives the boss a distant second Obsidian Monstrosity,
 * set with func_94061_f(true), as its target, then counts over 760 targeted ticks the purple cubes
 * at shoot 331, explosion cubes at spawn 462 and vindicator waves every 380 ticks. The aim test
 * reuses the static check from RedstoneMonstrosityTest.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.ObsidianMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.item.ExplosioncubepurpleItem;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import standin.Host;
import standin.Log;

// The Obsidian Monstrosity's slam, purple cubes, explosion cube summons and armored vindicators.
class ObsidianMonstrosityTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static long count(String text) {
		return Log.lines().stream().filter(line -> line.contains(text)).count();
	}

	ObsidianMonstrosityEntity.CustomEntity boss() {
		return (ObsidianMonstrosityEntity.CustomEntity) host.summon("redstone_monstrosity_mod:obsidian_monstrosity", 0, 0, 0);
	}

	@Test
	void slamsOnAttackCount16() {
		PlayerEntity other = host.player(-6, 0, 0, 0, false);
		PlayerEntity player = host.player(5, 0, 0, 0, false);
		ObsidianMonstrosityEntity.CustomEntity boss = boss();
		// As in the other slam tests, the log checked at the top of each pass is the previous
		// tick's, so a slam before count 16 fails.
		for (int tick = 0; boss.getAttack() != 16; tick++) {
			assertTrue(tick < 200, "count never reached 16");
			assertEquals(0, count("monstro_land"), "slam before count 16");
			Log.clear();
			host.tick(1);
		}
		assertEquals(1, count("sound redstone_monstrosity_mod:monstro_land"), "slam sound");
		// The other player, 6 blocks behind, drops from 20.0 to 6.0, taking 14; the target at 5
		// drops to 7.0, taking 13, from the melee hit alone.
		assertEquals(1, count(other + " hurt by mob from " + boss + ": 20.0 -> 6.0"), "14 to the other player");
		assertEquals(1, count(player + " hurt by mob from " + boss + ": 20.0 -> 7.0"), "the target takes the melee hit only");
		assertTrue(other.func_213322_ci().field_72450_a > 0, "other thrown toward the target's side");
	}

	@Test
	void cubesSummonsAndVindicatorsEvery380TargetedTicks() {
		MobEntity target = (MobEntity) host.summon("redstone_monstrosity_mod:obsidian_monstrosity", 150, 0, 0);
		target.func_94061_f(true);
		ObsidianMonstrosityEntity.CustomEntity boss = boss();
		// The 50 ticks before the target is set leave the counters where they rest without a
		// target, so counting starts at the first targeted tick.
		host.tick(50);
		boss.func_70624_b(target);
		int volleys = 0, summons = 0, waves = 0;
		for (int targeted = 1; targeted <= 760; targeted++) {
			Log.clear();
			host.tick(1);
			int shoot = boss.getShoot(), spawn = boss.getSpawn();
			assertEquals(shoot == 331 ? 10 : 0, count("added entitybulletexplosioncubepurple#"), "purple cubes at shoot " + shoot);
			assertEquals(spawn == 462 ? 20 : 0, count("added explosioncube_2#"), "cubes at spawn " + spawn);
			// Vindicators are keyed to the targeted tick number rather than to a counter the test
			// reads: nine at ticks 380 and 760, hence exactly two waves.
			assertEquals(targeted % 380 == 0 ? 9 : 0, count("added armored_vindicator#"), "vindicators at targeted tick " + targeted);
			volleys += shoot == 331 ? 1 : 0;
			summons += spawn == 462 ? 1 : 0;
			waves += targeted % 380 == 0 ? 1 : 0;
		}
		assertTrue(volleys > 0 && summons > 0 && waves == 2, "volley, summon and two waves");
	}

	@Test
	void countersParkWithoutTarget() {
		ObsidianMonstrosityEntity.CustomEntity boss = boss();
		host.tick(1);
		// One tick with nothing to target leaves spawn at 487 and shoot at 417.
		assertEquals(487, boss.getSpawn(), "spawn parked");
		assertEquals(417, boss.getShoot(), "shoot parked");
	}

	@Test
	void purpleCubesAimAtTargetAtWorldHeight() {
		PlayerEntity player = host.player(10, 64, 0, 0, false);
		player.func_189654_d(true);
		ObsidianMonstrosityEntity.CustomEntity boss = (ObsidianMonstrosityEntity.CustomEntity) host
				.summon("redstone_monstrosity_mod:obsidian_monstrosity", 0, 64, 0);
		boss.func_189654_d(true);
		boss.func_70624_b(player);
		// Shoot 330 lets the one tick that follows reach 331 and fire ten purple cubes at the
		// player 10 blocks along +x, both at y 64.
		boss.setShoot(330);
		host.tick(1);
		RedstoneMonstrosityTest.assertFlyTowardTargetOnPlusX(10, host.world.entitiesOfClass(ExplosioncubepurpleItem.ArrowCustomEntity.class));
	}
}
