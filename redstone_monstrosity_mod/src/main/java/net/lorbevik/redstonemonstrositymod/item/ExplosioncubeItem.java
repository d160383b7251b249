/*
 * A tagged element with sort id 3. Its constructor puts the renderer handler on the mod event bus,
 * and initElements adds an item supplier and the projectile type to the shared lists that the mod
 * class registers. The projectile type is built once, as a static field. The item is looked up
 * again by name after registration, and on the client the projectile shows it as its item.
 */
package net.lorbevik.redstonemonstrositymod.item;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;
import net.lorbevik.redstonemonstrositymod.entity.renderer.ExplosioncubeRenderer;

/**
 * Registers the explosioncube item and its projectile entity type, which the Redstone Monstrosity fires.
 */
@RedstoneMonstrosityModModElements.ModElement.Tag
public class ExplosioncubeItem extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * Final and null in source; Forge's ObjectHolder fills in the registered explosioncube item
	 * after registration, so it is null before that.
	 */
	@ObjectHolder("redstone_monstrosity_mod:explosioncube")
	public static final Item block = null;
	/**
	 * Size 0.5 by 0.5, tracked within 64 blocks, updated every tick with velocity; the client
	 * builds it from a spawn packet through the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
					.func_206830_a("entitybulletexplosioncube").setRegistryName("entitybulletexplosioncube"));

	public ExplosioncubeItem(RedstoneMonstrosityModModElements instance) {
		// Sort id 3 puts this element before MushroommissileItem (31) and ExplosioncubepurpleItem
		// (42) in the sorted list.
		super(instance, 3);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ExplosioncubeRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// A new ItemRanged is built each time the supplier is called, so registration gets a fresh
		// instance.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(null));
			// Must match the ObjectHolder name so that block gets filled.
			setRegistryName("explosioncube");
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is not read; the static type is used instead.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet carries what the custom client factory needs to build the
			// entity on the client.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// Reads block at call time, so it sees the injected item.
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
	}
}
