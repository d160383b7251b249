/*
 * Registers the mooshroom_monstrosity entity type, its spawn egg and its attribute map, and
 * defines CustomEntity, a GeckoLib-animated monster with a boss bar. In func_70030_z, while a
 * target exists, three synced counters advance: ATTACK triggers the area hit in func_70652_k,
 * SKILL times five missile volleys, and SPAWN times a nine-mob summon. The SKILLING and SPAWNING
 * flags pause each other's counter and hold horizontal movement at zero, and predicate reads the
 * same flags to pick the animation. The five data parameters must be defined in func_70088_a
 * before any getter or setter runs.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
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
import net.lorbevik.redstonemonstrositymod.item.MushroommissileItem;
import net.lorbevik.redstonemonstrositymod.potion.JumpPotionEffect;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class MooshroomMonstrosityEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Built once at class load and shared by registration, the spawn egg, the attribute handler
	 * and the packet constructor; setCustomClientFactory sends client-side creation to the
	 * CustomEntity constructor that takes a spawn packet, which pairs with the Forge packet
	 * returned by func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(4f, 6f))
					.func_206830_a("mooshroom_monstrosity").setRegistryName("mooshroom_monstrosity");

	public MooshroomMonstrosityEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 30);
		// Both handlers go onto the mod event bus, not the game bus, so
		// EntityAttributeCreationEvent reaches EntityAttributesRegisterHandler during mod loading.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	// 엔티티랑 아이템등록 해주는거
	public void initElements() {
		// Suppliers are stored, so the type and the egg item are only handed over when the
		// registry code calls them; the egg refers to the same static type, so using it spawns
		// this entity.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -7646383, -9500669, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("mooshroom_monstrosity_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {

	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity defaults and chains six attribute values; each
			// func_233815_a_ returns the builder, and reassigning ammma keeps the chain going.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2D);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 660D);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 19D);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 15D);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 3D);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200D);
			// Stores the built map under the static entity type, the same object that initElements
			// registers.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	/**
	 * Counters and flags live in DataParameter entries so both sides see them; predicate, on the
	 * animating side, reads the SKILLING and SPAWNING values that func_70030_z sets.
	 */
	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
		private AnimationFactory factory = new AnimationFactory(this);
		/**
		 * ATTACK counts updates spent close to the target, wrapping at 67, with the area hit at
		 * 38.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);
		/**
		 * SKILL is read and written through getShoot and setShoot; it counts toward the missile
		 * volleys and resets at 511.
		 */
		private static final DataParameter<Integer> SKILL = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);
		/**
		 * SKILLING is true from SKILL 381 until the reset at 511; while it is true, SPAWN stops
		 * counting and horizontal motion is zeroed.
		 */
		private static final DataParameter<Boolean> SKILLING = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187198_h);
		/**
		 * SPAWN counts toward the summon: SPAWNING is set at 446, the minions appear at 462, and
		 * the counter resets at 487.
		 */
		private static final DataParameter<Integer> SPAWN = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);
		/**
		 * While SPAWNING is true, SKILL stops counting and predicate shows the summon animation.
		 */
		private static final DataParameter<Boolean> SPAWNING = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187198_h);

		/**
		 * Client-side path from setCustomClientFactory; the packet is ignored and the type comes
		 * from the static field, so that field must already be built.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * Both constructors end here, so every instance gets the same field_70728_aV and
		 * func_94061_f setup.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		protected void func_70088_a() {
			// super must run first so the inherited entries exist; each define here gives the
			// starting value, 0 or false, that a fresh entity begins with.
			super.func_70088_a();
			this.field_70180_af.func_187214_a(ATTACK, 0);
			this.field_70180_af.func_187214_a(SKILL, 0);
			this.field_70180_af.func_187214_a(SKILLING, false);
			this.field_70180_af.func_187214_a(SPAWN, 0);
			this.field_70180_af.func_187214_a(SPAWNING, false);
		}

		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK);
		}

		/**
		 * The shoot accessors map to the SKILL key.
		 */
		public void setShoot(int value) {
			this.field_70180_af.func_187227_b(SKILL, value);
		}

		public int getShoot() {
			return this.field_70180_af.func_187225_a(SKILL);
		}

		public void setSkilling(boolean skilling) {
			this.field_70180_af.func_187227_b(SKILLING, skilling);
		}

		public boolean getSkilling() {
			return this.field_70180_af.func_187225_a(SKILLING);
		}

		public void setSpawn(int value) {
			this.field_70180_af.func_187227_b(SPAWN, value);
		}

		public int getSpawn() {
			return this.field_70180_af.func_187225_a(SPAWN);
		}

		public void setSpawning(boolean spawning) {
			this.field_70180_af.func_187227_b(SPAWNING, spawning);
		}

		public boolean getSpawning() {
			return this.field_70180_af.func_187225_a(SPAWNING);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so the client builds the entity through the custom client
			// factory set on the builder.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected float func_213348_b(Pose poseIn, EntitySize sizeIn) {
			// Returns 1.8 for every pose and size passed in.
			return 1.8f;
		}

		@Override
		public void registerControllers(AnimationData data) {
			// A single controller with transition length 0 calls predicate on each update, so a
			// state change switches animation at once.
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}

		@Override
		protected void func_184651_r() {
			// Target-finding goals go into field_70715_bh, movement and idle goals into
			// field_70714_bg; within each selector a lower number takes priority. The 67 given to
			// AnimatableMeleeGoal matches the point where func_70030_z wraps ATTACK.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(2, new AnimatableMeleeGoal(this, 67, 0.6, 0.7));
			this.field_70714_bg.func_75776_a(3, new AnimatableMoveToTargetGoal(this, 1.2, 10));
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
		}

		/**
		 * Tests states in priority order and returns at the first match: death, shooting,
		 * summoning, melee, walking, idle, each looping. If SKILLING and SPAWNING are both true,
		 * only idle can match, because every later branch needs both false.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			if (this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.dead", true));
				return PlayState.CONTINUE;
			}
			if (this.getSkilling() && !this.field_70729_aU && !this.getSpawning()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.shoot", true));
				return PlayState.CONTINUE;
			}
			if (!this.getSkilling() && !this.field_70729_aU && this.getSpawning()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.summon", true));
				return PlayState.CONTINUE;
			}
			// getAttacking comes from AnimatableMonsterEntity; it is tested before movement, so a
			// moving attacker shows the attack animation.
			if (this.getAttacking() && !this.getSkilling() && !this.getSpawning()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.attack", true));
				return PlayState.CONTINUE;
			}
			if (event.isMoving() && !this.getSkilling() && !this.getSpawning()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.walk", true));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.idle", true));
			return PlayState.CONTINUE;
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Sound events are looked up by ID in the Forge registry on every call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:idle"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:r_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:r_death"));
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			// Area slam, called from func_70030_z when ATTACK reaches 38. It works around this
			// mob's position, not around entityIn: every entity in a 20-block cube centred on the
			// mob is handled, then the landing sound plays, then the normal hit on entityIn runs
			// through super.
			double x1 = this.func_226277_ct_();
			double y1 = this.func_226278_cu_();
			double z1 = this.func_226281_cx_();
			double dx1 = func_70638_az().func_226277_ct_() - this.func_226277_ct_();
			double dz1 = func_70638_az().func_226281_cx_() - this.func_226281_cx_();
			Entity entity = this;
			World world = this.field_70170_p;
			{
				// Sorting by func_70092_e from the centre only sets the order in which entities
				// are pushed and hurt; the same set is handled either way. The anonymous object
				// only supplies a comparator with the coordinates bound.
				List<Entity> _entfound = world.func_175647_a(Entity.class, new AxisAlignedBB(x1 - 10, y1 - 10, z1 - 10, x1 + 10, y1 + 10, z1 + 10), null)
						.stream().sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing((_entcnd) -> {
									return _entcnd.func_70092_e(_x, _y, _z);
								});
							}
						}.compareDistOf(x1, y1, z1)).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// Skips this mob and any MooshroomAgressiveEntity.CustomEntity, so those take
					// no push, effect or damage from the slam.
					if (entityiterator != entity && !(entityiterator instanceof MooshroomAgressiveEntity.CustomEntity)) {
						// The horizontal push is half the offset from this mob to its current
						// target, so every hit entity moves the same way, toward where the target
						// stands, not away from this mob. The vertical part reuses this mob's own
						// vertical velocity. If there is no current target, the dx1 and dz1 lookups
						// above fail before this point.
						entityiterator.func_213293_j(dx1 * 0.5, func_213322_ci().func_82617_b(), dz1 * 0.5);
						// Living entities also get JumpPotionEffect with duration 2 and amplifier
						// 1, ambient and particles both off.
						if (entityiterator instanceof LivingEntity)
							((LivingEntity) entityiterator).func_195064_c(new EffectInstance(JumpPotionEffect.potion, 2, 1, false, false));
						// The current target is pushed but skips these extra 15 points. Its damage
						// comes from the super call below.
						if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) != entityiterator) {
							// A flat 15 from a mob-sourced DamageSource, set here and not read
							// from any attribute.
							entityiterator.func_70097_a(DamageSource.func_76358_a(this), 15);
						}
					}
				}
			}
			// world is always a World here, so the branch turns only on func_201670_d: one side
			// plays the sound to nearby players with no excluded player, the other plays it
			// locally.
			if (world instanceof World && !world.func_201670_d()) {
				world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL, 3, 1);
			} else {
				world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL, 3, 1, false);
			}
			// Particles and a true result follow only when the super hit succeeds; the push,
			// effect, extra damage and sound have already happened whether or not it does.
			if (super.func_70652_k(entityIn)) {
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, x1, y1, z1, 100, 3, 1, 3, 0);
				return true;
			}
			return false;
		}

		@Override
		// 보스 판정
		public boolean func_184222_aU() {
			return false;
		}

		// 보스바 구현
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			super.func_184178_b(player);
			// Players passed here are added to bossInfo and those passed to func_184203_c are
			// removed, so the bar's viewers follow these two calls.
			this.bossInfo.func_186760_a(player);
		}

		@Override
		public void func_184203_c(ServerPlayerEntity player) {
			super.func_184203_c(player);
			this.bossInfo.func_186761_b(player);
		}

		@Override
		public void func_70619_bc() {
			super.func_70619_bc();
			// Progress is the ratio of func_110143_aJ to func_110138_aP, refreshed on each call;
			// for example 30 against 120 gives 0.25.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage whose func_76364_f value is an ArrowEntity is refused, and a false return
			// means the hit did not land.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			// Compared by identity, so only the shared DamageSource.field_76379_h instance is
			// refused here.
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70030_z() {
			// Per-update driver for all three attacks; nothing below runs without a target.
			// Positions and offsets are captured once at the top, so every missile fired in one
			// update aims from the same snapshot.
			super.func_70030_z();
			if (this.func_70638_az() != null) {
				double x1 = this.func_226277_ct_();
				double y1 = this.func_226278_cu_();
				double z1 = this.func_226281_cx_();
				double dx = func_70638_az().func_226277_ct_() - this.func_226277_ct_();
				double dz = func_70638_az().func_226281_cx_() - this.func_226281_cx_();
				LivingEntity entity = this.func_70638_az();
				Entity sourceentity = this;
				// d0 is the vertical offset between the two func_226283_e_(0.5D) heights; d1 and
				// d2 repeat dx and dz and give the horizontal distance used for the pitch limit.
				double d0 = entity.func_226283_e_(0.5D) - this.func_226283_e_(0.5D);
				double d1 = entity.func_226277_ct_() - sourceentity.func_226277_ct_();
				double d2 = entity.func_226281_cx_() - sourceentity.func_226281_cx_();
				double d5 = this.func_70068_e(entity);
				// x2 sets the volley size: (int) (x2 - 1) + 1 gives 8 missiles per volley.
				double x2 = 8;
				World world = this.field_70170_p;
				if (this.getAttacking()) {
					// Horizontal velocity is zeroed and the vertical part kept, so the mob stands
					// still but can still fall.
					this.func_213293_j(0, func_213322_ci().func_82617_b(), 0);
				}
				// ATTACK grows by one per update while d5 is under 50 and drops to 0 once d5
				// exceeds 50; at exactly 50 it holds. Starting from 0 in range, the slam fires on
				// the 38th update and the count wraps at 67, so a target that stays close is
				// slammed once every 67 updates.
				if (d5 < 50) {
					this.setAttack(this.getAttack() + 1);
				}
				if (d5 > 50) {
					this.setAttack(0);
				}
				if (this.getAttack() == 38) {
					this.func_70652_k(this.func_70638_az());
				}
				if (this.getAttack() >= 67) {
					this.setAttack(0);
				}
				if (this.func_70638_az() == null) {
					this.setAttack(0);
				}
				// 몹소환, 미사일 공격 쿨타임
				if (this.func_70638_az() != null && !this.getSpawning()) {
					// SKILL advances only while SPAWNING is false and SPAWN only while SKILLING is
					// false. Both start at 0 and rise together; at 381 SKILLING turns on and SPAWN
					// stays at 381 until SKILL wraps at 511, after which SPAWN needs 65 more
					// updates to reach 446.
					this.setShoot(this.getShoot() + 1);
				}
				if (this.func_70638_az() != null && !this.getSkilling()) {
					this.setSpawn(this.getSpawn() + 1);
				}
				// SKILLING turns on 18 updates before the first volley at 399 and stays on until
				// 511, so the mob is held still across the whole span.
				if (this.getShoot() == 381) {
					this.setSkilling(true);
				}
				if (this.getShoot() == 399) {
					// First of five identical volleys, at 399, 425, 451, 477 and 503, 26 updates
					// apart. Each missile's horizontal aim is the (dx, dz) offset to the target
					// rotated by (index - 3.5) * 4 degrees, a fan of 8 from -14 to +14 degrees
					// around the target.
					for (int index0 = 0; index0 < (int) (x2 - 1) + 1; index0++) {
						{
							double offsetangle = Math.toRadians(4);
							double maxdepressangle = Math.toRadians(50);
							double currentangle = (index0 - (x2 - 1) / 2) * offsetangle;
							double ax = dx * Math.cos(currentangle) + dz * Math.sin(currentangle);
							double ay = d0;
							double az = -dx * Math.sin(currentangle) + dz * Math.cos(currentangle);
							// Pitch comes from d0 and the horizontal distance; past 50 degrees
							// either way, ay becomes -tan(50°) times that distance. Example:
							// horizontal 4 and d0 -10 give a pitch near -68 degrees, so ay becomes
							// about -4.77 instead of -10.
							double anglepitch = Math.atan2(d0, Math.sqrt(d1 * d1 + d2 * d2));
							if (Math.abs(anglepitch) > maxdepressangle) {
								ay = -Math.tan(maxdepressangle) * (Math.sqrt(d1 * d1 + d2 * d2));
							}
							// Missiles are created only on a ServerWorld; on any other world only
							// the sound branch below runs.
							if (world instanceof ServerWorld) {
								AbstractArrowEntity entityToSpawn = new MushroommissileItem.ArrowCustomEntity(MushroommissileItem.arrow, this, world);
								entityToSpawn.func_70186_c(ax, ay, az, 1, 0);
								entityToSpawn.func_70239_b(7);
								entityToSpawn.func_70240_a(0);
								entityToSpawn.func_189654_d(true);
								world.func_217376_c(entityToSpawn);
							}
							// The sound is issued inside the loop, so it plays once per missile,
							// eight times per volley.
							if (world instanceof World && !world.func_201670_d()) {
								world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1);
							} else {
								world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1, false);
							}
						}
					}
				}
				// Second volley, with the same fan and aim values as the first.
				if (this.getShoot() == 425) {
					for (int index1 = 0; index1 < (int) (x2 - 1) + 1; index1++) {
						{
							double offsetangle = Math.toRadians(4);
							double maxdepressangle = Math.toRadians(50);
							double currentangle = (index1 - (x2 - 1) / 2) * offsetangle;
							double ax = dx * Math.cos(currentangle) + dz * Math.sin(currentangle);
							double ay = d0;
							double az = -dx * Math.sin(currentangle) + dz * Math.cos(currentangle);
							double anglepitch = Math.atan2(d0, Math.sqrt(d1 * d1 + d2 * d2));
							if (Math.abs(anglepitch) > maxdepressangle) {
								ay = -Math.tan(maxdepressangle) * (Math.sqrt(d1 * d1 + d2 * d2));
							}
							if (world instanceof ServerWorld) {
								AbstractArrowEntity entityToSpawn = new MushroommissileItem.ArrowCustomEntity(MushroommissileItem.arrow, this, world);
								entityToSpawn.func_70186_c(ax, ay, az, 1, 0);
								entityToSpawn.func_70239_b(7);
								entityToSpawn.func_70240_a(0);
								entityToSpawn.func_189654_d(true);
								world.func_217376_c(entityToSpawn);
							}
							if (world instanceof World && !world.func_201670_d()) {
								world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1);
							} else {
								world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1, false);
							}
						}
					}
				}
				// Third volley, 26 updates after the second.
				if (this.getShoot() == 451) {
					for (int index2 = 0; index2 < (int) (x2 - 1) + 1; index2++) {
						{
							double offsetangle = Math.toRadians(4);
							double maxdepressangle = Math.toRadians(50);
							double currentangle = (index2 - (x2 - 1) / 2) * offsetangle;
							double ax = dx * Math.cos(currentangle) + dz * Math.sin(currentangle);
							double ay = d0;
							double az = -dx * Math.sin(currentangle) + dz * Math.cos(currentangle);
							double anglepitch = Math.atan2(d0, Math.sqrt(d1 * d1 + d2 * d2));
							if (Math.abs(anglepitch) > maxdepressangle) {
								ay = -Math.tan(maxdepressangle) * (Math.sqrt(d1 * d1 + d2 * d2));
							}
							if (world instanceof ServerWorld) {
								AbstractArrowEntity entityToSpawn = new MushroommissileItem.ArrowCustomEntity(MushroommissileItem.arrow, this, world);
								entityToSpawn.func_70186_c(ax, ay, az, 1, 0);
								entityToSpawn.func_70239_b(7);
								entityToSpawn.func_70240_a(0);
								entityToSpawn.func_189654_d(true);
								world.func_217376_c(entityToSpawn);
							}
							if (world instanceof World && !world.func_201670_d()) {
								world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1);
							} else {
								world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1, false);
							}
						}
					}
				}
				// Fourth volley, 26 updates after the third.
				if (this.getShoot() == 477) {
					for (int index3 = 0; index3 < (int) (x2 - 1) + 1; index3++) {
						{
							double offsetangle = Math.toRadians(4);
							double maxdepressangle = Math.toRadians(50);
							double currentangle = (index3 - (x2 - 1) / 2) * offsetangle;
							double ax = dx * Math.cos(currentangle) + dz * Math.sin(currentangle);
							double ay = d0;
							double az = -dx * Math.sin(currentangle) + dz * Math.cos(currentangle);
							double anglepitch = Math.atan2(d0, Math.sqrt(d1 * d1 + d2 * d2));
							if (Math.abs(anglepitch) > maxdepressangle) {
								ay = -Math.tan(maxdepressangle) * (Math.sqrt(d1 * d1 + d2 * d2));
							}
							if (world instanceof ServerWorld) {
								AbstractArrowEntity entityToSpawn = new MushroommissileItem.ArrowCustomEntity(MushroommissileItem.arrow, this, world);
								entityToSpawn.func_70186_c(ax, ay, az, 1, 0);
								entityToSpawn.func_70239_b(7);
								entityToSpawn.func_70240_a(0);
								entityToSpawn.func_189654_d(true);
								world.func_217376_c(entityToSpawn);
							}
							if (world instanceof World && !world.func_201670_d()) {
								world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1);
							} else {
								world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1, false);
							}
						}
					}
				}
				// Fifth and last volley at 503.
				if (this.getShoot() == 503) {
					for (int index4 = 0; index4 < (int) (x2 - 1) + 1; index4++) {
						{
							double offsetangle = Math.toRadians(4);
							double maxdepressangle = Math.toRadians(50);
							double currentangle = (index4 - (x2 - 1) / 2) * offsetangle;
							double ax = dx * Math.cos(currentangle) + dz * Math.sin(currentangle);
							double ay = d0;
							double az = -dx * Math.sin(currentangle) + dz * Math.cos(currentangle);
							double anglepitch = Math.atan2(d0, Math.sqrt(d1 * d1 + d2 * d2));
							if (Math.abs(anglepitch) > maxdepressangle) {
								ay = -Math.tan(maxdepressangle) * (Math.sqrt(d1 * d1 + d2 * d2));
							}
							if (world instanceof ServerWorld) {
								AbstractArrowEntity entityToSpawn = new MushroommissileItem.ArrowCustomEntity(MushroommissileItem.arrow, this, world);
								entityToSpawn.func_70186_c(ax, ay, az, 1, 0);
								entityToSpawn.func_70239_b(7);
								entityToSpawn.func_70240_a(0);
								entityToSpawn.func_189654_d(true);
								world.func_217376_c(entityToSpawn);
							}
							if (world instanceof World && !world.func_201670_d()) {
								world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1);
							} else {
								world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
										SoundCategory.NEUTRAL, 3, 1, false);
							}
						}
					}
				}
				// At 511, eight updates after the last volley, SKILLING clears and SKILL restarts
				// from 0, which lets SPAWN resume.
				if (this.getShoot() >= 511) {
					this.setSkilling(false);
					this.setShoot(0);
				}
				// 몹소환
				if (this.getSpawn() >= 487) {
					// Checked before the 462 and 446 tests, but those cannot match at 487 or
					// above, so the order does not change the result.
					this.setSpawning(false);
					this.setSpawn(0);
				}
				// Summons nine Magmapan2Entity mobs, each at a random x and z offset from -9 up to
				// just under 9 around this mob, at this mob's y1 and with a random yaw.
				if (this.getSpawn() == 462) {
					for (int index5 = 0; index5 < 9; index5++) {
						{
							Entity entityToSpawn = new Magmapan2Entity.CustomEntity(Magmapan2Entity.entity, world);
							entityToSpawn.func_70012_b(sourceentity.func_226277_ct_() + (Math.random() * 18 - 9), y1, sourceentity.func_226281_cx_() + (Math.random() * 18 - 9),
									world.func_201674_k().nextFloat() * 360F, 0);
							// Each is set up with SpawnReason.MOB_SUMMONED and given this mob's
							// current target before being added to the world.
							if (entityToSpawn instanceof MobEntity) {
								((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null,
										null);
							}
							((MobEntity) entityToSpawn).func_70624_b(sourceentity instanceof MobEntity ? ((MobEntity) sourceentity).func_70638_az() : null);
							world.func_217376_c(entityToSpawn);
						}
					}
					// One sound for the whole summon, played after all nine are added.
					if (world instanceof World && !world.func_201670_d()) {
						world.func_184133_a(null, new BlockPos((int) x1, (int) y1, (int) z1), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL, 3, 1);
					} else {
						world.func_184134_a(x1, y1, z1, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL, 3, 1, false);
					}
				}
				// SPAWNING turns on 16 updates before the summon at 462 and stays on until 487;
				// SKILL is paused for that span.
				if (this.getSpawn() == 446) {
					this.setSpawning(true);
				}
				// Both skills hold horizontal velocity at zero and keep the vertical part, as in
				// the melee case above.
				if (this.getSkilling()) {
					this.func_213293_j(0, func_213322_ci().func_82617_b(), 0);
				}
				if (this.getSpawning()) {
					this.func_213293_j(0, func_213322_ci().func_82617_b(), 0);
				}
				this.func_70671_ap().func_75651_a(entity, 30, 30);
			}
		}

		@Override
		protected void func_70609_aI() {
			// Replaces the inherited handling: field_70725_aQ goes up by one per call and
			// func_70106_y runs once it passes 31, on the 32nd call from 0, while predicate keeps
			// the dead animation looping.
			++this.field_70725_aQ;
			if (this.field_70725_aQ > 31) {
				this.func_70106_y();
			}
		}
	}
}
