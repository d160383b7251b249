/*
 * Deals 1 damage to every LivingEntity inside the box from the pan's func_174813_aQ, except the
 * two magma pan kinds, and removes the pan once field_70173_aa reaches 200. Magmapantick2Procedure
 * passes its map straight here, so both pans follow this code.
 */
package net.lorbevik.redstonemonstrositymod.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.lorbevik.redstonemonstrositymod.entity.Magmapan2Entity;
import net.lorbevik.redstonemonstrositymod.entity.MagmapanEntity;

public class MagmapanOnEntityTickUpdateProcedure {
	/**
	 * The pan burns whatever stands on it, other magma pans aside, and burns out after 200 ticks.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		for (LivingEntity standing : world.func_175647_a(LivingEntity.class, entity.func_174813_aQ(), null)) {
			// The check also leaves out the pan itself, which lies inside its own box.
			if (!(standing instanceof MagmapanEntity.CustomEntity) && !(standing instanceof Magmapan2Entity.CustomEntity))
				standing.func_70097_a(DamageSource.field_190095_e, 1);
		}
		if (entity.field_70173_aa >= 200)
			entity.func_70106_y();
	}
}
