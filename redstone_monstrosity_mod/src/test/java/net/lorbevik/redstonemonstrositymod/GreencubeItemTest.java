/*
 * Fires the greencube item through host.use and takes the projectile to be the one entity present
 * after the use that was not there before. The tests then follow that projectile tick by tick.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.item.GreencubeItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import standin.Host;
import standin.Log;

// The green cube item fires on release; its projectile trails particles, lives 80 ticks, goes when it lands.
class GreencubeItemTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	GreencubeItem.ArrowCustomEntity fire() {
		List<Entity> before = host.world.entities();
		ItemStack stack = host.use("redstone_monstrosity_mod:greencube", 5);
		// One use costs 1 of the item's 100 durability.
		assertEquals(1, stack.func_77952_i(), "durability used");
		assertEquals(100, stack.func_77973_b().func_77612_l(), "max durability");
		List<Entity> fired = host.world.entities().stream().filter(entity -> !before.contains(entity)).collect(Collectors.toList());
		assertEquals(1, fired.size(), "projectiles fired");
		assertEquals("redstone_monstrosity_mod:entitybulletgreencube", fired.get(0).func_200600_R().getRegistryName().toString());
		return (GreencubeItem.ArrowCustomEntity) fired.get(0);
	}

	@Test
	void releaseFiresOneProjectile() {
		host.player(0, 0, 0, 0, false);
		GreencubeItem.ArrowCustomEntity cube = fire();
		assertEquals(0, cube.getAttack(), "fired before release");
		assertEquals(7, cube.func_70242_d(), 1e-9, "damage");
		assertEquals(2, cube.func_213322_ci().func_72433_c(), 1e-6, "speed");
		assertSame(host.firstPlayer(), cube.func_234616_v_(), "shooter");
	}

	@Test
	void projectileTrailsParticlesAndGoesWhenItLands() {
		host.player(0, 0, 0, 0, false);
		GreencubeItem.ArrowCustomEntity cube = fire();
		// The count starts at 1, so the cube must leave the world before tick 80. Each tick's log
		// must hold a particles line ending with the cube's position to one decimal, which is
		// where the flying tick procedure sends its single particle.
		for (int tick = 1; host.world.entity(cube.func_145782_y()) != null; tick++) {
			assertTrue(tick < 80, "never landed");
			Log.clear();
			host.tick(1);
			String at = String.format("x1 at %.1f %.1f %.1f", cube.func_226277_ct_(), cube.func_226278_cu_(), cube.func_226281_cx_());
			assertTrue(Log.lines().stream().anyMatch(line -> line.startsWith("particles") && line.endsWith(at)), "no particles " + at);
		}
		// field_70254_i must be true, so the removal came from landing and not from the 80-tick
		// limit.
		assertTrue(cube.field_70254_i, "removed before landing");
	}

	@Test
	void projectileLives80Ticks() {
		host.player(0, 0, 0, 0, false);
		GreencubeItem.ArrowCustomEntity cube = fire();
		// func_189654_d(true) keeps the cube from landing, which leaves the time limit as the only
		// way it can go.
		cube.func_189654_d(true);
		host.tick(79);
		assertNotNull(host.world.entity(cube.func_145782_y()), "gone before 80 ticks");
		// The cube is still present after 79 ticks and must be gone after the 80th.
		host.tick(1);
		assertNull(host.world.entity(cube.func_145782_y()), "still there after 80 ticks");
		assertFalse(cube.field_70254_i, "landed");
	}
}
