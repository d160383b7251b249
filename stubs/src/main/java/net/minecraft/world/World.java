// Stand-in for the host's class, written from the mod's callers: a flat floor at y = 0 and no
// blocks; the entities in it, sounds and explosions.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import standin.Log;

/**
 * Unlike the game's world, adding an entity always succeeds and posts no join event, and regional
 * difficulty is a blank instance rather than one derived from difficulty, time and moon phase.
 */
public abstract class World implements IWorld {
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	public Random func_201674_k() {
		return field_73012_v;
	}

	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	public boolean func_217376_c(Entity entity) {
		entity.field_70170_p = this;
		entities.put(entity.func_145782_y(), entity);
		Log.add("added " + entity + String.format(" at %.1f %.1f %.1f", entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()));
		return true;
	}

	/** The entities in the world, in the order they were added; removed ones leave at the end of the tick. */
	public List<Entity> entities() {
		return new ArrayList<>(entities.values());
	}

	public Entity entity(int id) {
		return entities.get(id);
	}

	public <T extends Entity> List<T> entitiesOfClass(Class<? extends T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities.values())
			if (type.isInstance(entity) && !entity.field_70128_L)
				found.add(type.cast(entity));
		return found;
	}

	public List<PlayerEntity> func_217369_A() {
		return entitiesOfClass(PlayerEntity.class);
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (T entity : this.<T>entitiesOfClass(type))
			if (entity.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(entity)))
				found.add(entity);
		return found;
	}

	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
	}

	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		if (sound != null)
			Log.add(String.format("sound %s at %.1f %.1f %.1f", sound.getRegistryName(), x, y, z));
	}

	/**
	 * This logs the sound, whereas the game's server world plays nothing through this call.
	 */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
		func_184148_a(null, x, y, z, sound, category, volume, pitch);
	}

	/** Living entities within twice the strength take explosion damage, falling off with distance. */
	public Explosion func_217385_a(Entity exploder, double x, double y, double z, float strength, Explosion.Mode mode) {
		// Blocks, the mode, knockback and non-living entities are ignored, and every entity counts
		// as fully exposed, unlike the game's explosion.
		Log.add(String.format("explosion of strength %.1f at %.1f %.1f %.1f", strength, x, y, z));
		double size = strength * 2.0D;
		for (LivingEntity living : entitiesOfClass(LivingEntity.class)) {
			double distance = Math.sqrt(living.func_70092_e(x, y, z)) / size;
			if (living == exploder || distance > 1.0D)
				continue;
			double impact = 1.0D - distance;
			living.func_70097_a(DamageSource.func_188405_b(exploder), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * size + 1.0D));
		}
		return new Explosion();
	}
}
