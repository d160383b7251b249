package net.lorbevik.redstonemonstrositymod.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Explosioncube2OnEntityTickUpdateProcedure {
	/**
	 * The cube is a timed bomb: 100 ticks after it appears it explodes where it stands and is gone.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The map must hold x, y and z as Double, plus world and entity; a missing coordinate
		// throws on unboxing.
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// The entity's tick count rises each tick, so this fires from tick 100 on, about 5 seconds
		// at 20 ticks per second.
		if (entity.field_70173_aa >= 100) {
			// Strength 2 with Mode.NONE hurts nearby entities but breaks no blocks; the cube
			// itself is passed as the exploding entity.
			world.func_217385_a(entity, x, y, z, 2, Explosion.Mode.NONE);
			entity.func_70106_y();
		}
	}
}
