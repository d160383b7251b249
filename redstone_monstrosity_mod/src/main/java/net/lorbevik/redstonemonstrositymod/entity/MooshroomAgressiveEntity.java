/*
 * Registers the mooshroom_agressive monster type, its spawn egg and its attributes, and drives
 * both its melee timing and its GeckoLib animation. The constructor subscribes the attribute
 * handler and a Geckolibclient instance on the mod bus, and initElements adds the type and an egg
 * item. CustomEntity keeps an integer ATTACK in its data manager. The tick method counts it up
 * while the target is close and strikes once per cycle. The predicate picks an attack, walk or
 * idle animation for the single controller whenever it is consulted.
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
import net.minecraft.util.SoundEvent;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class MooshroomAgressiveEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Unlike the magmapan builders, this one omits func_220320_c and passes 1 and 1.5 to
	 * func_220321_a.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1.5f)).func_206830_a("mooshroom_agressive")
					.setRegistryName("mooshroom_agressive");

	public MooshroomAgressiveEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 35);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
		// Geckolibclient is subscribed as an instance from this constructor, so it goes onto the
		// mod bus each time this element is created.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
		// Each call of this supplier builds a new SpawnEggItem bound to the same static type,
		// registered as mooshroom_agressive_spawn_egg.
		elements.items.add(() -> new SpawnEggItem(entity, -5763054, -5000269, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("mooshroom_agressive_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event)

	{
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Six attributes are set here, including the fractional 0.25 and 0.5, plus
			// field_233819_b_ at 200 as in magmapan.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.25);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 4);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 4);
			ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.5);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
		/**
		 * Created once for CustomEntity.class with an integer serializer, so every instance uses
		 * the same slot with its own value. That value starts at 0 in func_70088_a.
		 */
		private static final DataParameter<Integer> ATTACK = EntityDataManager.func_187226_a(CustomEntity.class,
				DataSerializers.field_187192_b);
		/**
		 * One factory per entity, built with this entity; getFactory returns this same object on
		 * each call.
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
		public AnimationFactory getFactory() {
			return this.factory;
		}
		@Override
		public void registerControllers(AnimationData data) {
			// A single controller named controller, with 0 as its third argument; predicate
			// chooses its animation.
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		/**
		 * The checks run in order, so attacking wins over moving. If getAttacking() is true and
		 * field_70729_aU is false, the looping attack animation plays. Otherwise a moving entity
		 * loops walk, and anything else loops the animation named in the final call. Every branch
		 * returns CONTINUE.
		 */
		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			if (this.getAttacking() && !this.field_70729_aU) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.mooshroom_aggressive.attack", true));
				return PlayState.CONTINUE;
			}
			if (event.isMoving()) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.mooshroom_aggressive.walk", true));
				return PlayState.CONTINUE;
			}
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.redstone_monstrosity.idle", true));
			return PlayState.CONTINUE;
		}
		@Override
		protected void func_70088_a() {
			// super registers its own entries first. ATTACK must be defined here before setAttack
			// or getAttack can write or read it.
			super.func_70088_a();
			this.field_70180_af.func_187214_a(ATTACK, 0);
		}
		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(ATTACK, value);
		}
		public int getAttack() {
			return this.field_70180_af.func_187225_a(ATTACK).intValue();
		}
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70714_bg.func_75776_a(2, new AnimatableMeleeGoal(this, 23, 0.6, 0.7));
			this.field_70714_bg.func_75776_a(3, new AnimatableMoveToTargetGoal(this, 1.2, 10));
			// The empty Class array passes no extra types to HurtByTargetGoal.
			this.field_70715_bh.func_75776_a(4, new HurtByTargetGoal(this, new Class[0]));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cow.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cow.death"));
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76379_h)
				return false;
			if (source.func_94541_c())
				return false;
			if ((source.func_76364_f() instanceof MooshroomMonstrosityEntity.CustomEntity))
				return false;
			return super.func_70097_a(source, amount);
		}
		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// With no target nothing runs, and ATTACK keeps its last value until a target appears.
			if (this.func_70638_az() != null) {
				LivingEntity target = this.func_70638_az();
				Entity entity = this;
				double di = entity.func_70068_e(target);
				// attack timer: counts up while the target is close, hits on tick 12 and restarts at 25
				if (di < 4) {
					this.setAttack(this.getAttack() + 1);
				}
				if (di > 4) {
					this.setAttack(0);
				}
				// Tested after the update above. Leaving range resets the count, so a target that
				// comes back waits a full 12 close ticks before the next strike.
				if (this.getAttack() == 12) {
					this.func_70652_k(this.func_70638_az());
				}
				// Using >= rather than == also clears any larger value stored through setAttack.
				if (this.getAttack() >= 25) {
					this.setAttack(0);
				}
			}
		}
	}
}
