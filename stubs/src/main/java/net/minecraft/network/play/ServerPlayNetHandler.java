// Stand-in for the host's class, written from the mod's callers.
package net.minecraft.network.play;

import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;

public class ServerPlayNetHandler {
	private final ServerPlayerEntity player;

	public ServerPlayNetHandler(ServerPlayerEntity player) {
		this.player = player;
	}

	public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<?> relative) {
		// The relative set is ignored; the real handler adds flagged values to the current
		// position.
		player.func_70012_b(x, y, z, yaw, pitch);
	}
}
