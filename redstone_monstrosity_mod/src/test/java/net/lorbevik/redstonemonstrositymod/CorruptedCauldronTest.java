/*
 * Summons the cauldron at the origin with a player at a set x and watches it one tick at a time.
 * It clears the Log before each tick it reads, so each match belongs to that tick.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.CorruptedCauldronEntity;
import net.minecraft.entity.player.PlayerEntity;
import standin.Host;
import standin.Log;

// The Corrupted Cauldron hits through AnimatableMeleeGoal, stays put, shows a boss bar, plays its step sound.
class CorruptedCauldronTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static boolean logged(String text) {
		return Log.lines().stream().anyMatch(line -> line.contains(text));
	}

	CorruptedCauldronEntity.CustomEntity cauldron() {
		return (CorruptedCauldronEntity.CustomEntity) host.summon("redstone_monstrosity_mod:corrupted_cauldron", 0, 0, 0);
	}

	@Test
	void meleeHitsAdjacentPlayerAndStaysPut() {
		PlayerEntity player = host.player(1.5, 0, 0, 0, false);
		CorruptedCauldronEntity.CustomEntity cauldron = cauldron();
		// Both x and z must stay exactly 0 on every tick until the player first loses health.
		for (int tick = 0; player.func_110143_aJ() == player.func_110138_aP(); tick++) {
			assertTrue(tick < 300, "never hit");
			Log.clear();
			host.tick(1);
			assertEquals(0, cauldron.func_226277_ct_(), "x");
			assertEquals(0, cauldron.func_226281_cx_(), "z");
		}
		// The hit line must be in the log of the tick that took the health.
		assertTrue(logged(player + " hurt by mob from " + cauldron), "hit by the cauldron");
		assertTrue(cauldron.getAttacking(), "attacking");
		assertTrue(cauldron.field_70714_bg.running().stream().anyMatch(goal -> goal instanceof AnimatableMeleeGoal), "melee goal");
	}

	@Test
	void bossBarShownAndFollowsHealth() {
		PlayerEntity player = host.player(5, 0, 0, 0, false);
		CorruptedCauldronEntity.CustomEntity cauldron = cauldron();
		Log.clear();
		host.tick(1);
		assertTrue(logged("shown to " + player), "shown");
		assertTrue(cauldron.func_70097_a(host.source("player"), 30), "hurt");
		Log.clear();
		host.tick(1);
		// Worked: health 70 of 100 would need "at 70%", rounded to a whole percent.
		assertTrue(logged(String.format("at %.0f%%", cauldron.func_110143_aJ() / cauldron.func_110138_aP() * 100)), "bar follows health");
		// Moving the player to x 1000 must produce a "hidden from" line on the next tick.
		player.func_70634_a(1000, 0, 0);
		host.tick(1);
		assertTrue(logged("hidden from " + player), "hidden when out of range");
	}

	@Test
	void slidingPlaysStepSound() {
		host.player(3, 0, 0, 0, false);
		CorruptedCauldronEntity.CustomEntity cauldron = cauldron();
		Log.clear();
		host.tick(40);
		assertFalse(logged("cauldronidle"), "no step while standing");
		// Each round is one 1-damage hit and then 12 ticks, and the sound must appear within 10
		// rounds; the log is not cleared here, so a sound from any earlier round still counts.
		for (int hit = 0; !logged("sound redstone_monstrosity_mod:cauldronidle"); hit++) {
			assertTrue(hit < 10, "no step sound while sliding");
			assertTrue(cauldron.func_70097_a(host.source("player"), 1), "knocked");
			host.tick(12);
		}
	}
}
