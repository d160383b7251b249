// Stand-in for the host's class, written from the mod's callers: attributes, health, damage and
// death, effects, held items, and walking on the floor.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import standin.Log;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, Double> attributes;
	private float health;
	public boolean field_70729_aU;
	public int field_70725_aQ;
	public int field_70737_aN;
	public int field_70172_ad;
	protected float field_110153_bc;
	public float field_70759_as;
	public float field_70758_at;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70721_aZ;
	public float field_184619_aG;
	private final Map<Effect, EffectInstance> activePotions = new LinkedHashMap<>();
	private LivingEntity revengeTarget;
	private int revengeTimer;
	private int arrowCount;
	private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
	private Hand activeHand;
	private int itemInUseCount;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		this.attributes = GlobalEntityTypeAttributes.func_233835_a_(type).copyValues();
		this.health = func_110138_aP();
	}

	/** LivingEntity's attribute defaults. */
	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		// The game also registers armor toughness here, which this stub leaves out.
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_);
	}

	@Override
	protected void func_70088_a() {
	}

	public double func_233637_b_(Attribute attribute) {
		Double value = attributes.get(attribute);
		if (value == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return value;
	}

	public java.util.Random func_70681_au() {
		return field_70146_Z;
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(func_110138_aP(), health));
	}

	public float func_110138_aP() {
		return (float) func_233637_b_(Attributes.field_233818_a_);
	}

	@Override
	public boolean func_70089_S() {
		return !field_70128_L && health > 0;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		func_70636_d();
		double dx = func_226277_ct_() - field_70169_q, dz = func_226281_cx_() - field_70166_s;
		float swing = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
		field_70721_aZ += (swing - field_70721_aZ) * 0.4F;
		field_184619_aG += field_70721_aZ;
		// When the use time runs out, this stub only clears the hand, while the game also has the
		// item finish its use.
		if (activeHand != null && --itemInUseCount <= 0)
			activeHand = null;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		field_70758_at = field_70759_as;
		field_70760_ar = field_70761_aq;
		if (health <= 0)
			func_70609_aI();
		if (field_70737_aN > 0)
			--field_70737_aN;
		if (field_70172_ad > 0)
			--field_70172_ad;
		for (EffectInstance effect : new ArrayList<>(activePotions.values())) {
			if (!effect.tick(this)) {
				activePotions.remove(effect.func_188419_a());
				Log.add(this + " effect " + effect.func_188419_a().getRegistryName() + " ended");
			}
		}
	}

	/** The AI and walking: living entities that are not dead act on the server, then move. */
	public void func_70636_d() {
		if (health > 0 && func_70613_aW())
			func_70626_be();
		if (func_70613_aW())
			travel();
	}

	public boolean func_70613_aW() {
		return !field_70170_p.func_201670_d();
	}

	protected void func_70626_be() {
	}

	/** Moves by the motion, then gravity and drag: on the floor friction stops it quickly. */
	protected void travel() {
		moveByMotion();
		double friction = field_70122_E ? 0.6D * 0.91D : 0.91D;
		double y = func_213322_ci().field_72448_b;
		if (!func_189652_ae())
			y -= 0.08D;
		func_213293_j(func_213322_ci().field_72450_a * friction, y * 0.98D, func_213322_ci().field_72449_c * friction);
	}

	/** Counts the death: once the counter reaches 20 the body is removed. */
	protected void func_70609_aI() {
		++field_70725_aQ;
		if (field_70725_aQ == 20) {
			func_70106_y();
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Unlike the game, this never refuses damage because of invulnerability, fire resistance
		// or a raised shield.
		if (field_70170_p.func_201670_d() || health <= 0)
			return false;
		boolean fresh = true;
		if (field_70172_ad > 10) {
			if (amount <= field_110153_bc)
				return false;
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
			fresh = false;
		} else {
			field_110153_bc = amount;
			field_70172_ad = 20;
			func_70665_d(source, amount);
			field_70737_aN = 10;
		}
		Entity attacker = source.func_76346_g();
		if (attacker instanceof LivingEntity)
			func_70604_c((LivingEntity) attacker);
		if (fresh && attacker != null) {
			func_233627_a_(0.4F, attacker.func_226277_ct_() - func_226277_ct_(), attacker.func_226281_cx_() - func_226281_cx_());
		}
		if (health <= 0) {
			SoundEvent death = func_184615_bR();
			if (death != null)
				func_184185_a(death, 1.0F, 1.0F);
			func_70645_a(source);
		} else if (fresh) {
			SoundEvent hurt = func_184601_bQ(source);
			if (hurt != null)
				func_184185_a(hurt, 1.0F, 1.0F);
		}
		return true;
	}

	/** Armor takes its share first, unless the source bypasses it. */
	protected void func_70665_d(DamageSource source, float amount) {
		// With zero toughness this matches the game's armor formula, but resistance effects,
		// enchantments and absorption are not applied here.
		if (!source.func_76363_c()) {
			float armor = (float) func_233637_b_(Attributes.field_233826_i_);
			float reduction = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F));
			amount = amount * (1.0F - reduction / 25.0F);
		}
		float before = health;
		func_70606_j(health - amount);
		Log.add(this + " hurt by " + source.func_76355_l() + (source.func_76346_g() != null ? " from " + source.func_76346_g() : "") + ": "
				+ String.format("%.1f -> %.1f", before, health));
	}

	/** Pushes away from the given direction (toward the attacker), less with knockback resistance. */
	public void func_233627_a_(float strength, double ratioX, double ratioZ) {
		strength *= 1.0D - func_233637_b_(Attributes.field_233820_c_);
		double length = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
		// For a direction shorter than 1.0E-4, this returns without change, while the game still
		// halves the horizontal motion and may lift the entity.
		if (strength <= 0 || length < 1.0E-4D)
			return;
		double x = ratioX / length * strength, z = ratioZ / length * strength;
		double y = field_70122_E ? Math.min(0.4D, func_213322_ci().field_72448_b / 2.0D + strength) : func_213322_ci().field_72448_b;
		func_213293_j(func_213322_ci().field_72450_a / 2.0D - x, y, func_213322_ci().field_72449_c / 2.0D - z);
	}

	public void func_70645_a(DamageSource source) {
		if (field_70128_L || field_70729_aU)
			return;
		field_70729_aU = true;
		Log.add(this + " died (" + source.func_76355_l() + ")");
	}

	/**
	 * The game merges the new effect into the old one rather than replacing it, keeping the longer
	 * duration at an equal amplifier, and also checks whether the effect can apply.
	 */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance old = activePotions.get(effect.func_188419_a());
		if (old != null && old.func_76458_c() > effect.func_76458_c())
			return false;
		activePotions.put(effect.func_188419_a(), effect);
		Log.add(this + " effect " + effect.func_188419_a().getRegistryName() + " " + effect.func_76459_b() + " ticks, amplifier "
				+ effect.func_76458_c());
		return true;
	}

	public Map<Effect, EffectInstance> func_193076_bZ() {
		return activePotions;
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	/**
	 * These give null here, so no sound plays by default, while the game's LivingEntity returns
	 * the generic hurt and death sounds.
	 */
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	public LivingEntity func_70643_av() {
		return revengeTarget;
	}

	public int func_142015_aE() {
		return revengeTimer;
	}

	public void func_70604_c(LivingEntity target) {
		this.revengeTarget = target;
		this.revengeTimer = field_70173_aa;
	}

	public boolean func_70652_k(Entity entity) {
		return false;
	}

	public void func_85034_r(int count) {
		this.arrowCount = count;
	}

	public int func_85035_bI() {
		return arrowCount;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hands[hand.ordinal()];
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		hands[hand.ordinal()] = stack;
	}

	/** Starts using the item in the hand for its use duration. */
	public void func_184598_c(Hand hand) {
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || activeHand != null)
			return;
		activeHand = hand;
		itemInUseCount = stack.func_77973_b().func_77626_a(stack);
	}

	public Hand func_184600_cs() {
		return activeHand == null ? Hand.MAIN_HAND : activeHand;
	}

	public boolean func_184587_cr() {
		return activeHand != null;
	}

	/** Lets go of the item in use: the item learns how much of its use time is left. */
	public void func_184602_cy() {
		if (activeHand == null)
			return;
		ItemStack stack = func_184586_b(activeHand);
		activeHand = null;
		stack.func_77973_b().func_77615_a(stack, field_70170_p, this, itemInUseCount);
	}

	public void func_213334_d(Hand hand) {
		Log.add(this + " broke the item in " + hand);
	}
}
