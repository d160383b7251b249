/*
 * Registers an armored vindicator monster as a mod element, with one static entity type, a spawn
 * egg supplier, and an attribute handler that the constructor subscribes on the mod event bus. The
 * inner CustomEntity keeps a synced integer counter, ATTACK, that its tick override func_70030_z
 * advances while the target is near. The entity strikes when the counter reaches 6 and resets it
 * at 18. The animation predicate picks an attack, walk or idle clip from getAttacking and
 * movement. On its initial spawn the entity passes its coordinates and the world in a map to a
 * spawn procedure.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.HashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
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
import net.lorbevik.redstonemonstrositymod.procedures.ArmoredVindicatorOnInitialEntitySpawnProcedure;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class ArmoredVindicatorEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Built once when the class loads and shared by registration, the spawn egg, the attribute
	 * handler and both CustomEntity constructors, so they all refer to the same type object. The
	 * custom client factory lets clients build the entity from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220321_a(0.8f, 1.8f)).func_206830_a("armored_vindicator").setRegistryName("armored_vindicator");
	public ArmoredVindicatorEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 49);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// Both entries are suppliers, so the egg item is only constructed when its supplier is
		// called. The egg holds a reference to the same static entity type.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -7827826, -13421773, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("armored_vindicator_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the base mob builder and overrides six attributes, reassigning the
			// builder that each call returns. The built map is stored under the shared static
			// entity type.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3F);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 24);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 9);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 9);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.3);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
		/**
		 * Registered against CustomEntity's class with an integer serializer, so the counter lives
		 * in the entity's data manager rather than in a plain field. func_70088_a gives it its
		 * starting value of 0.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class, DataSerializers.field_187192_b);
		/**
		 * Each entity instance gets its own factory, which getFactory hands back to the animation
		 * system.
		 */
		private AnimationFactory factory = new AnimationFactory(this);

		/**
		 * Client path: ignores the packet's contents and delegates to the type constructor with
		 * the static entity type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 10;
			func_94061_f(false);
		}

		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			// Adds ATTACK after the parent's own entries, with a default of 0. setAttack and
			// getAttack read and write this entry.
			this.field_70180_af.func_187214_a(ATTACK, 0);
		}

		public void setAttack(int time) {
			this.field_70180_af.func_187227_b(ATTACK, time);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK).intValue();
		}

		/**
		 * The checks run in order, so attack takes precedence over walk and walk over idle. The
		 * attack branch also requires field_70729_aU to be false. Every branch loops its clip and
		 * returns CONTINUE, so this controller never stops playing.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			if (this.getAttacking() && !this.field_70729_aU) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.armored_vindicator.attack", true));
				return PlayState.CONTINUE;
			}
			if (event.isMoving()) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.armored_vindicator.walk", true));
				return PlayState.CONTINUE;
			}
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.armored_vindicator.idle", true));
			return PlayState.CONTINUE;
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Targeting goals go into field_70715_bh and behaviour goals into field_70714_bg, with
			// priorities 1 to 6 spread across the two selectors. AnimatableMeleeGoal receives 18,
			// the same value at which func_70030_z resets the counter.
			this.field_70715_bh.func_75776_a(1, (new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false)));
			this.field_70714_bg.func_75776_a(2, (new AnimatableMeleeGoal(this, 18, .5, .6)));
			this.field_70714_bg.func_75776_a(3, (new AnimatableMoveToTargetGoal(this, 1.2, 10)));
			this.field_70715_bh.func_75776_a(4, (new HurtByTargetGoal(this)));
			this.field_70714_bg.func_75776_a(5, (new LookRandomlyGoal(this)));
			this.field_70714_bg.func_75776_a(6, (new SwimGoal(this)));
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223225_d_;
		}

		public SoundEvent func_184639_G() {
			// Each call looks the vanilla vindicator sound up in the Forge registry by id; the
			// hurt and death sounds work the same way.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vindicator.ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vindicator.hurt"));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.vindicator.death"));
		}

		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}

		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		@Override
		public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
				@Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
			// The parent's result is kept and returned unchanged. The procedure runs afterwards
			// with a fresh map built for each spawn.
			ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				HashMap<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				ArmoredVindicatorOnInitialEntitySpawnProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// Everything below runs only while a target exists. The target is captured once, so
			// later reads of func_70638_az may return a different entity.
			if (this.func_70638_az() != null) {
				LivingEntity target = this.func_70638_az();
				double di = this.func_70068_e(target);
				// stand still horizontally while the attack animation plays
				if (this.getAttacking()) {
					this.func_213293_j(0, this.func_213322_ci().func_82617_b(), 0);
				}
				// attack counter runs only while the target is close; the hit lands on tick 6
				if (di < 3) {
					// Worked trace: while di stays below 3, the counter steps 1, 2, and so on to
					// 6, which calls func_70652_k. It keeps climbing to 18 and then returns to 0,
					// giving one hit for every 18 close ticks. When di is exactly 3, neither
					// branch runs and the counter keeps its value.
					setAttack(getAttack() + 1);
				}
				if (di > 3) {
					setAttack(0);
				}
				// This is an equality test, so each cycle calls func_70652_k only once. If the
				// target moves beyond 3 before the count reaches 6, the reset above cancels that
				// hit.
				if (getAttack() == 6) {
					this.func_70652_k(this.func_70638_az());
				}
				if (getAttack() >= 18) {
					setAttack(0);
				}
				if (this.func_70638_az() == null) {
					setAttack(0);
				}
				// Uses the target captured at the top of the branch, with 30 and 30 as the turn
				// limits.
				this.func_70671_ap().func_75651_a(target, 30, 30);
			}
		}
	}
}
