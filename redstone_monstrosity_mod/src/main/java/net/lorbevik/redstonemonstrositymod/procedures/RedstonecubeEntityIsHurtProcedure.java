/*
 * Spawns 10 particles around the given point with a spread of 0.3 on each axis and speed 0, only
 * in a ServerWorld; x, y and z must be Double values in the map.
 */
package net.lorbevik.redstonemonstrositymod.procedures;

import java.util.Map;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class RedstonecubeEntityIsHurtProcedure {
	/**
	 * Particles where the redstone cube was hurt.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		if (world instanceof ServerWorld)
			((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, x, y, z, 10, 0.3, 0.3, 0.3, 0);
	}
}
