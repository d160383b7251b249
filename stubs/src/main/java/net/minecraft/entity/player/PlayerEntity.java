// Stand-in for the host's class, written from the mod's callers: a player is a living entity,
// survival or creative, with no AI.
package net.minecraft.entity.player;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	private final boolean creative;

	protected PlayerEntity(EntityType<? extends PlayerEntity> type, World world, boolean creative) {
		super(type, world);
		this.creative = creative;
	}

	public boolean func_184812_l_() {
		return creative;
	}

	@Override
	protected float func_213348_b(Pose pose, EntitySize size) {
		// Fixed for every pose; the real player's eyes sit lower when crouching or swimming.
		return 1.62F;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return !creative && super.func_70097_a(source, amount);
	}

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.PLAYERS;
	}
}
