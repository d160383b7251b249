// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileEntity {
	public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
		super(type, world);
	}

	/**
	 * Registers nothing; the real class keeps its potion item as synced data.
	 */
	@Override
	protected void func_70088_a() {
	}
}
