// Stand-in host: what Forge and the server do that the mod never calls. It loads the mod once
// (as FML would, server and client side) and runs a world for the console and the tests.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public final class Host {
	public static final EntityType<ServerPlayerEntity> PLAYER = vanilla("player",
			EntityType.Builder.<ServerPlayerEntity>func_220322_a((type, world) -> new ServerPlayerEntity(type, world, false), EntityClassification.MISC)
					.func_220321_a(0.6F, 1.8F));
	public static final EntityType<ArrowEntity> ARROW = vanilla("arrow",
			EntityType.Builder.<ArrowEntity>func_220322_a(ArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
	private static String loaded;
	private static Object mod;
	public final ServerWorld world = new ServerWorld();

	/** The instance of the mod's @Mod class that the host constructed. */
	public static Object mod() {
		return mod;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, EntityType.Builder<T> builder) {
		EntityType<T> type = builder.func_206830_a(name);
		type.setRegistryName(new ResourceLocation("minecraft", name));
		return type;
	}

	/** Loads the mod (once in a JVM, as the game does) and gives a new, empty world. */
	public static synchronized Host start(String modClassName) {
		if (loaded == null)
			load(modClassName);
		else if (!loaded.equals(modClassName))
			throw new IllegalStateException("Another mod is loaded already: " + loaded);
		return new Host();
	}

	private static void load(String modClassName) {
		try {
			Class<?> modClass = Class.forName(modClassName);
			String modid = modClass.getAnnotation(Mod.class).value();
			Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			ModFileScanData scan = ModFileScanData.scan(root);
			ModList.get().add(modid, new ModFileInfo(new ModFile(scan)));
			SoundEvents.bootstrap();
			// Only these two vanilla entity types and two particle types are registered here, so
			// summon rejects any other vanilla name that the game would know.
			ForgeRegistries.ENTITIES.registerAll(PLAYER, ARROW);
			ForgeRegistries.PARTICLE_TYPES.registerAll(ParticleTypes.field_197594_E, ParticleTypes.field_197607_R);
			GlobalEntityTypeAttributes.MAP.put(PLAYER, LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1)
					.func_233815_a_(Attributes.field_233821_d_, 0.1).func_233813_a_());
			FMLJavaModLoadingContext.activeNamespace = modid;
			mod = modClass.getConstructor().newInstance();
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
				// Subscribers are registered whatever sides their value names and whatever modid
				// they give, whereas FML skips those meant for another side or another mod.
				if (data.getAnnotationType().getClassName().equals(Mod.EventBusSubscriber.class.getName()))
					("MOD".equals(data.getAnnotationData().get("bus")) ? modBus : MinecraftForge.EVENT_BUS)
							.register(Class.forName(data.getClassType().getClassName()));
			}
			// Forge fires the block registry event first, then items, then the rest, but no block
			// registry exists here.
			for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.ITEMS, ForgeRegistries.POTIONS, ForgeRegistries.SOUND_EVENTS,
					ForgeRegistries.ENTITIES, ForgeRegistries.PARTICLE_TYPES))
				modBus.post(new RegistryEvent.Register<>(registry));
			// Holders are filled once, after all registry events, whereas Forge refreshes them
			// after each registry's event, so a later registration can read an earlier registry's
			// holders there but not here.
			fillObjectHolders(scan);
			modBus.post(new EntityAttributeCreationEvent(GlobalEntityTypeAttributes.MAP));
			modBus.post(new FMLCommonSetupEvent());
			modBus.post(new ModelRegistryEvent());
			modBus.post(new FMLClientSetupEvent());
			FMLJavaModLoadingContext.activeNamespace = "minecraft";
			loaded = modClassName;
		} catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Could not load " + modClassName, e);
		}
	}

	/** Sets each @ObjectHolder field to the registered entry of its name (it stays null if there is none). */
	private static void fillObjectHolders(ModFileScanData scan) throws ReflectiveOperationException {
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Method base = unsafeClass.getMethod("staticFieldBase", Field.class);
		Method offset = unsafeClass.getMethod("staticFieldOffset", Field.class);
		Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
		for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
			// Class-level @ObjectHolder entries are skipped and each field's value is parsed
			// alone, whereas Forge uses a class-level value as the namespace for field values
			// without one and also fills the class's unannotated public static final fields.
			if (!data.getAnnotationType().getClassName().equals(ObjectHolder.class.getName())
					|| data.getMemberName().equals(data.getClassType().getClassName()))
				continue;
			Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			Object value = registryFor(field.getType()).getValue(new ResourceLocation((String) data.getAnnotationData().get("value")));
			put.invoke(unsafe, base.invoke(unsafe, field), offset.invoke(unsafe, field), value);
		}
	}

	private static IForgeRegistry<?> registryFor(Class<?> type) {
		if (Item.class.isAssignableFrom(type))
			return ForgeRegistries.ITEMS;
		if (Effect.class.isAssignableFrom(type))
			return ForgeRegistries.POTIONS;
		if (SoundEvent.class.isAssignableFrom(type))
			return ForgeRegistries.SOUND_EVENTS;
		if (EntityType.class.isAssignableFrom(type))
			return ForgeRegistries.ENTITIES;
		if (ParticleType.class.isAssignableFrom(type))
			return ForgeRegistries.PARTICLE_TYPES;
		throw new IllegalArgumentException("No registry holds " + type);
	}

	public ServerPlayerEntity player(double x, double y, double z, float yaw, boolean creative) {
		ServerPlayerEntity player = new ServerPlayerEntity(PLAYER, world, creative);
		player.func_70012_b(x, y, z, yaw, 0);
		player.field_70759_as = player.field_70761_aq = yaw;
		world.func_217376_c(player);
		return player;
	}

	/** As the summon command does: the registered type makes the entity, which gets its initial spawn. */
	public Entity summon(String name, double x, double y, double z) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(name));
		if (type == null)
			throw new IllegalArgumentException("Unknown entity type " + name);
		Entity entity = type.func_200721_a(world);
		entity.func_70012_b(x, y, z, 0, 0);
		if (entity instanceof MobEntity)
			((MobEntity) entity).func_213386_a(world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.COMMAND, null, null);
		world.func_217376_c(entity);
		return entity;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			world.tick();
	}

	/** A damage source by name: arrow (a vanilla arrow shot by the first player), fall, explosion, player, or mob:<id>. */
	public DamageSource source(String name) {
		PlayerEntity first = firstPlayer();
		switch (name) {
			case "arrow" :
				ArrowEntity arrow = new ArrowEntity(ARROW, world);
				arrow.func_212361_a(first);
				return DamageSource.func_76353_a(arrow, first == null ? arrow : first);
			case "fall" :
				return DamageSource.field_76379_h;
			case "explosion" :
				return DamageSource.func_188405_b(null);
			case "player" :
				if (first == null)
					throw new IllegalArgumentException("No player to hurt with");
				return DamageSource.func_76365_a(first);
			default :
				if (name.startsWith("mob:") && entity(name.substring(4)) instanceof LivingEntity)
					return DamageSource.func_76358_a((LivingEntity) entity(name.substring(4)));
				throw new IllegalArgumentException("Unknown damage source " + name);
		}
	}

	/** The first player holds the registered item in use for the ticks (right click, ticks, release). */
	public ItemStack use(String name, int ticks) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		PlayerEntity player = firstPlayer();
		if (item == null || player == null)
			throw new IllegalArgumentException(item == null ? "Unknown item " + name : "No player to use it");
		ItemStack stack = new ItemStack(item);
		player.func_184611_a(Hand.MAIN_HAND, stack);
		item.func_77659_a(world, player, Hand.MAIN_HAND);
		tick(ticks);
		player.func_184602_cy();
		return stack;
	}

	public Entity entity(String id) {
		try {
			Entity entity = world.entity(Integer.parseInt(id));
			if (entity != null)
				return entity;
		} catch (NumberFormatException e) {
		}
		throw new IllegalArgumentException("No entity " + id);
	}

	public PlayerEntity firstPlayer() {
		List<PlayerEntity> players = world.func_217369_A();
		return players.isEmpty() ? null : players.get(0);
	}

	/** One line an entity: id, type, position, health, target and effects. */
	public List<String> list() {
		List<String> lines = new ArrayList<>();
		for (Entity entity : world.entities()) {
			String line = String.format("%d %s at %.1f %.1f %.1f", entity.func_145782_y(), entity.func_200600_R().getRegistryName(),
					entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			if (entity instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) entity;
				line += String.format(" health %.1f/%.1f", living.func_110143_aJ(), living.func_110138_aP());
				if (living.field_70729_aU)
					line += " dead";
				if (living.func_193076_bZ().size() > 0)
					line += " effects " + living.func_193076_bZ().keySet().stream().map(effect -> effect.getRegistryName().toString())
							.collect(Collectors.joining(","));
			}
			if (entity instanceof MobEntity && ((MobEntity) entity).func_70638_az() != null)
				line += " target " + ((MobEntity) entity).func_70638_az();
			lines.add(line);
		}
		return lines;
	}
}
