// Stand-in for the host's class, written from the mod's callers: a boss bar, its players and its
// fill, which it reports when they change.
package net.minecraft.world.server;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import standin.Log;

public class ServerBossInfo extends BossInfo {
	private final ITextComponent name;
	private final Set<ServerPlayerEntity> players = new LinkedHashSet<>();
	private float percent = 1.0F;

	public ServerBossInfo(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
		// Color and overlay are dropped; vanilla keeps them.
		this.name = name;
	}

	public void func_186760_a(ServerPlayerEntity player) {
		if (players.add(player))
			Log.add("boss bar " + name.getString() + " shown to " + player);
	}

	public void func_186761_b(ServerPlayerEntity player) {
		if (players.remove(player))
			Log.add("boss bar " + name.getString() + " hidden from " + player);
	}

	public void func_186735_a(float percent) {
		if (percent != this.percent)
			Log.add(String.format("boss bar %s at %.0f%%", name.getString(), percent * 100));
		this.percent = percent;
	}
}
