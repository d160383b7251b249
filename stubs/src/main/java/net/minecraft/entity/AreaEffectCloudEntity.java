// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class AreaEffectCloudEntity extends Entity {
	public AreaEffectCloudEntity(EntityType<? extends AreaEffectCloudEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void func_70088_a() {
	}
}
