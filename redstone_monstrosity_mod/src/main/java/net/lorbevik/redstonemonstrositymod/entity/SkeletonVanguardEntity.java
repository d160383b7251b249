/*
 * Defines an animated melee mob with a one-time shield, along with its registration. A static
 * entity type is shared by the spawn egg, the attribute handler and the packet constructor, and
 * the constructor puts the handlers on the mod event bus. The mob keeps two values in synced
 * entity data, a swing counter and a shielding flag. The damage handler uses the flag to absorb
 * the first hit from a living source. The per-tick update advances the counter to time strikes on
 * the current target, and the animation predicate picks attack, walk or idle clips for the
 * GeckoLib controller.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.lorbevik.redstonemonstrositymod.AnimatableMeleeGoal;
import net.lorbevik.redstonemonstrositymod.AnimatableMonsterEntity;
import net.lorbevik.redstonemonstrositymod.AnimatableMoveToTargetGoal;
import net.lorbevik.redstonemonstrositymod.Geckolibclient;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;
import net.lorbevik.redstonemonstrositymod.item.GreencubeItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class SkeletonVanguardEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * The hitbox is 0.8 wide by 1.8 tall, and this single static type is what the spawn egg, the
	 * attribute map and the packet constructor all refer to.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.8f, 1.8f))
					.func_206830_a("skeleton_vanguard").setRegistryName("skeleton_vanguard");

	public SkeletonVanguardEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 25);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -7500403, -3764462,
				new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("skeleton_vanguard_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Overrides six values on the mob defaults; each call's returned builder is kept so
			// the chain stays intact before the map is stored against the shared type.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 25);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 5);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.5);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			event.put(entity, ammma.func_233813_a_());
		}
	}
	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
		/**
		 * The packet is ignored and the shared static type is used.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		/**
		 * These keys hold values synced to clients: ATTACK is the swing counter driven by the tick
		 * update, and SHIELDING records whether the first living hit has already been absorbed.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);

		private static final DataParameter<Boolean> SHIELDING = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187198_h);

		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			// Defaults must be defined here, after the superclass entries, because the getters and
			// setters below read and write these keys; a fresh mob starts with counter 0 and the
			// flag false.
			this.field_70180_af.func_187214_a(ATTACK, 0);
			this.field_70180_af.func_187214_a(SHIELDING, false);
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			// The first hit from a living attacker only breaks the shield
			if (source.func_76364_f() instanceof LivingEntity && !this.getShielding()) {
				// Only the first qualifying hit gets here; once the flag is true this branch is
				// skipped and later living hits fall through to the checks below.
				this.setShielding(true);
				// Branches on func_201670_d: when it is false, the sound goes through the call
				// taking a null player and a block position whose coordinates are truncated toward
				// zero (x = -0.5 becomes 0, not -1); otherwise it plays at the exact coordinates.
				if (world instanceof World && !world.func_201670_d()) {
					world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.shield.break")),
							SoundCategory.NEUTRAL, 3, 1);
				} else {
					world.func_184134_a(x, y, z,
							ForgeRegistries.SOUND_EVENTS
									.getValue(new ResourceLocation("item.shield.break")),
							SoundCategory.NEUTRAL, 3, 1, false);
				}
				// Returning false refuses the whole hit, so the first living attacker deals no
				// damage at all.
				return false;
			}
			// Once past the shield check, hits whose source entity is a GreencubeItem arrow are
			// refused as well.
			if (source.func_76364_f() instanceof GreencubeItem.ArrowCustomEntity)
				return false;
			return super.func_70097_a(source, amount);
		}

		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK);
		}

		public void setShielding(boolean value) {
			this.field_70180_af.func_187227_b(SHIELDING, value);
		}

		public boolean getShielding() {
			return this.field_70180_af.func_187225_a(SHIELDING);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			// The animated melee goal (2) outranks moving to the target (3) and swimming (5);
			// target selection prefers players (1) over retaliation (4).
			this.field_70714_bg.func_75776_a(2, new AnimatableMeleeGoal(this, 25, 0.60, 0.7));
			this.field_70714_bg.func_75776_a(3, new AnimatableMoveToTargetGoal(this, 1.2, 10));
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223223_b_;
		}

		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			// Checked in order, so the attack clip overrides walking and walking overrides idle;
			// every branch loops its clip and returns CONTINUE, so the controller keeps playing.
			if (this.getAttacking() == true && !this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_vanguard.attack", true));
				return PlayState.CONTINUE;
			}
			if (event.isMoving() == true) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_vanguard.walk", true));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_vanguard.idle", true));
			return PlayState.CONTINUE;
		}
		/**
		 * One factory per mob instance, handed to GeckoLib through getFactory.
		 */
		private AnimationFactory factory = new AnimationFactory(this);

		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}

		@Override
		public void registerControllers(AnimationData data) {
			// A single controller with transition length 0 drives all three clips through
			// predicate.
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither_skeleton.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wither_skeleton.death"));
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// The counter logic runs only while a target exists; with no target the counter keeps
			// its last value.
			if (this.func_70638_az() != null) {
				LivingEntity target = this.func_70638_az();
				double dist = this.func_70068_e(target);
				// Swing counter: the hit lands on tick 12, the cycle restarts at 25 or when the target leaves reach
				if (dist < 4) {
					// While the target is in reach the counter climbs by one per tick, so a target
					// that stays close is struck once every 25 ticks.
					this.setAttack(this.getAttack() + 1);
				}
				// A distance value of exactly 4 matches neither test, so on such a tick the
				// counter neither advances nor resets.
				if (dist > 4) {
					this.setAttack(0);
				}
				if (this.getAttack() == 12) {
					this.func_70652_k(this.func_70638_az());
				}
				// The reset happens on the same tick the counter reaches 25, so the next in-reach
				// tick counts from 1 again.
				if (this.getAttack() >= 25) {
					this.setAttack(0);
				}
			}
		}
	}
}
