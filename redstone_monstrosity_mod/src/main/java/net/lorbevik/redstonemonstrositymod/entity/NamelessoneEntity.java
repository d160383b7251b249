/*
 * Defines a monster with a boss bar and handles its registration. The outer element supplies the
 * entity type and a spawn egg, and registers Geckolibclient and an attribute handler on the mod
 * event bus. CustomEntity keeps its AI timing in six synced data entries, four Integer counters
 * and two Boolean flags. func_70030_z advances these on each call while func_70638_az() is
 * non-null. Counter thresholds trigger a teleport near the target, five NamelessOne1Entity spawns,
 * a projectile cycle and a timed SkeletonVanguardEntity summon. The two flags drive the Geckolib
 * animation predicate, and the summoning flag pauses the other counters. A boss bar follows
 * health, and death schedules smoke bursts through temporary Forge tick listeners.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.Collections;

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
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.lorbevik.redstonemonstrositymod.Geckolibclient;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;
import net.lorbevik.redstonemonstrositymod.item.GreencubeItem;
import net.lorbevik.redstonemonstrositymod.particle.NsmokeParticle;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class NamelessoneEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Built once at class load and shared by both constructors, the spawn egg and the attribute
	 * handler. setCustomClientFactory points at the packet constructor, so the client rebuilds the
	 * mob from the packet that func_213297_N sends. The func_206830_a argument and the registry
	 * name are both "namelessone".
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.9f, 2.8f)).func_206830_a("namelessone").setRegistryName("namelessone");
	/**
	 * The 18 is passed to the superclass unchanged. Both listener objects are registered on the
	 * mod event bus here, at construction, so they only receive events the bus fires after this
	 * point.
	 */
	public NamelessoneEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 18);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}
	@Override
	public void initElements() {
		// Both entries are suppliers, so the spawn egg is only built when the supplier is called.
		// By then the static entity field is already set, because it is initialized at class load.
		elements.entities.add(() -> entity);
		elements.items
				.add(() -> new SpawnEggItem(entity, -13884353, -16737782, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
						.setRegistryName("namelessone_spawn_egg"));
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	/**
	 * Listens for EntityAttributeCreationEvent on the mod bus. It is the only place in this file
	 * that puts an attribute map for entity.
	 */
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's base map and sets six attribute values on it. Each
			// func_233815_a_ call returns the builder, which is reassigned to ammma before the
			// next call.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 330);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 3);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			// func_233813_a_ turns the finished builder into the map stored for entity, the same
			// static type that the spawn egg and the constructors use.
			event.put(entity, ammma.func_233813_a_());
		}
	}
	/**
	 * Built on both server and client. The counters and flags that drive its behaviour live in the
	 * data-manager entries below rather than in Java fields. bossInfo and factory are its only
	 * plain instance fields.
	 */
	public static class CustomEntity extends MonsterEntity implements IAnimatable {
		/**
		 * Projectile-cycle counter. The attacking flag is set at 30, one projectile fires at 51,
		 * and the counter returns to 0 once it reaches 62.
		 */
		private static final DataParameter<Integer> R_ATTACK = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		/**
		 * Set at attack count 30 and cleared at 62. While it is true and summoning is false, the
		 * animation predicate loops the attack clip.
		 */
		private static final DataParameter<Boolean> ATTACKING = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187198_h);
		/**
		 * Teleport counter. It is tested against 100 near the top of func_70030_z and reset to 0
		 * after each teleport.
		 */
		private static final DataParameter<Integer> TELPO = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		/**
		 * Spawn counter. Reaching 300 spawns five NamelessOne1Entity mobs around the target and
		 * resets the counter.
		 */
		private static final DataParameter<Integer> BOON = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);
		/**
		 * Summon timer. Unlike the other three counters, it keeps rising while summoning: 435
		 * starts a summon and 547 ends it.
		 */
		private static final DataParameter<Integer> SUMMON = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		/**
		 * True from summon count 435 until the reset at 547. It freezes the attack, teleport and
		 * spawn counters, emits smoke each call and selects the summon animation.
		 */
		private static final DataParameter<Boolean> SUMMONING = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187198_h);
		/**
		 * Geckolib animation state for this instance, returned by getFactory.
		 */
		private AnimationFactory factory = new AnimationFactory(this);
		/**
		 * Client-side target of setCustomClientFactory. The packet is not read; the type comes
		 * from the static entity field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		/**
		 * Used by the type builder. bossInfo and factory are already initialized when this body
		 * runs, because Java runs field initializers right after super(...) returns.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}
		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			this.field_70180_af.func_187214_a(R_ATTACK, 0);
			this.field_70180_af.func_187214_a(ATTACKING, false);
			this.field_70180_af.func_187214_a(TELPO, 0);
			this.field_70180_af.func_187214_a(BOON, 0);
			this.field_70180_af.func_187214_a(SUMMON, 0);
			this.field_70180_af.func_187214_a(SUMMONING, false);
		}
		/**
		 * Each accessor reads or writes one key through field_70180_af. All setters are called
		 * only from func_70030_z in this file, while the predicate reads the two flags.
		 */
		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(R_ATTACK, value);
		}
		public int getAttack() {
			return this.field_70180_af.func_187225_a(R_ATTACK);
		}
		public void setAttacking(boolean value) {
			this.field_70180_af.func_187227_b(ATTACKING, value);
		}
		public boolean getAttacking() {
			return this.field_70180_af.func_187225_a(ATTACKING);
		}
		public void setTelpo(int value) {
			this.field_70180_af.func_187227_b(TELPO, value);
		}
		public int getTelpo() {
			return this.field_70180_af.func_187225_a(TELPO);
		}
		public void setBoon(int value) {
			this.field_70180_af.func_187227_b(BOON, value);
		}
		public int getBoon() {
			return this.field_70180_af.func_187225_a(BOON);
		}
		public void setSummon(int value) {
			this.field_70180_af.func_187227_b(SUMMON, value);
		}
		public int getSummon() {
			return this.field_70180_af.func_187225_a(SUMMON);
		}
		public void setSummoning(boolean value) {
			this.field_70180_af.func_187227_b(SUMMONING, value);
		}
		public boolean getSummoning() {
			return this.field_70180_af.func_187225_a(SUMMONING);
		}
		/**
		 * Chooses one looping clip per evaluation. Summoning beats attacking, and attacking beats
		 * idle. Both special clips also require field_70729_aU to be false, otherwise idle plays.
		 * For example, with both flags true, the summon clip is chosen. The method returns
		 * CONTINUE on every path.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			if (this.getSummoning() && !this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Nameless_one.summon", true));
				return PlayState.CONTINUE;
			}
			if (this.getAttacking() && !this.field_70729_aU) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Nameless_one.attack", true));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.Nameless_one.idle", true));
			return PlayState.CONTINUE;
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223223_b_;
		}
		@Override
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:namelessidle"));
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:namelesshurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:namelessdeath"));
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			if (source.func_76364_f() instanceof GreencubeItem.ArrowCustomEntity) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}
		public AnimationFactory getFactory() {
			return this.factory;
		}
		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}
		@Override
		public void func_70645_a(DamageSource source) {
			super.func_70645_a(source);
			{
				double _x = this.func_226277_ct_();
				double _y = this.func_226278_cu_();
				double _z = this.func_226281_cx_();
				// five delayed smoke bursts, each fired 10 server ticks after death
				for (int index0 = 0; index0 < 5; index0++) {
					// Each anonymous listener owns its own tick count and world. It registers
					// itself on the global Forge bus in start and unregisters in run, so it
					// receives ServerTickEvent only until its burst fires.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private IWorld world;
						public void start(IWorld world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}
						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							// Only the END phase counts, so ticks rises once per server tick
							// instead of twice. The count is of server ticks, not ticks of this
							// particular world.
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								// With waitTicks at 10, run is first called on the tenth END phase
								// after registration. All five listeners start in the same call
								// with the same wait, so their bursts land on the same server
								// tick.
								if (this.ticks >= this.waitTicks)
									run();
							}
						}
						private void run() {
							// Outside a ServerWorld no particles are sent, but the listener still
							// unregisters, so it stops receiving tick events either way.
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(NsmokeParticle.particle, _x, _y, _z, 10, 0, 0, 0, 0);
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(field_70170_p, 10);
				}
			}
		}
		@Override
		public boolean func_184222_aU() {
			return false;
		}
		/**
		 * Server-side boss bar, green with six notches, named from func_145748_c_() when the field
		 * is initialized.
		 */
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.GREEN,
				BossInfo.Overlay.NOTCHED_6);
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
			super.func_70619_bc();
			bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
		@Override
		public void func_70030_z() {
			super.func_70030_z();
			if (this.func_70638_az() != null) {
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				double dy = this.func_70638_az().func_226283_e_(0.5) - this.func_226283_e_(0.5);
				double dx = this.func_70638_az().func_226277_ct_() - this.func_226277_ct_();
				double dz = this.func_70638_az().func_226281_cx_() - this.func_226281_cx_();
				LivingEntity target = this.func_70638_az();
				Entity entity = this;
				World world = this.field_70170_p;
				this.func_70671_ap().func_75651_a(target, 30, 30);
				// teleport next to the target
				if (this.getTelpo() >= 100) {
					{
						// The new x and z are each the target's coordinate plus a random offset in
						// [-5, 5), while y stays at this mob's own height. For example,
						// Math.random() = 0.8 gives +3. The threshold is tested before the
						// summoning check below, so a counter already at 100 still teleports
						// during a summon.
						Entity _ent = entity;
						_ent.func_70634_a(target.func_226277_ct_() + Math.random() * 10 - 5, y, target.func_226281_cx_() + Math.random() * 10 - 5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(x, y, z, _ent.field_70177_z, _ent.field_70125_A,
									Collections.emptySet());
						}
					}
					// The sound uses x, y, z read before the teleport, so it plays where the mob
					// left. The first branch passes a BlockPos whose casts truncate toward zero,
					// so -2.7 becomes -2. The else branch passes the raw doubles.
					if (world instanceof World && !world.func_201670_d()) {
						world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_telpo")),
								SoundCategory.NEUTRAL, 3, 1);
					} else {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_telpo")),
								SoundCategory.NEUTRAL, 3, 1, false);
					}
					// The increment below raises this to 1 in the same call unless summoning. A
					// teleport therefore happens every 100 calls: the counter reaches 100 on one
					// call and the check fires on the next.
					this.setTelpo(0);
				}
				// Attack, teleport and spawn counters advance only while summoning is false. This
				// is what pauses the projectile, teleport and spawn cycles during a summon.
				if (!this.getSummoning()) {
					this.setAttack(this.getAttack() + 1);
				}
				if (!this.getSummoning()) {
					this.setTelpo(this.getTelpo() + 1);
				}
				if ((this.func_70638_az() != null) && !this.getSummoning()) {
					this.setBoon(this.getBoon() + 1);
				}
				// At 300, five NamelessOne1Entity mobs appear at random offsets in [-6, 6) from
				// the target on x and z, at this mob's y. Each gets a random float times 360 and 0
				// as its last two placement values and receives this mob's target through
				// func_70624_b. This threshold is not gated by summoning.
				if (this.getBoon() >= 300) {
					for (int index1 = 0; index1 < 5; index1++) {
						Entity entityToSpawn = new NamelessOne1Entity.CustomEntity(NamelessOne1Entity.entity, world);
						entityToSpawn.func_70012_b(target.func_226277_ct_() + (Math.random() * 12 - 6), y, target.func_226281_cx_() + (Math.random() * 12 - 6),
								world.func_201674_k().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof MobEntity)
							((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
									SpawnReason.MOB_SUMMONED, null, null);
						((MobEntity) entityToSpawn).func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
						world.func_217376_c(entityToSpawn);
					}
					this.setBoon(0);
				}
				// Equality is enough because the counter rises by exactly one per call and returns
				// to 0 at 62. So 30 and 51 are each hit once per cycle: 30 calls to the attack
				// flag, 21 more to the shot, then 11 more to the reset.
				if (this.getAttack() == 30) {
					this.setAttacking(true);
				}
				if (this.getAttack() == 51) {
					if (world instanceof ServerWorld) {
						// Fires one GreencubeItem.ArrowCustomEntity with this mob as the shooter
						// along dx, dy, dz, with 1.2 and 0 as the last two func_70186_c arguments.
						// It is then given 15, 0 and true through three setters. Only a
						// ServerWorld spawns it, and the n_attack sound is played only in that
						// same branch.
						AbstractArrowEntity entityToSpawn = new GreencubeItem.ArrowCustomEntity(GreencubeItem.arrow, this, world);
						entityToSpawn.func_70186_c(dx, dy, dz, 1.2f, 0);
						entityToSpawn.func_70239_b(15);
						entityToSpawn.func_70240_a(0);
						entityToSpawn.func_189654_d(true);
						world.func_217376_c(entityToSpawn);
						if (world instanceof World && !world.func_201670_d()) {
							world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("redstone_monstrosity_mod:n_attack")),
									SoundCategory.NEUTRAL, 3, 1);
						} else {
							world.func_184134_a(x, y, z,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("redstone_monstrosity_mod:n_attack")),
									SoundCategory.NEUTRAL, 3, 1, false);
						}
					}
				}
				// The summon timer rises whenever a target is set, even during a summon. This lets
				// it reach 547 while the other counters are frozen.
				if (this.func_70638_az() != null) {
					this.setSummon(this.getSummon() + 1);
				}
				// Worked cycle: summoning starts on the call that reaches 435 and ends on the call
				// that reaches 547, so it lasts 112 calls. Smoke at the end of this method also
				// fires on the first of those calls, because the flag is already set by then.
				if (this.getSummon() == 435) {
					this.setSummoning(true);
				}
				// summon a row of skeletons laid out by the target's facing
				if (this.getSummon() >= 547) {
					// The counter and flag are cleared before any spawning, so the smoke step at
					// the end of this call sees false and emits nothing.
					this.setSummon(0);
					this.setSummoning(false);
					// Spawn offsets are from this mob's own x, y, z read at the top of the tick,
					// not from the target. Only one branch can match a single func_174811_aO()
					// value, and each match spawns seven. EAST and WEST fill z-3 to z+3 at x+1 or
					// x-1; NORTH and SOUTH fill x-3 to x+3 at z-1 or z+1. Any other value spawns
					// nothing, but the counter is still reset and the sound still plays.
					if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_174811_aO() == Direction.EAST) {
						if (world instanceof ServerWorld) {
							// Every spawned mob in these blocks follows the same steps. It is
							// placed with a random float times 360 and 0, prepared through
							// func_213386_a with SpawnReason.MOB_SUMMONED and the func_175649_E
							// value at its own position, handed this mob's target through
							// func_70624_b, then added with func_217376_c.
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z - 2,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z - 3,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z + 2,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z + 3,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
					}
					// For example, with the mob at x = 10.5 and z = -4.5, a WEST result places
					// skeletons at x = 9.5 with z running from -7.5 to -1.5.
					if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_174811_aO() == Direction.WEST) {
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z - 2,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z - 3,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z + 2,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z + 3,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
					}
					// For example, with the mob at x = 10.5 and z = -4.5, a SOUTH result places
					// skeletons at z = -3.5 with x running from 7.5 to 13.5.
					if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_174811_aO() == Direction.SOUTH) {
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 2, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 3, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 2, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 3, y, z + 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
					}
					// For example, with the mob at x = 10.5 and z = -4.5, a NORTH result places
					// skeletons at z = -5.5 with x running from 7.5 to 13.5.
					if ((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null).func_174811_aO() == Direction.NORTH) {
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 1, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 2, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x + 3, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 1, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 2, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SkeletonVanguardEntity.CustomEntity(SkeletonVanguardEntity.entity, world);
							entityToSpawn.func_70012_b(x - 3, y, z - 1,
									world.func_201674_k().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a(((ServerWorld) world), world.func_175649_E(entityToSpawn.func_233580_cy_()),
										SpawnReason.MOB_SUMMONED, null, null);
							((MobEntity) entityToSpawn)
									.func_70624_b((entity instanceof MobEntity ? ((MobEntity) entity).func_70638_az() : null));
							world.func_217376_c(entityToSpawn);
						}
					}
					if (world instanceof World && !world.func_201670_d()) {
						world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_summon")),
								SoundCategory.NEUTRAL, 3, 1);
					} else {
						world.func_184134_a(x, y, z,
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_summon")),
								SoundCategory.NEUTRAL, 3, 1, false);
					}
				}
				// This runs after the 51 check in the same call. A counter at 62 clears the attack
				// flag and restarts at 0, and the next unfrozen call raises it to 1.
				if (this.getAttack() >= 62) {
					this.setAttacking(false);
					this.setAttack(0);
				}
				// Smoke rises from the top-of-call position on every call while the flag is set,
				// using the same NsmokeParticle type as the death bursts.
				if (this.getSummoning()) {
					if (world instanceof ServerWorld)
						((ServerWorld) world).func_195598_a(NsmokeParticle.particle, x, y, z, 10, 0, 0, 0, 0);
				}
			}
		}
	}
}
