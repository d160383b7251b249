/*
 * Waits for the redstone monstrosity's getAttack() to reach 38, the tick the test treats as the
 * slam. It then checks the jump effect on a creative player: the effect is present that tick and
 * the next, the player is above y 0, and an "ended" log line comes on the third tick.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import standin.Log;

// The jump effect a slam gives lifts the slammed for 2 ticks.
class JumpEffectTest {
	final Host host = Host.start(RedstoneMonstrosityModMod.class.getName());

	@Test
	void slammedPlayerJumpsForTwoTicks() {
		// A creative player takes no damage and so no knockback: only the effect can lift it.
		PlayerEntity slammed = host.player(-5, 0, 0, 0, true);
		host.player(5, 0, 0, 0, false);
		RedstoneMonstrosityEntity.CustomEntity boss = (RedstoneMonstrosityEntity.CustomEntity) host
				.summon("redstone_monstrosity_mod:redstone_monstrosity", 0, 0, 0);
		for (int tick = 0; boss.getAttack() != 38; tick++) {
			assertTrue(tick < 200, "no slam");
			host.tick(1);
		}
		// The effect is looked up by the name JumpPotionEffect registers, not through its potion
		// field.
		Object jump = ForgeRegistries.POTIONS.getValue(new ResourceLocation("redstone_monstrosity_mod:jump"));
		assertTrue(slammed.func_193076_bZ().containsKey(jump), "jump on the slammed player");
		host.tick(1);
		assertTrue(slammed.func_193076_bZ().containsKey(jump), "jump for a second tick");
		assertTrue(slammed.func_226278_cu_() > 0, "rises while it has it");
		Log.clear();
		host.tick(1);
		assertTrue(Log.lines().contains(slammed + " effect redstone_monstrosity_mod:jump ended"), "gone after 2 ticks");
	}
}
