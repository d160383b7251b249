// Stand-in for the host's class, written from the mod's callers.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);

	public ServerPlayerEntity(EntityType<? extends PlayerEntity> type, World world, boolean creative) {
		super(type, world, creative);
	}
}
