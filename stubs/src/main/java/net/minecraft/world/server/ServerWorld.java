// Stand-in for the host's class, written from the mod's callers: the server side, whose tick
// posts the server tick event and ticks every entity; particles, and players tracking entities.
package net.minecraft.world.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import standin.Log;

public class ServerWorld extends World implements IServerWorld {
	/** Entities are tracked by players within their type's range, at most the view distance of 10 chunks. */
	private static final int VIEW_DISTANCE = 10;
	private final Set<String> tracking = new HashSet<>();

	public ServerWorld() {
		super(false);
	}

	public int func_195598_a(IParticleData particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Log.add(String.format("particles %s x%d at %.1f %.1f %.1f", particle.func_197554_b().getRegistryName(), count, x, y, z));
		return count;
	}

	public void tick() {
		// Vanilla's server posts this once per tick for all worlds, not once per world.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : entities()) {
			if (entity.field_70128_L)
				continue;
			++entity.field_70173_aa;
			entity.func_70071_h_();
		}
		for (Entity entity : entities())
			updateTracking(entity);
		for (Entity entity : entities()) {
			if (entity.field_70128_L) {
				entities.remove(entity.func_145782_y());
				Log.add("removed " + entity);
			}
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	private void updateTracking(Entity entity) {
		if (entity instanceof ServerPlayerEntity)
			return;
		double range = Math.min(entity.func_200600_R().func_233602_m_(), VIEW_DISTANCE) * 16.0D;
		for (Entity other : entities.values()) {
			if (!(other instanceof ServerPlayerEntity))
				continue;
			ServerPlayerEntity player = (ServerPlayerEntity) other;
			String key = entity.func_145782_y() + ":" + player.func_145782_y();
			// Vanilla tracks within a horizontal square, not this sphere.
			boolean near = !entity.field_70128_L && !player.field_70128_L && entity.func_70068_e(player) <= range * range;
			if (near && tracking.add(key))
				entity.func_184178_b(player);
			else if (!near && tracking.remove(key))
				entity.func_184203_c(player);
		}
	}
}
