/*
 * Registers a boss monster type with a spawn egg and attribute values, and defines the mob itself.
 * The outer element builds one shared entity type, hands it and a spawn egg to the element lists,
 * and hooks an attribute handler onto the mod event bus. The nested mob keeps three counters and
 * two phase flags in entity data. Its per-call update advances them to time a melee strike, a
 * volley of projectiles and a summoning of minions, and the animation predicate reads the same
 * flags to pick a looping animation. A server boss bar, refreshed from a ratio, is shown to the
 * players added to it.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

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
import net.minecraftforge.common.MinecraftForge;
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
import net.lorbevik.redstonemonstrositymod.item.ExplosioncubeItem;
import net.lorbevik.redstonemonstrositymod.potion.JumpPotionEffect;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Redstone Monstrosity Entity
 * 
 * ModElement 1
 */
@RedstoneMonstrosityModModElements.ModElement.Tag
public class RedstoneMonstrosityEntity extends RedstoneMonstrosityModModElements.ModElement {

	/**
	 * The single type shared by both constructors, the spawn egg and the attribute handler; the
	 * custom client factory lets a client build the mob from a spawn packet through the packet
	 * constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(4f, 6f)).func_206830_a("redstone_monstrosity").setRegistryName("redstone_monstrosity");

	/**
	 * Registers the Geckolib client hooks and the attribute handler on the mod bus, and this
	 * element on the Forge bus.
	 */
	public RedstoneMonstrosityEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 1);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Suppliers defer building until the element lists are read, so the egg and the entity
		// both refer to the same static type.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -10066330, -6750208, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("redstone_monstrosity_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	/**
	 * Subscribed on the mod bus by the outer constructor and supplies this type's attribute map
	 * when the creation event fires.
	 */
	private static class EntityAttributesRegisterHandler {

		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the map of MobEntity.func_233666_p_; each func_233815_a_ call returns
			// the builder, which is reassigned so the six values stack onto one map.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.2);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 550.0);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 15.0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 12.0);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 3.0);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200.0);
			// The built map is stored under the shared type, so every instance of this type gets
			// these values.
			event.put(entity, ammma.func_233813_a_());
		}

	}
	/**
	 * The mob: a melee attacker whose update method runs timed shooting and summoning phases and
	 * whose synced flags drive its Geckolib animations and boss bar.
	 */
	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {

		/**
		 * Delegates to the typed constructor with the shared static type, since a spawn packet
		 * carries no type of its own here.
		 */
		public CustomEntity (FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * Registers the five synced keys after the parent's own, with every counter starting at 0
		 * and every flag at false.
		 */
		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			this.field_70180_af.func_187214_a(ATTACK, 0);
			this.field_70180_af.func_187214_a(SKILL, 0);
			this.field_70180_af.func_187214_a(SKILLING, false);
			this.field_70180_af.func_187214_a(SPAWN, 0);
			this.field_70180_af.func_187214_a(SPAWNING, false);
		}

		public CustomEntity (EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		/**
		 * Melee timer: grows by one per update while the target is close, fires the strike at 38
		 * and wraps to 0 at 67.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);

		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK);
		}

		/**
		 * Shooting timer, read and written through setShoot and getShoot; SKILLING turns on at
		 * 381, the volley fires at 401 and the phase ends at 417.
		 */
		private static final DataParameter<Integer> SKILL = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);

		public void setShoot(int value) {
			this.field_70180_af.func_187227_b(SKILL, value);
		}

		public int getShoot() {
			return this.field_70180_af.func_187225_a(SKILL);
		}

		/**
		 * True during the shooting phase; the predicate shows the shoot animation and the update
		 * method holds the mob in place while it is set.
		 */
		private static final DataParameter<Boolean> SKILLING = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187198_h);

		public void setSkilling(boolean value) {
			this.field_70180_af.func_187227_b(SKILLING, value);
		}

		public boolean getSkilling() {
			return this.field_70180_af.func_187225_a(SKILLING);
		}

		/**
		 * Summoning timer: SPAWNING turns on at 446, minions appear at 462 and the phase ends at
		 * 487.
		 */
		private static final DataParameter<Integer> SPAWN = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);

		public void setSpawn(int value) {
			this.field_70180_af.func_187227_b(SPAWN, value);
		}

		public int getSpawn() {
			return this.field_70180_af.func_187225_a(SPAWN);
		}

		/**
		 * True during the summoning phase; it pauses the shooting timer and selects the summon
		 * animation.
		 */
		private static final DataParameter<Boolean> SPAWNING = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187198_h);

		public void setSpawning(boolean value) {
			this.field_70180_af.func_187227_b(SPAWNING, value);
		}

		public boolean getSpawning() {
			return this.field_70180_af.func_187225_a(SPAWNING);
		}

		/**
		 * Uses the Forge spawn packet so the client side goes through the custom client factory
		 * set on the type.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Lower numbers win in each goal selector; the melee goal gets 67, the same cycle length
		 * at which the update method wraps the ATTACK counter.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(2, new AnimatableMeleeGoal(this,  67, 0.6, 0.7));
			this.field_70714_bg.func_75776_a(3, new AnimatableMoveToTargetGoal(this, 1.2, 10));
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
		}

		private final AnimationFactory factory = new AnimationFactory(this);

		/**
		 * Checks run in a fixed order: field_70729_aU gives dead above all, then shoot, summon,
		 * attack, walk and finally idle. For example, with SKILLING and SPAWNING both set, the
		 * shoot, summon and attack checks all fail, and the mob walks if moving, else idles.
		 */
		private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {

			if (this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.dead", true));
				return PlayState.CONTINUE;
			}
			if (this.getSkilling() && !this.field_70729_aU && !this.getSpawning() ) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.shoot", true));
				return PlayState.CONTINUE;
			}
			if (!this.getSkilling() && !this.field_70729_aU && this.getSpawning() ) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.summon", true));
				return PlayState.CONTINUE;
			}
			if (this.getAttacking() && !this.getSkilling() && !this.getSpawning() ) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.attack", true));
				return PlayState.CONTINUE;
			}
			if (event.isMoving() && !this.getSkilling() && !this.getSpawning() ) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.walk", true));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.idle", true));
			return PlayState.CONTINUE;
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Each sound is looked up in the Forge registry by resource location on every call rather
		 * than cached.
		 */
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:idle"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:r_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:r_death"));
		}

		@Override
		public void registerControllers(AnimationData data) {
			// One controller with a zero transition, driven by predicate on each animation update.
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}
		@Override
		public boolean func_70652_k(Entity entityIn) {
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			double tx = this.func_70638_az().func_226277_ct_()- this.func_226277_ct_();
			double tz = this.func_70638_az().func_226281_cx_()- this.func_226281_cx_();
			Entity entity = this;
			World world = this.field_70170_p;
			{
				// Sorting uses func_70092_e to this mob's position, so nearer entities are handled
				// first.
				List<Entity> _entfound = world.func_175647_a(Entity.class,new AxisAlignedBB(x - 10, y - 10, z - 10, x + 10, y + 10, z + 10), null).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
							}
						}.compareDistOf(x, y, z)).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if ((entityiterator != entity) && !(entityiterator instanceof RedstonecubeEntity.CustomEntity)) {
						// Example: a target 8 blocks away along x and 0 along z gives each caught
						// entity 4 in x and 0 in z, with the middle value copied from this mob's
						// func_213322_ci().
						entityiterator.func_213293_j(tx/2,this.func_213322_ci().func_82617_b(),tz/2);
						if (entityiterator instanceof LivingEntity)
							((LivingEntity) entityiterator).func_195064_c(new EffectInstance(JumpPotionEffect.potion, 2, 1, false, false));
						// Entities other than the current target take a flat 12 from a source
						// built on this mob; the target itself is handled by the parent call
						// below.
						if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null) != entityiterator) {
							entityiterator.func_70097_a(DamageSource.func_76358_a(this), 12);
						}
					}
				}
			}
			if (world instanceof World && !world.func_201670_d()) {
				world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
						SoundCategory.NEUTRAL, 3, 1);
			} else {
				world.func_184134_a(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL, 3,
						1, false);
			}
			// Particles appear only when the parent call reports success, and that result is what
			// this method returns.
			if (super.func_70652_k(entityIn)) {
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, x, y, z, 100, 3, 1, 3, 0);
				return true;
			}
			return false;
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			Entity entity = source.func_76364_f();
			if (entity instanceof ArrowEntity) {
				return false;
			}
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}
		@Override
		public boolean func_184222_aU() {
			return false;
		}
		/**
		 * Created with this mob's func_145748_c_() at construction, in red with a progress
		 * overlay.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.RED, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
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
			// The bar's percent is func_110143_aJ() divided by func_110138_aP(), refreshed each
			// time this method runs.
			super.func_70619_bc();
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}

		protected void func_70609_aI() {
			// Counts calls; the 32nd call from zero, when the count passes 31, runs func_70106_y.
			++this.field_70725_aQ;
			if (this.field_70725_aQ > 31) {
				this.func_70106_y();
			}

		}
		public void func_70030_z() {
			super.func_70030_z();
			// The whole state machine runs only while a target exists; the block after it primes
			// the counters for when one returns.
			if (this.func_70638_az() != null) {
				{
					{
						double x = this.func_226277_ct_();
						double y = this.func_226278_cu_();
						double z = this.func_226281_cx_();
						LivingEntity target = this.func_70638_az();
						Entity entity = this;
						{
							// d0 is 1.1 below the target's eye height (y plus func_70047_e), d1
							// and d3 are the target's x and z offsets, all used to aim the volley.
							double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
							double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
							double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
							double di = this.func_70068_e(target);
							World world = this.field_70170_p;
							if (this.getAttacking()){
								this.func_213293_j(0, this.func_213322_ci().func_82617_b(), 0);
							}
							// A distance of exactly 50 neither grows nor resets the counter, so it
							// holds its value.
							if (di<50){
								setAttack( this.getAttack() + 1 );
							}
							if (di>50){
								setAttack( 0 );
							}
							// ATTACK rises by at most one per call, so it hits exactly 38 once per
							// cycle and the strike fires once per 67 close-range calls.
							if (this.getAttack()==38){
								this.func_70652_k(this.func_70638_az());
							}
							if (this.getAttack()>=67){
								setAttack( 0 );
							}
							if (this.func_70638_az()==null){
								setAttack( 0 );
							}
							// The shooting counter pauses while summoning and the summoning
							// counter pauses while shooting. Example with a target always present:
							// both reach 381 together, SPAWN then waits until SHOOT wraps at 417
							// and resumes from 381 on the next call.
							if (this.func_70638_az() != null && !this.getSpawning()){
								setShoot( this.getShoot() + 1 );
							}
							if (this.func_70638_az() != null && !this.getSkilling()){
								setSpawn( this.getSpawn() + 1 );
							}
							if (this.getShoot()==381){
								setSkilling( true );
							}
							if (this.getShoot()==401){
								// Eight projectiles per volley, and the shoot sound is played
								// inside the loop, so it sounds once per projectile.
								for(int index0 = 0; index0 < 8; index0++){
									if (world instanceof ServerWorld) {
										AbstractArrowEntity entityToSpawn = new ExplosioncubeItem.ArrowCustomEntity(ExplosioncubeItem.arrow, this , world);
										// Each projectile aims at the target with random scatter.
										// The x, y and z offsets fall in [-2, 2) around the point
										// 1.1 below the target's eyes, taken from the projectile.
										entityToSpawn.func_70186_c(d1 + Math.random() * 4 - 2, d0 - entityToSpawn.func_226278_cu_() + Math.random() * 4 - 2, d3 + Math.random() * 4 - 2, 0.5f, 0);
										entityToSpawn.func_70239_b(5);
										entityToSpawn.func_70240_a(0);
										world.func_217376_c(entityToSpawn);
									}
									if (world instanceof World && !world.func_201670_d()) {
										world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")),
												SoundCategory.NEUTRAL, 3, 1);
									} else {
										world.func_184134_a(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:shoot")), SoundCategory.NEUTRAL,
												3, 1, false);
									}
								}
							}
							// Ending here, after the volley check, lets 401 fire before the phase
							// ends.
							if (this.getShoot()>=417){
								setSkilling( false );
								setShoot( 0 );
							}
							// Checked before the 462 and 446 tests; on a call that reaches 487 the
							// counter is already 0 when those run, so neither fires on that call.
							if (this.getSpawn()>=487){
								setSpawning( false );
								setSpawn( 0 );
							}
							if (this.getSpawn()==462){
								for(int index1 = 0; index1 < 9; index1++){
									Entity entityToSpawn = new MagmapanEntity.CustomEntity(MagmapanEntity.entity, world);
									// Each of nine minions lands within 9 blocks of this mob in x
									// and z, at its own y, with a random yaw, and is given this
									// mob's current target.
									entityToSpawn.func_70012_b(entity.func_226277_ct_() + (Math.random() * 18 - 9) , y , entity.func_226281_cx_() + (Math.random() * 18 - 9), world.func_201674_k().nextFloat() * 360F, 0);
									if (entityToSpawn instanceof MobEntity)
										((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world, world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
									((MobEntity) entityToSpawn).func_70624_b(entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null);
									world.func_217376_c(entityToSpawn);
								}
								if (world instanceof World && !world.func_201670_d()) {
									world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")),
											SoundCategory.NEUTRAL, 3, 1);
								} else {
									world.func_184134_a(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:monstro_land")), SoundCategory.NEUTRAL,
											3, 1, false);
								}
							}
							if (this.getSpawn()==446){
								setSpawning(true);
							}
							// While shooting or summoning, the x and z arguments are 0 and the
							// middle value is kept from func_213322_ci(), holding the mob in
							// place.
							if (this.getSkilling()){
								this.func_213293_j(0, this.func_213322_ci().func_82617_b(), 0);
							}
							if (this.getSpawning()){
								this.func_213293_j(0, this.func_213322_ci().func_82617_b(), 0);
							}
							this.func_70671_ap().func_75651_a(target, 30, 30);
						}
					}
				}
			}
			// With no target, setting the counters to their end values makes the next call that
			// has a target clear both flags and reset both counters to 0.
			if (this.func_70638_az() == null){
				setSpawn( 487 );
				setShoot( 417 );
			}
		}

	}

}
