/*
 * Spawns 20 particles of one vanilla type around the given point, spread 0.5, 1 and 0.5 on the
 * three axes, with speed 0; ArmoredVindicatorTest expects the line "x20 at" the summon point.
 */
package net.lorbevik.redstonemonstrositymod.procedures;

import java.util.Map;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class ArmoredVindicatorOnInitialEntitySpawnProcedure {
	/**
	 * A puff of particles where the armored vindicator appears.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// x, y and z must be present as Double values: a missing key fails on unboxing, and an
		// Integer fails the cast.
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		if (world instanceof ServerWorld)
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, x, y, z, 20, 0.5, 1, 0.5, 0);
	}
}
