/*
 * Tests AnimatableMeleeGoal through the corrupted cauldron and AnimatableMoveToTargetGoal through
 * the armored vindicator. running() finds a goal among those in field_70714_bg, and moving() reads
 * the MOVING data parameter by reflection. The melee tests track animationProgress each tick, and
 * a drop in it marks the start of a new cycle.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import standin.Host;
import standin.Log;

// The rules the melee attacks rest on: AnimatableMeleeGoal's hit window, reset and creative refusal, AnimatableMoveToTargetGoal's stop.
class MeleeGoalTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static <T extends Goal> T running(AnimatableMonsterEntity mob, Class<T> type) {
		return mob.field_70714_bg.running().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	static boolean moving(AnimatableMonsterEntity mob) throws ReflectiveOperationException {
		// getDeclaredField only sees fields declared on AnimatableMonsterEntity itself, and
		// get(null) needs a static one, so renaming or moving MOVING breaks these tests.
		Field key = AnimatableMonsterEntity.class.getDeclaredField("MOVING");
		key.setAccessible(true);
		return mob.func_184212_Q().func_187225_a((DataParameter<Boolean>) key.get(null));
	}

	AnimatableMonsterEntity summon(String name, double x) {
		return (AnimatableMonsterEntity) host.summon("redstone_monstrosity_mod:" + name, x, 0, 0);
	}

	@Test
	void hitsOnlyInsideWindowOncePerCycle() {
		PlayerEntity player = host.player(1.5, 0, 0, 0, false);
		// Worked: 0.6 × 67 = 40.2 and 0.7 × 67 = 46.9, so the test accepts hits at progress 41
		// through 46.
		AnimatableMonsterEntity cauldron = summon("corrupted_cauldron", 0); // length 67, window 0.6-0.7
		String hit = player + " hurt by mob from " + cauldron;
		int hits = 0;
		boolean hitThisCycle = false;
		double last = 0;
		for (int tick = 0; hits < 3; tick++) {
			assertTrue(tick < 400, "only " + hits + " hits");
			// Full health, the same spot and zero motion are restored before every tick, so three
			// hits can be counted without the player dying or drifting out of reach.
			player.func_70606_j(player.func_110138_aP());
			player.func_70634_a(1.5, 0, 0); // stays in reach after the knockback
			player.func_213293_j(0, 0, 0);
			player.field_70172_ad = 0; // every attempt would land
			Log.clear();
			host.tick(1);
			AnimatableMeleeGoal goal = running(cauldron, AnimatableMeleeGoal.class);
			double progress = goal == null ? 0 : goal.animationProgress;
			// A drop in progress starts a new cycle; the cycle that just ended must have hit
			// unless it stopped before 46, the end of the window.
			if (progress < last) {
				assertTrue(hitThisCycle || last < 46, "a full cycle without a hit");
				hitThisCycle = false;
			}
			last = progress;
			if (Log.lines().stream().anyMatch(line -> line.contains(hit))) {
				// A hit outside 41 to 46, or a second hit in the same cycle, fails.
				assertTrue(progress >= 41 && progress <= 46, "hit at progress " + progress);
				assertFalse(hitThisCycle, "second hit in one cycle");
				hitThisCycle = true;
				hits++;
			}
		}
	}

	@Test
	void resetAfterHitClearsMovingAndLetsNextRunHit() throws ReflectiveOperationException {
		PlayerEntity player = host.player(1.5, 0, 0, 0, false);
		AnimatableMonsterEntity cauldron = summon("corrupted_cauldron", 0);
		String hit = player + " hurt by mob from " + cauldron;
		for (int tick = 0; Log.lines().stream().noneMatch(line -> line.contains(hit)); tick++) {
			assertTrue(tick < 200, "no first hit");
			Log.clear();
			host.tick(1);
		}
		player.func_70634_a(30, 0, 0); // out of reach before the cycle ends
		// Waits for the melee goal to leave the running set, within 50 ticks, before reading
		// MOVING.
		for (int tick = 0; running(cauldron, AnimatableMeleeGoal.class) != null; tick++) {
			assertTrue(tick < 50, "melee never stopped");
			host.tick(1);
		}
		assertFalse(moving(cauldron), "moving after the melee stopped");
		player.func_70606_j(player.func_110138_aP());
		player.func_70634_a(1.5, 0, 0);
		player.func_213293_j(0, 0, 0);
		player.field_70172_ad = 0;
		Log.clear();
		double last = 0;
		// After the restart, progress may not drop before the first hit, so the first cycle must
		// hit; last starts at 0 for that check.
		for (int tick = 0; Log.lines().stream().noneMatch(line -> line.contains(hit)); tick++) {
			assertTrue(tick < 200, "no hit after the restart");
			Log.clear();
			host.tick(1);
			AnimatableMeleeGoal goal = running(cauldron, AnimatableMeleeGoal.class);
			double progress = goal == null ? 0 : goal.animationProgress;
			assertFalse(progress < last, "the first cycle after the restart passed without a hit");
			last = progress;
		}
	}

	@Test
	void creativePlayerRefused() {
		PlayerEntity player = host.player(1.5, 0, 0, 0, true);
		AnimatableMonsterEntity cauldron = summon("corrupted_cauldron", 0);
		// The creative player is made the target directly, so the refusal is tested even with a
		// target already set.
		cauldron.func_70624_b(player);
		for (int tick = 0; tick < 100; tick++) {
			host.tick(1);
			assertFalse(cauldron.getAttacking(), "attacking a creative player");
			assertNull(running(cauldron, AnimatableMeleeGoal.class), "melee goal on a creative player");
		}
		assertEquals(player.func_110138_aP(), player.func_110143_aJ(), "creative player hurt");
	}

	@Test
	void moveGoalStopClearsMovingAndDropsUntargetable() throws ReflectiveOperationException {
		AnimatableMonsterEntity vindicator = summon("armored_vindicator", 0);
		// The cube sits 30 away, so the vindicator has to walk to reach it.
		MobEntity cube = (MobEntity) host.summon("redstone_monstrosity_mod:redstonecube", 30, 0, 0);
		cube.func_94061_f(true);
		vindicator.func_70624_b(cube);
		for (int tick = 0; running(vindicator, AnimatableMoveToTargetGoal.class) == null; tick++) {
			assertTrue(tick < 50, "never walked");
			host.tick(1);
		}
		assertTrue(moving(vindicator), "moving while walking");
		PlayerEntity creative = host.player(40, 0, 0, 0, true);
		// Retargeting to a creative player 40 away must stop the move goal within 50 ticks, clear
		// MOVING and leave no target.
		vindicator.func_70624_b(creative);
		for (int tick = 0; running(vindicator, AnimatableMoveToTargetGoal.class) != null; tick++) {
			assertTrue(tick < 50, "move goal never stopped");
			host.tick(1);
		}
		assertFalse(moving(vindicator), "moving after the move goal stopped");
		assertNull(vindicator.func_70638_az(), "creative target kept");
	}
}
