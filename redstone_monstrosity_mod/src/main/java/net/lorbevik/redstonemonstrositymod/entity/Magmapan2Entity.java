/*
 * Defines and registers the magmapan_2 monster type and hands each living instance's per-tick
 * behaviour to Magmapantick2Procedure. The static EntityType is built once when the class loads.
 * initElements adds it to the mod's element list, and the attribute handler attaches an attribute
 * map to that same object. The constructor subscribes a renderer handler and the attribute handler
 * on the mod event bus. CustomEntity refuses a long list of damage sources. On every tick it calls
 * func_213293_j with zeros and then passes itself, its position and its world to the procedure in
 * a map.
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
import net.lorbevik.redstonemonstrositymod.entity.renderer.Magmapan2Renderer;
import net.lorbevik.redstonemonstrositymod.procedures.Magmapantick2Procedure;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class Magmapan2Entity extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * CustomEntity::new is given twice: once as the normal factory and once as the custom client
	 * factory that takes the spawn packet. The attribute handler, initElements and the packet
	 * constructor all read this one static field, so they refer to the same type object.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 0.2f)).func_206830_a("magmapan_2")
					.setRegistryName("magmapan_2");

	public Magmapan2Entity(RedstoneMonstrosityModModElements instance) {
		super(instance, 40);
		FMLJavaModLoadingContext.get().getModEventBus().register(new Magmapan2Renderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier returns the same static type on every call.
		elements.entities.add(() -> entity);
	}

	/**
	 * Nothing happens at common setup; registration is done through initElements and the bus
	 * handlers.
	 */
	@Override
	public void init(FMLCommonSetupEvent event)

	{
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from MobEntity's base builder and sets four attributes, all to 0 for this
			// type. Each result is assigned back so the chain continues on whatever builder
			// func_233815_a_ returns.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
			// The built map is stored against the static entity field, the same object added in
			// initElements.
			event.put(entity, ammma.func_233813_a_());
		}
	}
	public static class CustomEntity extends MonsterEntity {
		/**
		 * Reached through the custom client factory. The packet is not read; the type always comes
		 * from the static field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(true);
		}
		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawn packet is required, because the custom client factory is only
			// used for that packet.
			return NetworkHooks.getEntitySpawningPacket(this);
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
			// instanceof is false when func_76364_f gives null, so a source with no such entity
			// skips all three type checks and falls through to the identity and name tests.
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
			// Both name checks, "trident" here and "witherSkull" below, use equals, so spelling
			// and case must match exactly.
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
			return super.func_70097_a(source, amount);
		}
		@Override
		public void func_70030_z() {
			// super runs first, so the inherited tick work is done before the position is read and
			// the procedure runs.
			super.func_70030_z();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			this.func_213293_j(0, 0, 0);
			// This local shadows the static entity field for the rest of the method, so the map
			// receives the CustomEntity, not the EntityType.
			Entity entity = this;
			{
				// A new map is built every tick and carries the five inputs to the procedure by
				// key; x, y and z are stored as boxed Doubles.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				Magmapantick2Procedure.executeProcedure($_dependencies);
			}
		}
	}
}
