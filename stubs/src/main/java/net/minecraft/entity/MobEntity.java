// Stand-in for the host's class, written from the mod's callers: goals, target, navigation, look
// control, ambient sounds and melee damage.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	public final GoalSelector field_70714_bg;
	public final GoalSelector field_70715_bh;
	protected final LookController field_70749_g;
	protected final PathNavigator field_70699_by;
	private final EntitySenses senses;
	private LivingEntity attackTarget;
	private boolean noAI;
	private boolean aggroed;
	protected int field_70728_aV;
	private int livingSoundTime;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		this.field_70714_bg = new GoalSelector();
		this.field_70715_bh = new GoalSelector();
		this.field_70749_g = new LookController(this);
		this.field_70699_by = new PathNavigator(this);
		this.senses = new EntitySenses(this);
		if (world != null && !world.func_201670_d())
			this.func_184651_r();
	}

	/** Mob attribute defaults: LivingEntity's, with follow range and attack knockback. */
	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
	}

	protected void func_184651_r() {
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (func_70089_S() && field_70146_Z.nextInt(1000) < livingSoundTime++) {
			livingSoundTime = -80;
			SoundEvent ambient = func_184639_G();
			if (ambient != null)
				func_184185_a(ambient, 1.0F, 1.0F);
		}
	}

	@Override
	public boolean func_70613_aW() {
		return super.func_70613_aW() && !noAI;
	}

	@Override
	protected void func_70626_be() {
		// The game also ticks the senses, the move controller and the jump controller in this
		// sequence, and this stub skips them.
		field_70715_bh.tick();
		field_70714_bg.tick();
		field_70699_by.tick();
		func_70619_bc();
		field_70749_g.tick();
	}

	protected void func_70619_bc() {
	}

	protected SoundEvent func_184639_G() {
		return null;
	}

	public void func_94061_f(boolean disable) {
		this.noAI = disable;
	}

	public LivingEntity func_70638_az() {
		return attackTarget;
	}

	public void func_70624_b(LivingEntity target) {
		this.attackTarget = target;
	}

	public void func_213395_q(boolean aggroed) {
		this.aggroed = aggroed;
	}

	public PathNavigator func_70661_as() {
		return field_70699_by;
	}

	public LookController func_70671_ap() {
		return field_70749_g;
	}

	public EntitySenses func_70635_at() {
		return senses;
	}

	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData,
			CompoundNBT tag) {
		return spawnData;
	}

	/** Deals ATTACK_DAMAGE as mob damage, with ATTACK_KNOCKBACK if it lands. */
	@Override
	public boolean func_70652_k(Entity entity) {
		// This leaves out the weapon enchantment bonuses, fire aspect and the attacker's own
		// slowdown after a knockback hit, all of which are part of the game's method.
		float damage = (float) func_233637_b_(Attributes.field_233823_f_);
		boolean hit = entity.func_70097_a(DamageSource.func_76358_a(this), damage);
		float knockback = (float) func_233637_b_(Attributes.field_233824_g_);
		if (hit && knockback > 0 && entity instanceof LivingEntity) {
			float yaw = field_70177_z * ((float) Math.PI / 180F);
			((LivingEntity) entity).func_233627_a_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
		}
		return hit;
	}
}
