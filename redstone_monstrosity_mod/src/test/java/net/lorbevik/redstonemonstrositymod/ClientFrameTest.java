/*
 * Turns each mob into a text frame with Frame.draw and checks its pieces: the leading renderer and
 * texture, the "controller=" animation entry and the "bone name=" rotations. The skill, summon,
 * attack and death checks set flags or deal damage and draw at once without ticking, so the
 * animation chosen must follow the entity's state at draw time. The walk and head tests instead
 * tick until the wanted state shows, each under a tick limit.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;
import net.lorbevik.redstonemonstrositymod.entity.ObsidianMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import standin.Frame;
import standin.Host;

// Each GeckoLib mob's renderer, texture, the animation its predicate picks, and the turned head bone.
class ClientFrameTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	// name, renderer, texture, idle animation
	static final String[][] MOBS = {
			{"redstone_monstrosity", "RedstoneMonstrosityRenderer", "redstone_monstrosity2", "animation.redstone_monstrosity.idle"},
			{"mooshroom_monstrosity", "MooshroomMonstrosityRenderer", "mooshroom_monstrosity", "animation.redstone_monstrosity.idle"},
			{"obsidian_monstrosity", "ObsidianMonstrosityRenderer", "obsidian_monstrosity", "animation.obsidian_monstrosity.idle"},
			{"namelessone", "NamelessoneRenderer", "nameless_one", "animation.Nameless_one.idle"},
			{"namelessone1", "NamelessOne1Renderer", "nameless_one", "animation.Nameless_one.idle"},
			{"armored_vindicator", "ArmoredVindicatorRenderer", "armored_vindicator", "animation.armored_vindicator.idle"},
			{"corrupted_cauldron", "CorruptedCauldronRenderer", "cauldronboss", "animation.cauldron_boss.idle"},
			{"skeleton_vanguard", "SkeletonVanguardRenderer", "skeleton_vanguard", "animation.skeleton_vanguard.idle"},
			{"mooshroom_agressive", "MooshroomAgressiveRenderer", "mooshroom_aggressive", "animation.redstone_monstrosity.idle"}};

	Entity summon(String name, double x, double y, double z) {
		return host.summon("redstone_monstrosity_mod:" + name, x, y, z);
	}

	/**
	 * The name must be followed by a space or end the frame, so a name that is only a prefix of
	 * the playing one, such as X.idle against X.idle2, does not pass.
	 */
	static void assertPlays(String animation, Entity mob) {
		String frame = Frame.draw(mob);
		assertTrue(frame.contains("controller=" + animation + " ") || frame.endsWith("controller=" + animation), mob + ": " + frame);
	}

	@Test
	void idleAloneWithRendererAndTexture() {
		// This host has no player, so each mob is drawn alone after one tick, then removed and
		// ticked away before the next is summoned at the same origin.
		for (String[] mob : MOBS) {
			Entity entity = summon(mob[0], 0, 0, 0);
			host.tick(1);
			String frame = Frame.draw(entity);
			// The texture path comes from the third column, so the texture file name can differ
			// from the mob name, as with redstone_monstrosity2 or cauldronboss.
			assertTrue(frame.startsWith("renderer=" + mob[1] + " texture=redstone_monstrosity_mod:textures/" + mob[2] + ".png "), frame);
			assertPlays(mob[3], entity);
			entity.func_70106_y();
			host.tick(1);
		}
	}

	@Test
	void walkWhileApproachingThenAttack() {
		String[][] walkers = {{"armored_vindicator", "animation.armored_vindicator."}, {"skeleton_vanguard", "animation.skeleton_vanguard."},
				{"mooshroom_agressive", "animation.mooshroom_aggressive."}, {"redstone_monstrosity", "animation.redstone_monstrosity."},
				{"mooshroom_monstrosity", "animation.redstone_monstrosity."}, {"obsidian_monstrosity", "animation.obsidian_monstrosity."}};
		for (String[] walker : walkers) {
			// Every walker gets a new Host, so the mobs summoned for earlier walkers are not in
			// its world.
			Host host = Host.start(RedstoneMonstrosityModMod.class.getName());
			host.player(20, 0, 0, 0, false);
			AnimatableMonsterEntity mob = (AnimatableMonsterEntity) host.summon("redstone_monstrosity_mod:" + walker[0], 0, 0, 0);
			// Waits for a tick where field_70721_aZ is at least 0.15 and the mob is not attacking,
			// so the walk check never falls on an attack.
			for (int tick = 0; mob.field_70721_aZ < 0.15F || mob.getAttacking(); tick++) {
				assertTrue(tick < 100, walker[0] + " never walked");
				host.tick(1);
			}
			assertPlays(walker[1] + "walk", mob);
			// Then keeps ticking until getAttacking() turns true, within 300 ticks.
			for (int tick = 0; !mob.getAttacking(); tick++) {
				assertTrue(tick < 300, walker[0] + " never attacked");
				host.tick(1);
			}
			assertPlays(walker[1] + "attack", mob);
		}
	}

	@Test
	void skillsAttackAndDeath() {
		// The mobs sit 10 apart on z, and each flag is set and then cleared before the next, so
		// each frame shows the animation for a single flag.
		host.player(30, 0, 0, 0, false);
		RedstoneMonstrosityEntity.CustomEntity redstone = (RedstoneMonstrosityEntity.CustomEntity) summon("redstone_monstrosity", 0, 0, 0);
		MooshroomMonstrosityEntity.CustomEntity mooshroom = (MooshroomMonstrosityEntity.CustomEntity) summon("mooshroom_monstrosity", 0, 0, 10);
		ObsidianMonstrosityEntity.CustomEntity obsidian = (ObsidianMonstrosityEntity.CustomEntity) summon("obsidian_monstrosity", 0, 0, 20);
		NamelessoneEntity.CustomEntity nameless = (NamelessoneEntity.CustomEntity) summon("namelessone", 0, 0, 30);
		redstone.setSkilling(true);
		mooshroom.setSkilling(true);
		obsidian.setSkilling(true);
		assertPlays("animation.redstone_monstrosity.shoot", redstone);
		assertPlays("animation.redstone_monstrosity.shoot", mooshroom);
		assertPlays("animation.obsidian_monstrosity.shoot", obsidian);
		redstone.setSkilling(false);
		mooshroom.setSkilling(false);
		obsidian.setSkilling(false);
		redstone.setSpawning(true);
		mooshroom.setSpawning(true);
		obsidian.setSpawning(true);
		nameless.setSummoning(true);
		assertPlays("animation.redstone_monstrosity.summon", redstone);
		assertPlays("animation.redstone_monstrosity.summon", mooshroom);
		assertPlays("animation.obsidian_monstrosity.summon", obsidian);
		assertPlays("animation.Nameless_one.summon", nameless);
		nameless.setSummoning(false);
		nameless.setAttacking(true);
		assertPlays("animation.Nameless_one.attack", nameless);
		NamelessOne1Entity.CustomEntity clone = (NamelessOne1Entity.CustomEntity) summon("namelessone1", 0, 0, 50);
		clone.setAttacking(true);
		assertPlays("animation.Nameless_one.attack", clone);
		LivingEntity cauldron = (LivingEntity) summon("corrupted_cauldron", 0, 0, 40);
		// Each mob must accept 100000 damage from the player source; the frame is then drawn at
		// once and must show the death animation.
		for (LivingEntity mob : new LivingEntity[]{redstone, mooshroom, obsidian, cauldron})
			assertTrue(mob.func_70097_a(host.source("player"), 100000), mob + " not killed");
		assertPlays("animation.redstone_monstrosity.dead", redstone);
		assertPlays("animation.redstone_monstrosity.dead", mooshroom);
		assertPlays("animation.obsidian_monstrosity.dead", obsidian);
		assertPlays("animation.cauldron_boss.dead", cauldron);
	}

	/** The bone's rotation (0 for x, 1 for y) in the frame, 0 when it is not turned. */
	static float rotation(String frame, String bone, int axis) {
		// Worked: in "bone head=0.0,-1.2,0.0 ..." the text from "bone head=" splits on "=" and
		// spaces into "bone", "head" and "0.0,-1.2,0.0", and axis 1 of the third piece gives -1.2.
		int at = frame.indexOf("bone " + bone + "=");
		return at < 0 ? 0 : Float.parseFloat(frame.substring(at).split("[= ]")[2].split(",")[axis]);
	}

	@Test
	void headTurnsTowardPlayer() {
		// The player stands 1.5 beside the vindicator, and the loop runs until the head bone's y
		// rotation drops below -1.
		host.player(1.5, 0, 0, 0, false);
		Entity vindicator = summon("armored_vindicator", 0, 0, 0);
		for (int tick = 0; rotation(Frame.draw(vindicator), "head", 1) > -1; tick++) {
			assertTrue(tick < 100, "head never turned to the player beside: " + Frame.draw(vindicator));
			host.tick(1);
		}
		// A second Host puts a player 12 above the redstone monstrosity and waits for bone5's x
		// rotation to fall below -0.5.
		Host above = Host.start(RedstoneMonstrosityModMod.class.getName());
		above.player(2, 12, 0, 0, false).func_189654_d(true);
		Entity redstone = above.summon("redstone_monstrosity_mod:redstone_monstrosity", 0, 0, 0);
		for (int tick = 0; rotation(Frame.draw(redstone), "bone5", 0) > -0.5; tick++) {
			assertTrue(tick < 100, "head never looked up: " + Frame.draw(redstone));
			above.tick(1);
		}
	}
}
