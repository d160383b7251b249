/*
 * Defines a large boss monster: its entity type, spawn egg and attribute values, and a fight timed
 * by counters in its per-update method. The outer element registers the type and the egg, and
 * hooks an attribute handler and a Geckolibclient listener onto the mod event bus; CustomEntity is
 * the mob itself. Each update with a target advances synced counters that time a shockwave melee
 * hit, a ten-projectile volley, a summon of twenty Explosioncube2 entities and a wave of nine
 * armored vindicators. The same synced flags drive the animation predicate, and a purple boss bar
 * mirrors health to the players tracking the mob.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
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
import net.lorbevik.redstonemonstrositymod.item.ExplosioncubepurpleItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class ObsidianMonstrosityEntity extends RedstoneMonstrosityModModElements.ModElement {

	/**
	 * Built once when the class loads and shared by the spawn egg, the attribute handler and both
	 * CustomEntity constructors. Tracking range is 64 and the update interval is 3. Sized 4 by 6.
	 * The client factory routes spawn packets to the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220321_a(4f, 6f)).func_206830_a("obsidian_monstrosity")
					.setRegistryName("obsidian_monstrosity");
	
	/**
	 * The 41 is passed through to ModElement unchanged. Both listeners are registered on the mod
	 * bus here, so they exist before that bus posts its registration events.
	 */
	public ObsidianMonstrosityEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 41);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Adds suppliers rather than instances, so the type and the egg item are only created when
		// the element lists are drained. The egg's two ints are its colours, and it is filed under
		// the creative tab the builder names.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -10066330, -10092442, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
						.setRegistryName("obsidian_monstrosity_spawn_egg"));
	}
	
	@Override
	public void init(FMLCommonSetupEvent event) {
	}
 
	/**
	 * Plain listener object, so its instance method is found by the SubscribeEvent scan when it is
	 * registered in the constructor.
	 */
	private static class EntityAttributesRegisterHandler  {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity defaults, overrides six attributes, then builds the map
			// and stores it against the shared entity type. A type without such a map would have
			// no attributes when spawned.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 600);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 17);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 13);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 3);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
	
		/**
		 * All six parameters are synced through the entity data manager, so the client-side
		 * animation predicate sees the flags that the server-side update logic sets.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);	

		/**
		 * Holds the volley counter, which is read and written through setShoot and getShoot
		 * despite the SKILL name.
		 */
		private static final DataParameter<Integer> SKILL = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);	

		private static final DataParameter<Boolean> SKILLING = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187198_h);	

		private static final DataParameter<Integer> SPAWN = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);	

		private static final DataParameter<Boolean> SPAWNING = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187198_h);	

		private static final DataParameter<Integer> VINDICATOR_SPAWN = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);	
		
		/**
		 * One factory per mob instance; GeckoLib reads it through getFactory to keep per-entity
		 * animation state.
		 */
		private AnimationFactory factory = new AnimationFactory(this);

		/**
		 * Client-side path used by the custom client factory; it ignores the packet and builds
		 * through the shared type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 110;
			func_94061_f(false);
		}

		/**
		 * Uses the Forge spawning packet, so the client builds the mob with the custom factory set
		 * on the type.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		
		/**
		 * Every parameter must get its default here before any getter runs, otherwise reading it
		 * from the data manager fails.
		 */
		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			this.field_70180_af.func_187214_a(ATTACK, 0);
			this.field_70180_af.func_187214_a(SKILL, 0);	
			this.field_70180_af.func_187214_a(SKILLING, false);	
			this.field_70180_af.func_187214_a(SPAWN, 0);	
			this.field_70180_af.func_187214_a(SPAWNING, false);	
			this.field_70180_af.func_187214_a(VINDICATOR_SPAWN, 0);	
		}
			
		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK);
		}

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
			
		public void setVindicatorSpawn(int value) {
			this.field_70180_af.func_187227_b(VINDICATOR_SPAWN, value);
		}

		public int getVindicatorSpawn() {
			return this.field_70180_af.func_187225_a(VINDICATOR_SPAWN);
		}
		
		/**
		 * Targeting goals go on one selector and movement and look goals on the other; lower
		 * numbers win. The 38 given to the melee goal equals the value at which the update loop
		 * wraps the ATTACK counter.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(2, new AnimatableMeleeGoal(this, 38, 0.5, 0.6));
			this.field_70714_bg.func_75776_a(3, new AnimatableMoveToTargetGoal(this, 1.2, 10));
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
		}
		
		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}

		@Override
		public void registerControllers(AnimationData data) {
			// A single controller with transition length 0, so clips switch immediately whenever
			// the predicate returns a new one.
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}
		
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		
		@Override
		public net.minecraft.util.SoundEvent func_184639_G() {
			// Looks the sound up in the Forge registry by id on every call instead of caching it.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:obsi_idle"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// Plays the step sound at volume 0.15 and pitch 1 regardless of the block stepped on.
			this.func_184185_a(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:obsi_step")), 0.15f, 1);
		}
	
		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:obsi_hurt"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:obsi_death"));
		}
		
		/**
		 * Checks in a fixed priority: dead, shoot, summon, attack, walk, idle, and the first match
		 * wins. If skilling and spawning are both true, no later branch matches, so the mob falls
		 * through to idle.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			if (this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.dead", true));
				return PlayState.CONTINUE;
			}
			if(this.getSkilling() && this.field_70729_aU == false && this.getSpawning() == false) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.shoot", true));
				return PlayState.CONTINUE;
			}
			if(this.getSkilling()==false && this.field_70729_aU == false && this.getSpawning() == true) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.summon", true));
				return PlayState.CONTINUE;
			}
			if (this.getAttacking() == true && this.getSkilling() == false && this.getSpawning() == false) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.attack", true));
				return PlayState.CONTINUE;
			}	
			if (event.isMoving() == true && this.getSkilling() == false && this.getSpawning() == false) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.walk", true));
				return PlayState.CONTINUE;
			}	
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.obsidian_monstrosity.idle", true));
			return PlayState.CONTINUE;
		}


		@Override
		public boolean func_70652_k(Entity entityIn) {
			// Position and target offset are captured once before the loop, so every entity is
			// pushed along the same vector even as positions change.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			// tx and tz point from the mob to its current target. For a target 9 blocks east,
			// every hit entity gets velocity (3, 0.5, 0), flung toward the target and upward.
			double tx = this.func_70638_az().func_226277_ct_() - this.func_226277_ct_();
			double tz = this.func_70638_az().func_226281_cx_() - this.func_226281_cx_();
			Entity entity = this;
			World world = entity.field_70170_p;
			// knocks back and damages everything nearby, nearest first
			for (Entity entityiterator : world
					.func_175647_a(Entity.class,
							new AxisAlignedBB(x - 7.5, y - 7.5, z - 7.5, x + 7.5, y + 7.5, z + 7.5), null)
					.stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
						}
					}.compareDistOf(x, y, z))
					.collect(Collectors.toList())) {
				// The mob itself and every armored vindicator, including those it summoned, are
				// skipped entirely.
				if (!(entityiterator == entity || entityiterator instanceof ArmoredVindicatorEntity.CustomEntity)) {
					entityiterator.func_213293_j(tx/3, 0.5, tz/3);
					// The current target gets only the push here, not the 14 damage. It is hit
					// instead by the inherited attack at the end of this method.
					if (!((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) == entityiterator))
						entityiterator.func_70097_a(DamageSource.func_76358_a(this), 14);
				}
			}
			// On the server the sound is broadcast to nearby players; on the client it is played
			// locally without a network send.
			if (world instanceof World && !world.func_201670_d()) {
				world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
						SoundCategory.NEUTRAL, 3, 1);
			} else {
				world.func_184134_a(x, y, z,
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
						SoundCategory.NEUTRAL, 3, 1, false);
			}
			// Particles are sent only from the server: 100 of them, spread 3, 1, 3 around the mob,
			// speed 1.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_195598_a((ParticleTypes.field_197607_R), x, y, z, 100, 3, 1, 3, 1);
			}

			// The result is whatever the inherited attack returns; the area effects above happen
			// whether or not that attack succeeds.
			boolean retval = super.func_70652_k(entityIn);
			if (!(retval)) {
				return false;
			}
			return true;
		}
	
	
		@Override
		public boolean func_184222_aU() {
			return false;
		}
		
		/**
		 * Created with the mob's display name at construction time; later name changes are not
		 * pushed to the bar.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(),
			BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);
		
		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			// Players are added to and removed from the bar as they start and stop tracking the
			// mob, so only players in tracking range see it.
			super.func_184178_b(player);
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
			// Bar progress is current health over max health, so a mob at half health shows a
			// half-full bar. Refreshed on every call.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
		
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is dropped before the inherited handler runs when its direct source is an
			// ArrowEntity, or when the source is the one DamageSource constant compared below.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		// removes the body once the death animation has played
		protected void func_70609_aI() {
			// Counts calls after death; the body is removed on the 32nd call, when the count first
			// exceeds 31.
			this.field_70725_aQ++;
			if (this.field_70725_aQ > 31) {
				this.func_70106_y();
			}
		}
		
		@Override
		public void func_70030_z() {
			super.func_70030_z();	
			if(this.func_70638_az() != null) {
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				LivingEntity targetEntity = this.func_70638_az();
				Entity entity = this;
				// Aim height is the target's eye level minus 1.1, used below to aim the volley.
				double targetposy = targetEntity.func_226278_cu_() + targetEntity.func_70047_e() - 1.1;
				double targetposx = targetEntity.func_226277_ct_() - entity.func_226277_ct_();
				double targetposz = targetEntity.func_226281_cx_() - entity.func_226281_cx_();
				double distanceSq = this.func_70068_e(targetEntity);
				World world = this.field_70170_p;
				if(this.getAttacking()) {
					// While the melee animation runs, horizontal motion is zeroed and vertical
					// motion kept, so the mob stands still but still falls.
					this.func_213293_j(0, func_213322_ci().func_82617_b(), 0);
				}
				// The counter climbs only while the squared distance is under 50, about 7 blocks.
				// At exactly 50 it neither climbs nor resets.
				if(distanceSq <50) {
					this.setAttack(this.getAttack() + 1);
				}
				if(distanceSq > 50) {
					this.setAttack(0);
				}
				// The hit fires on the 16th consecutive close update; the counter then runs on to
				// 38 and wraps, giving one hit per 38 updates in range.
				if(this.getAttack()==16){
					this.func_70652_k(this.func_70638_az());
				}
				if(this.getAttack()>=38){
					this.setAttack(0);
				}
				if(this.func_70638_az()== null) {
					this.setAttack(0);
				}
				// The summon counter pauses while the volley is active and the volley counter
				// pauses while the summon is active, so the two attacks never advance at the same
				// time.
				if(this.func_70638_az()!= null && !this.getSkilling()) {
					this.setSpawn(this.getSpawn() + 1);
				}
				if(this.func_70638_az()!= null && !this.getSpawning()) {
					this.setShoot(this.getShoot() + 1);
				}
				if(this.func_70638_az()!= null) {
					this.setVindicatorSpawn(this.getVindicatorSpawn() + 1);
				}
				// Every 380 updates with a target, nine armored vindicators appear within 9 blocks
				// on x and z at the mob's height with a random yaw, each aimed at the mob's
				// target.
				if(this.getVindicatorSpawn() >=380) {
					for (int index1 = 0; index1 < 9; index1++) {
						if (world instanceof ServerWorld) {
						 Entity entityToSpawn = new ArmoredVindicatorEntity.CustomEntity(ArmoredVindicatorEntity.entity,
								 world);
						 // Math.random() * 18 - 9 gives an offset in [-9, 9).
						 entityToSpawn.func_70012_b(x+(Math.random() * 18 - 9), y, z+(Math.random() * 18 - 9), world.func_201674_k().nextFloat() * 360F, 0);
						 if (entityToSpawn instanceof MobEntity)
						 ((MobEntity)
						 entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
						 SpawnReason.MOB_SUMMONED, null, null);
						 ((MobEntity) entityToSpawn).func_70624_b(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null);
						 world.func_217376_c(entityToSpawn);
						}
					}
					this.setVindicatorSpawn(0);
				}
				if(this.getSpawn() >=487) {
					this.setSpawning(false);
					this.setSpawn(0);
				}
				// Volley cycle: the flag goes on at 301, ten projectiles fire at 331, and the flag
				// and counter clear at 337.
				if(this.getShoot()==301) {
					this.setSkilling(true);
				}
				if(this.getShoot()==331) {
					for (int index0 = 0; index0 < 10; index0++){
						if (world instanceof ServerWorld) {
						 AbstractArrowEntity entityToSpawn = new ExplosioncubepurpleItem.ArrowCustomEntity(ExplosioncubepurpleItem.arrow,
								 this,world);
						 // Each projectile aims at the target offset by up to 2 blocks on each
						 // axis, with speed 0.5 and no added spread.
						 entityToSpawn.func_70186_c(targetposx + Math.random() * 4 - 2, targetposy - entityToSpawn.func_226278_cu_() + Math.random() * 4 - 2,
								 targetposz + Math.random() * 4 - 2, (float) 0.5, 0);
						 entityToSpawn.func_70239_b(5);
						 entityToSpawn.func_70240_a(0);
						 world.func_217376_c(entityToSpawn);
						}
						// The shoot sound is inside the loop, so it plays once per projectile, ten
						// times in that update.
						if (world instanceof World && !world.func_201670_d()) {
							world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
									SoundCategory.NEUTRAL, 3, 1);
						} else {
							world.func_184134_a(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
									SoundCategory.NEUTRAL, 3, 1, false);
						}
				    }
				}
				if(this.getShoot() >=337) {
					this.setSkilling(false);
					this.setShoot(0);
				}
				// Summon cycle: spawning goes on at 446, twenty explosion cubes land within 15
				// blocks on x and z at 462, and the flag and counter clear at 487.
				if(this.getSpawn() == 462) {
					for (int index1 = 0; index1 < 20; index1++) {
						 Entity entityToSpawn = new Explosioncube2Entity.CustomEntity(Explosioncube2Entity.entity,
								 world);
						 entityToSpawn.func_70012_b(entity.func_226277_ct_()+(Math.random() * 30 - 15), y, entity.func_226281_cx_()+(Math.random() * 30 - 15), world.func_201674_k().nextFloat() * 360F, 0);
						 if (entityToSpawn instanceof MobEntity)
						 ((MobEntity)
						 entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
						 SpawnReason.MOB_SUMMONED, null, null);
						 ((MobEntity) entityToSpawn).func_70624_b(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null);
						 world.func_217376_c(entityToSpawn);
						}
					if (world instanceof World && !world.func_201670_d()) {
						world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
								SoundCategory.NEUTRAL, 3, 1);
					} else {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
								SoundCategory.NEUTRAL, 3, 1, false);
					}
				}
				if(this.getSpawn() == 446) {
					this.setSpawning(true);	
				}
				// Holds the mob in place horizontally for the whole summon window from 446 to 487.
				if(this.getSpawning()) {
					this.func_213293_j(0, func_213322_ci().func_82617_b(), 0);
				}
				// Turns the head toward the target at up to 30 degrees per call on each axis.
				this.func_70671_ap().func_75651_a(targetEntity, 30.0F, 30.0F);
			}	
			// without a target, reset the skill counters so no skill starts right away
			if(this.func_70638_az()== null) {
				// When a target returns, the first update takes 487 to 488 and 417 to 418. Both
				// pass their reset thresholds at once, clearing the flags and restarting both
				// cycles from 0.
				this.setSpawn(487);
				this.setShoot(417);
				}
			}
	}

}
