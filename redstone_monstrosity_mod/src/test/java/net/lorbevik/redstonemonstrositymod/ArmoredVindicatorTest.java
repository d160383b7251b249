/*
 * Each test gets its own Host, because JUnit builds a new test instance per method. The tests tick
 * that Host one step at a time and read the result from the goals running in field_70714_bg, the
 * entity's getters and the Log lines.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.ArmoredVindicatorEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import standin.Host;
import standin.Log;

// The Armored Vindicator walks to the player, melee takes over, it hits on attack count 6; its spawn procedure.
class ArmoredVindicatorTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	/**
	 * This is a substring match over every line, so a test that must tie a line to one tick clears
	 * the log before that tick.
	 */
	static boolean logged(String text) {
		return Log.lines().stream().anyMatch(line -> line.contains(text));
	}

	static boolean runs(ArmoredVindicatorEntity.CustomEntity mob, Class<? extends Goal> type) {
		return mob.field_70714_bg.running().stream().anyMatch(type::isInstance);
	}

	ArmoredVindicatorEntity.CustomEntity vindicator(double x, double z) {
		return (ArmoredVindicatorEntity.CustomEntity) host.summon("redstone_monstrosity_mod:armored_vindicator", x, 0, z);
	}

	@Test
	void walksToPlayerThenMeleeTakesOver() {
		PlayerEntity player = host.player(8, 0, 0, 0, false);
		ArmoredVindicatorEntity.CustomEntity mob = vindicator(0, 0);
		// The reach is squared, so it compares directly with the squared distance from
		// func_70068_e.
		double reachSq = AnimatableGoal.getAttackReachSq(mob, player);
		boolean walked = false, swung = false;
		for (int tick = 0; player.func_110143_aJ() == player.func_110138_aP(); tick++) {
			assertTrue(tick < 300, "never hit");
			host.tick(1);
			double distanceSq = mob.func_70068_e(player);
			// Walking counts only while the player is still out of reach, so a move goal that
			// starts inside reach proves nothing.
			if (runs(mob, AnimatableMoveToTargetGoal.class) && distanceSq > reachSq)
				walked = true;
			if (runs(mob, AnimatableMeleeGoal.class)) {
				assertFalse(runs(mob, AnimatableMoveToTargetGoal.class), "move goal handed over");
				if (distanceSq <= reachSq) {
					assertTrue(mob.getAttacking(), "attacking flag in reach");
					swung = true;
				}
			}
		}
		assertTrue(walked, "walked with the move goal");
		assertTrue(swung, "melee goal in reach");
		assertTrue(mob.func_226277_ct_() > 5, "came to the player");
	}

	@Test
	void hitsOnAttackCountSix() {
		PlayerEntity player = host.player(1, 0, 0, 0, false);
		ArmoredVindicatorEntity.CustomEntity mob = vindicator(0, 0);
		// The loop stops on the tick the count reaches 6; any earlier tick with the count below 6
		// must log no hurt.
		for (int tick = 0; mob.getAttack() != 6; tick++) {
			assertTrue(tick < 200, "count never reached 6");
			Log.clear();
			host.tick(1);
			if (mob.getAttack() < 6)
				assertFalse(logged(player + " hurt"), "hit before count 6");
		}
		// The log was cleared before that last tick, so the hit must land on exactly the tick the
		// count becomes 6.
		assertTrue(logged(player + " hurt by mob from " + mob), "hit on count 6");
	}

	@Test
	void spawnProcedurePutsParticles() {
		Log.clear();
		vindicator(3, 4);
		// This matches the procedure's count of 20 and the summon point 3, 0, 4.
		assertTrue(logged("x20 at 3.0 0.0 4.0"), "particles at the spawn point");
	}
}
