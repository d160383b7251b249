// Stand-in for the host's class, written from the mod's callers: position, motion, the floor at
// y = 0, sounds and the data manager.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class Entity {
	private static int nextEntityId;
	private final int entityId = ++nextEntityId;
	private final EntityType<?> type;
	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	private double posX;
	private double posY;
	private double posZ;
	private Vector3d motion = Vector3d.field_186680_a;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	public boolean field_70122_E;
	public int field_70173_aa;
	public boolean field_70128_L;
	protected final Random field_70146_Z = new Random();
	protected final EntityDataManager field_70180_af;
	private final EntitySize size;
	private final float eyeHeight;
	private boolean silent;
	private boolean noGravity;
	private float distanceWalkedOnStepModified;
	private int nextStepDistance = 1;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
		this.size = type.func_220334_j();
		this.field_70180_af = new EntityDataManager(this);
		this.func_70088_a();
		this.eyeHeight = this.func_213348_b(Pose.STANDING, size);
	}

	protected abstract void func_70088_a();

	public EntityType<?> func_200600_R() {
		return type;
	}

	public int func_145782_y() {
		return entityId;
	}

	public EntityDataManager func_184212_Q() {
		return field_70180_af;
	}

	public void func_70071_h_() {
		this.func_70030_z();
	}

	/**
	 * This only copies the previous position and rotation, while the game's baseTick also handles
	 * fire, water, lava, portals and falling out of the world.
	 */
	public void func_70030_z() {
		this.field_70169_q = posX;
		this.field_70167_r = posY;
		this.field_70166_s = posZ;
		this.field_70126_B = field_70177_z;
		this.field_70127_C = field_70125_A;
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	public boolean func_70089_S() {
		return !field_70128_L;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public double func_226283_e_(double fraction) {
		return posY + size.field_220316_b * fraction;
	}

	public double func_226280_cw_() {
		return posY + eyeHeight;
	}

	public float func_213311_cf() {
		return size.field_220315_a;
	}

	public float func_213302_cg() {
		return size.field_220316_b;
	}

	public AxisAlignedBB func_174813_aQ() {
		double half = size.field_220315_a / 2.0D;
		return new AxisAlignedBB(posX - half, posY, posZ - half, posX + half, posY + size.field_220316_b, posZ + half);
	}

	public Vector3d func_213322_ci() {
		return motion;
	}

	public void func_213317_d(Vector3d motion) {
		this.motion = motion;
	}

	public void func_213293_j(double x, double y, double z) {
		this.motion = new Vector3d(x, y, z);
	}

	public void func_70107_b(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		func_70634_a(x, y, z);
		this.field_70177_z = this.field_70126_B = yaw;
		this.field_70125_A = this.field_70127_C = pitch;
	}

	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = posX - x, dy = posY - y, dz = posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70068_e(Entity entity) {
		return func_70092_e(entity.posX, entity.posY, entity.posZ);
	}

	public float func_70047_e() {
		return eyeHeight;
	}

	protected float func_213348_b(Pose pose, EntitySize size) {
		return size.field_220316_b * 0.85F;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(posX, posY, posZ);
	}

	public Direction func_174811_aO() {
		return Direction.func_176733_a(field_70177_z);
	}

	public Vector3d func_70040_Z() {
		float yaw = -field_70177_z * ((float) Math.PI / 180F) - (float) Math.PI;
		float pitch = -field_70125_A * ((float) Math.PI / 180F);
		double horizontal = -Math.cos(pitch);
		return new Vector3d(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	/**
	 * This gives only the type's translation key, while the game uses a custom name when one is
	 * set and adds team formatting and hover text.
	 */
	public ITextComponent func_145748_c_() {
		return new TranslationTextComponent("entity." + type.getRegistryName().getNamespace() + "." + type.getRegistryName().getPath());
	}

	/**
	 * In the game this method is abstract, so each entity supplies its own packet; here it
	 * defaults to Forge's spawning packet.
	 */
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public boolean func_184222_aU() {
		return true;
	}

	public void func_174810_b(boolean silent) {
		this.silent = silent;
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean func_189652_ae() {
		return noGravity;
	}

	public boolean func_175149_v() {
		return false;
	}

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
	}

	/**
	 * This is empty here, while the game plays the step sound of the block.
	 */
	protected void func_180429_a(BlockPos pos, BlockState state) {
	}

	public void func_184178_b(ServerPlayerEntity player) {
	}

	public void func_184203_c(ServerPlayerEntity player) {
	}

	/** Moves by the motion, stopping on the floor at y = 0; a step on the floor plays the step sound. */
	protected void moveByMotion() {
		double x = posX + motion.field_72450_a, y = posY + motion.field_72448_b, z = posZ + motion.field_72449_c;
		field_70122_E = y <= 0 && motion.field_72448_b <= 0;
		if (y < 0) {
			y = 0;
			motion = new Vector3d(motion.field_72450_a, 0, motion.field_72449_c);
		}
		double moved = Math.sqrt((x - posX) * (x - posX) + (y - posY) * (y - posY) + (z - posZ) * (z - posZ));
		func_70107_b(x, y, z);
		if (field_70122_E) {
			distanceWalkedOnStepModified += moved * 0.6F;
			if (distanceWalkedOnStepModified > nextStepDistance) {
				nextStepDistance = (int) distanceWalkedOnStepModified + 1;
				func_180429_a(new BlockPos(posX, posY - 0.2D, posZ), new BlockState());
			}
		}
	}

	/**
	 * This gives the registry path and id, while the game's toString also names the class, the
	 * world and the coordinates.
	 */
	@Override
	public String toString() {
		return type.getRegistryName().getPath() + "#" + entityId;
	}
}
