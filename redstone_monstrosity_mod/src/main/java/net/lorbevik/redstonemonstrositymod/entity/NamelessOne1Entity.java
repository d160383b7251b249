/*
 * Registers a 0.9 by 2.8 animated monster that hunts players, turns toward its target, and, while
 * it has one, fires a GreencubeItem arrow at it on a repeating counter. Three synchronized values
 * drive it: the R_ATTACK counter and the TELPO counter, both advanced in func_70030_z, and an
 * ATTACKING flag that the GeckoLib predicate reads to pick the attack or idle loop. The shared
 * static type is queued in initElements and keyed by the attribute handler. The mob removes itself
 * once TELPO reaches 160.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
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
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class NamelessOne1Entity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Shared by registration, the attribute handler and both constructors. The custom client
	 * factory rebuilds the mob from Forge's spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220321_a(0.9f, 2.8f)).func_206830_a("namelessone1")
					.setRegistryName("namelessone1");
	public NamelessOne1Entity(RedstoneMonstrosityModModElements instance) {
		super(instance, 23);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		// The attribute handler has to be on the mod bus, because EntityAttributeCreationEvent is
		// posted there.
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}
	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Overrides six attributes on the mob defaults and stores the built map under the
			// shared type, so spawned instances get these base values.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 3);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			event.put(entity, ammma.func_233813_a_());
		}
	}
	public static class CustomEntity extends MonsterEntity implements IAnimatable {
		/**
		 * R_ATTACK counts the attack cycle, ATTACKING selects the attack animation, and TELPO
		 * counts toward removal. Each key must get a default in func_70088_a before it is read or
		 * written.
		 */
		private static final DataParameter<Integer> R_ATTACK = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		private static final DataParameter<Boolean> ATTACKING = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187198_h);
		private static final DataParameter<Integer> TELPO = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		/**
		 * Holds GeckoLib animation state for this instance; getFactory hands it to the library.
		 */
		private AnimationFactory factory = new AnimationFactory(this);
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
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
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}
		@Override
		protected void func_70088_a() {
			// Defaults of 0, false and 0 mean a new mob starts at the beginning of both counters,
			// in the idle animation.
			super.func_70088_a();
			this.field_70180_af.func_187214_a(R_ATTACK, 0);
			this.field_70180_af.func_187214_a(ATTACKING, false);
			this.field_70180_af.func_187214_a(TELPO, 0);
		}

		/**
		 * These accessors go through the entity's data manager, so values written during the
		 * server update are what the client-side predicate reads.
		 */
		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(R_ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(R_ATTACK);
		}

		public void setAttacking(boolean attacking) {
			this.field_70180_af.func_187227_b(ATTACKING, attacking);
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
		/**
		 * Loops the attack animation while ATTACKING is set and field_70729_aU is false, and loops
		 * idle otherwise. Both branches return CONTINUE, so the controller never stops.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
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
		/**
		 * Rejects DamageSource.field_76379_h and any hit whose func_76364_f is a
		 * GreencubeItem.ArrowCustomEntity, the same type this mob fires at counter 51. All other
		 * hits go to the superclass.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h)
				return false;
			if (source.func_76364_f() instanceof GreencubeItem.ArrowCustomEntity)
				return false;
			return super.func_70097_a(source, amount);
		}
		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}
		@Override
		public void registerControllers(AnimationData data) {
			// Sets up a single controller with transition length 0, driven by predicate.
			data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
		}
		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// Everything below runs only while func_70638_az returns a target. With no target,
			// both counters freeze and later resume from their stored values.
			if (this.func_70638_az() != null) {
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				LivingEntity target = this.func_70638_az();
				Entity entity = this;
				// These are the offsets from this mob to the target, taken at the start of the
				// update: d1 and d3 are the x and z differences, and d0 is the difference of
				// func_226283_e_(0.5). For example, a target 3 east and 4 south gives d1 = 3 and
				// d3 = 4. The offsets are used unnormalized as the projectile direction.
				double d0 = target.func_226283_e_(0.5) - this.func_226283_e_(0.5);
				double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
				double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
				this.func_70068_e(target);
				World world = this.field_70170_p;
				// Runs on every targeted update with limits of 30 and 30, so the mob keeps facing
				// the target through the whole cycle.
				this.func_70671_ap().func_75651_a(target, 30, 30);
				// removes itself after 160 ticks with a target
				this.setTelpo(this.getTelpo() + 1);
				// TELPO is never reset in this class, so the 160 updates add up across different
				// targets.
				if (this.getTelpo() >= 160) {
					this.func_70106_y();
				}
				// attack cycle: animation starts at 30, projectile fires at 51, resets at 62
				this.setAttack(this.getAttack() + 1);
				// Traced from 0: the counter reads 30 on the thirtieth targeted update and sets
				// ATTACKING. It reads 51 twenty-one updates later and fires. At 62 it clears
				// ATTACKING and drops to 0. A full cycle is therefore 62 updates, and ATTACKING
				// stays set for 32 of them.
				if (this.getAttack() == 30) {
					this.setAttacking(true);
				}
				if (this.getAttack() == 51) {
					// The projectile and its sound happen only when world is a ServerWorld.
					if (world instanceof ServerWorld) {
						// Created with this mob as shooter, aimed along (d1, d0, d3) with 1.2 and
						// 0, then given 10, 0 and true before it is added to the world.
						AbstractArrowEntity entityToSpawn = new GreencubeItem.ArrowCustomEntity(GreencubeItem.arrow, this, world);
						entityToSpawn.func_70186_c(d1, d0, d3, (float) 1.2, 0);
						entityToSpawn.func_70239_b(10);
						entityToSpawn.func_70240_a(0);
						entityToSpawn.func_189654_d(true);
						world.func_217376_c(entityToSpawn);
						{
							World _world = world;
							// On a non-client world the sound plays with a null player at a block
							// position that the int casts truncate toward zero, so x = 12.7 gives
							// 12 and x = -0.5 gives 0. Otherwise it plays locally at the exact
							// coordinates.
							if (_world instanceof World && !_world.func_201670_d()) {
								_world.func_184133_a(null, new BlockPos((int) x, (int) y, (int) z), ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_attack")), SoundCategory.NEUTRAL, 3,
										1);
							} else {
								_world.func_184134_a(x, y, z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("redstone_monstrosity_mod:n_attack")), SoundCategory.NEUTRAL, 3,
										1, false);
							}
						}
					}
				}
				// Using >= rather than == still resets the counter if it ever reads above 62.
				if (this.getAttack() >= 62) {
					this.setAttacking(false);
					this.setAttack(0);
				}
			}
		}
	}
}
