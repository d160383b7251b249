/*
 * Registers the magmapan monster type and its attributes, and runs
 * MagmapanOnEntityTickUpdateProcedure on every tick of each instance. It follows the same flow as
 * the magmapan_2 element: a static EntityType built at class load, a supplier added in
 * initElements, and renderer and attribute handlers subscribed on the mod bus from the
 * constructor. CustomEntity differs in four ways. It adds a player target goal, and it sets two
 * attributes to 10 and 200 instead of leaving all at zero. It passes false to func_94061_f, and it
 * also refuses damage whose func_76364_f entity is a RedstoneMonstrosityEntity.CustomEntity.
 */
package net.lorbevik.redstonemonstrositymod.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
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
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;
import net.lorbevik.redstonemonstrositymod.entity.renderer.MagmapanRenderer;
import net.lorbevik.redstonemonstrositymod.procedures.MagmapanOnEntityTickUpdateProcedure;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class MagmapanEntity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Built once at class load and registered under the id magmapan through both func_206830_a and
	 * setRegistryName. The attribute handler, initElements and the packet constructor all read
	 * this same field.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 0.2f)).func_206830_a("magmapan")
					.setRegistryName("magmapan");

	public MagmapanEntity(RedstoneMonstrosityModModElements instance) {
		super(instance, 15);
		// Handler instances are registered so that their non-static @SubscribeEvent methods
		// receive mod bus events from the moment this element exists.
		FMLJavaModLoadingContext.get().getModEventBus().register(new MagmapanRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event)

	{
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Same base builder and chaining as magmapan_2, but two values are non-zero:
			// field_233818_a_ gets 10, and field_233819_b_ gets 200, which magmapan_2 does not set
			// at all.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233819_b_, 200);
			// Keyed by the static entity field, so the attributes land on the type that
			// initElements supplies.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * The client builds the entity through this constructor; the packet's contents are ignored
		 * and the static type is used.
		 */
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
			// Returning Forge's spawn packet is what routes the client through the packet
			// constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		protected void func_184651_r() {
			// super adds the inherited goals first. This then puts a NearestAttackableTargetGoal
			// for PlayerEntity at priority 1 on field_70715_bh, with true as its third argument.
			super.func_184651_r();
			this.field_70715_bh.func_75776_a(1,
					new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
		}
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if ((source.func_76364_f() instanceof ArrowEntity))
				return false;
			if ((source.func_76364_f() instanceof PlayerEntity))
				return false;
			if ((source.func_76364_f() instanceof PotionEntity))
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			if (source.func_94541_c())
				return false;
			if (source.func_76355_l().equals("trident"))
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			if (source.func_76355_l().equals("witherSkull"))
				return false;
			// Like the other instanceof guards, this is false when func_76364_f returns null, so
			// sources without such an entity pass it.
			if ((source.func_76364_f() instanceof RedstoneMonstrosityEntity.CustomEntity))
				return false;
			return super.func_70097_a(source, amount);
		}
		@Override
		public void func_70030_z() {
			// super first, then the position is captured and func_213293_j is called with zeros
			// before the procedure runs.
			super.func_70030_z();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			// Assigned before func_213293_j here, the reverse of magmapan_2; neither step reads
			// the other, so the order has no effect. The local also shadows the static entity
			// field inside this method.
			Entity entity = this;
			this.func_213293_j(0, 0, 0);
			{
				// A fresh map each tick gives the procedure the entity, its x, y and z as boxed
				// Doubles, and its world, all under fixed string keys.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				MagmapanOnEntityTickUpdateProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
