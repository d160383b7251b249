/*
 * Drives the Mooshroom Monstrosity through a Host world one tick at a time and checks what each
 * tick logs and spawns. Each test summons the boss at the origin, steps the Host one tick at a
 * time and matches substrings in Log against expected sound, effect, damage and added-entity
 * lines. The slam test waits for the attack counter to reach 38. The volley test records the shoot
 * counter at every eight-missile volley until the spawn counter reaches 462, and it checks the
 * first volley's spread in assertFan.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import standin.Host;
import standin.Log;

// The Mooshroom Monstrosity's slam, its five fans of mushroom missiles and its magmapan_2 summons.
class MooshroomMonstrosityTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	static long count(String text) {
		return Log.lines().stream().filter(line -> line.contains(text)).count();
	}

	MooshroomMonstrosityEntity.CustomEntity boss() {
		return (MooshroomMonstrosityEntity.CustomEntity) host.summon("redstone_monstrosity_mod:mooshroom_monstrosity", 0, 0, 0);
	}

	@Test
	void slamsOnAttackCount38() {
		PlayerEntity other = host.player(-7, 0, 0, 0, false);
		PlayerEntity player = host.player(5, 0, 0, 0, false);
		MooshroomMonstrosityEntity.CustomEntity boss = boss();
		// The log checked at the top of each pass is still the previous tick's, so a slam logged
		// before the counter reached 38 fails; the 200-tick cap catches a counter that never gets
		// there.
		for (int tick = 0; boss.getAttack() != 38; tick++) {
			assertTrue(tick < 200, "count never reached 38");
			assertEquals(0, count("monstro_land"), "slam before count 38");
			Log.clear();
			host.tick(1);
		}
		assertEquals(1, count("sound redstone_monstrosity_mod:monstro_land"), "slam sound");
		assertEquals(1, count(player + " effect redstone_monstrosity_mod:jump"), "jump effect on the target");
		// The other player, 7 blocks behind the boss, goes from 20.0 to 5.0 health, so the slam
		// deals 15.
		assertEquals(1, count(other + " hurt by mob from " + boss + ": 20.0 -> 5.0"), "15 to the other player");
		assertEquals(1, count(player + " hurt"), "the target is hit once");
		assertEquals(1, count("particles minecraft:field_197594_E x100"), "the target's hit is the melee hit");
	}

	@Test
	void fiveFansOfMissilesThenMagmapans() {
		PlayerEntity player = host.player(150, 0, 0, 0, false);
		MooshroomMonstrosityEntity.CustomEntity boss = boss();
		List<Integer> volleys = new ArrayList<>();
		for (int tick = 0; boss.getSpawn() != 462; tick++) {
			assertTrue(tick < 900, "no summon");
			Log.clear();
			host.tick(1);
			// Ticks where func_70638_az() returns null are skipped, so missiles and summons are
			// checked only on ticks where it returns a value.
			if (boss.func_70638_az() == null)
				continue;
			long missiles = count("added entitybulletmushroommissile#");
			if (missiles > 0) {
				assertEquals(8, missiles, "missiles at shoot " + boss.getShoot());
				volleys.add(boss.getShoot());
				if (volleys.size() == 1)
					assertFan(player);
			}
			// Nine magmapan_2 must be added on the tick the spawn count becomes 462 and none on
			// any other tick; that same tick ends the loop.
			assertEquals(boss.getSpawn() == 462 ? 9 : 0, count("added magmapan_2#"), "magmapan_2 at spawn " + boss.getSpawn());
		}
		// Volleys come 26 shoot counts apart, 399 to 503, five fans in all.
		assertEquals(Arrays.asList(399, 425, 451, 477, 503), volleys, "volleys");
	}

	// The 8 missiles fly 2, 6, 10 and 14 degrees either side of the line to the target.
	void assertFan(PlayerEntity target) {
		// Only the first volley is checked, so every missile in the world belongs to it; each
		// angle is the x-z heading of its motion minus the bearing from the missile to the target,
		// in degrees, so a missile 2 degrees off the line gives 2 or -2.
		double[] angles = host.world.entities().stream().filter(e -> e.func_200600_R().getRegistryName().getPath().equals("entitybulletmushroommissile"))
				.mapToDouble((Entity e) -> Math.toDegrees(Math.atan2(e.func_213322_ci().field_72449_c, e.func_213322_ci().field_72450_a)
						- Math.atan2(target.func_226281_cx_() - e.func_226281_cx_(), target.func_226277_ct_() - e.func_226277_ct_())))
				.sorted().toArray();
		assertArrayEquals(new double[] {-14, -10, -6, -2, 2, 6, 10, 14}, angles, 1e-6, "fan angles");
	}
}
