/*
 * Registers a boss-style cauldron monster as a mod element, using the same pattern of a static
 * entity type, a spawn egg supplier and an attribute handler on the mod event bus. Its
 * CustomEntity chooses between a looping dead and a looping idle animation from field_70729_aU,
 * and it targets players with a melee goal. It plays a custom sound from func_180429_a. It also
 * keeps a ServerBossInfo: func_184178_b and func_184203_c control which players see it, and its
 * fill is the ratio of func_110143_aJ to func_110138_aP.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfo;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.lorbevik.redstonemonstrositymod.AnimatableMeleeGoal;
import net.lorbevik.redstonemonstrositymod.AnimatableMonsterEntity;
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
public class CorruptedCauldronEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Differs from the vindicator's builder by adding func_220320_c to the chain and passing 1f,
	 * 1.8f to func_220321_a.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1.8f)).func_206830_a("corrupted_cauldron").setRegistryName("corrupted_cauldron");
	public CorruptedCauldronEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 52);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Geckolibclient());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -13750738, -837696, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("corrupted_cauldron_spawn_egg"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			// Overrides five attributes, one of them set to 0. Unlike the vindicator, this entity
			// registers no AnimatableMoveToTargetGoal.
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 300);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 9);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233824_g_, 5);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends AnimatableMonsterEntity implements IAnimatable {
		/**
		 * Per-instance factory returned by getFactory for the animation system.
		 */
		private AnimationFactory factory = new AnimationFactory(this);

		/**
		 * Client path: ignores the packet's contents and delegates to the type constructor with
		 * the static entity type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		@Override
		public AnimationFactory getFactory() {
			return this.factory;
		}

		private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
			// Only two outcomes: the dead clip while field_70729_aU is true, otherwise idle. There
			// is no attack or walk clip, so this controller does not animate melee swings.
			if (this.field_70729_aU) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("animation.cauldron_boss.dead", true));
				return PlayState.CONTINUE;
			}
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cauldron_boss.idle", true));
			return PlayState.CONTINUE;
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1, (new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false)));
			// The melee goal gets 67 where the vindicator uses 18. This class has no ATTACK
			// counter and no func_70030_z override, so it does not time its hits itself.
			this.field_70714_bg.func_75776_a(2, (new AnimatableMeleeGoal(this, 67, 0.6, 0.7)));
			this.field_70715_bh.func_75776_a(3, (new HurtByTargetGoal(this)));
			this.field_70714_bg.func_75776_a(4, (new LookRandomlyGoal(this)));
			this.field_70714_bg.func_75776_a(5, (new SwimGoal(this)));
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// Plays the cauldronidle sound directly with the arguments 0.15f and 1 and ignores pos
			// and blockIn. The hurt and death methods instead return their sound to the caller.
			this.func_184185_a(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:cauldronidle")),
					0.15f, 1);
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:cauldronhurt"));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("redstone_monstrosity_mod:cauldrondeath"));
		}

		public boolean func_184222_aU() {
			return false;
		}

		// boss bar shown to every player tracking this entity
		private final ServerBossInfo bossInfo = new ServerBossInfo(this.func_145748_c_(), BossInfo.Color.PINK, BossInfo.Overlay.PROGRESS);

		@Override
		public void func_184178_b(ServerPlayerEntity player) {
			// Calls super first and then adds the player to bossInfo. func_184203_c mirrors this
			// by removing the player, so the boss bar's audience follows these paired calls.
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
			// Recomputed on every call of func_70619_bc, so the bar follows health without a
			// separate damage hook. For example, func_110143_aJ at 150 and func_110138_aP at 300
			// give a progress of 0.5f.
			this.bossInfo.func_186735_a(this.func_110143_aJ() / this.func_110138_aP());
		}
	}
}
