/*
 * Registers a ranged item and the projectile it fires. The constructor puts the green cube
 * renderer's handler on the mod event bus, and initElements adds suppliers for the item and the
 * entity type to the shared element lists. When a player releases the item on the server, shoot
 * builds an ArrowCustomEntity aimed along the player's look, spawns it and plays a sound; the item
 * then loses one point of durability. On each tick the projectile passes its position to
 * GreencubeWhileBulletFlyingTickProcedure and raises a synced counter, removing itself after 80
 * ticks or once it lands in a block. A second shoot overload aims one living entity at another.
 */
package net.lorbevik.redstonemonstrositymod.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;
import net.lorbevik.redstonemonstrositymod.entity.renderer.GreencubeRenderer;
import net.lorbevik.redstonemonstrositymod.procedures.GreencubeWhileBulletFlyingTickProcedure;

@RedstoneMonstrosityModModElements.ModElement.Tag
public class GreencubeItem extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * The registry fills this with the item registered as greencube, the name ItemRanged gives
	 * itself; it stays null until then.
	 */
	@ObjectHolder("redstone_monstrosity_mod:greencube")
	public static final Item block = null;
	/**
	 * The type receives velocity updates every tick (interval 1) within a tracking range of 64 and
	 * has a 0.5 by 0.5 hitbox. On the client it is built through the spawn-packet constructor,
	 * which pairs with func_213297_N sending NetworkHooks' spawning packet.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
					.func_206830_a("entitybulletgreencube").setRegistryName("entitybulletgreencube"));

	public GreencubeItem(RedstoneMonstrosityModModElements instance) {
		super(instance, 20);
		FMLJavaModLoadingContext.get().getModEventBus().register(new GreencubeRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.items.add((Supplier<Item>) () -> new ItemRanged());
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			// No creative tab is set, and the stack has a maximum durability of 100.
			super(new Item.Properties().func_200916_a(null).func_200918_c(100));
			setRegistryName("greencube");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starting the use makes the game call func_77615_a later, when the player lets go;
			// returning SUCCESS with the held stack keeps the stack in hand.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// With 72000 ticks of allowed use, the use normally ends on release rather than by
			// running out.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Runs only on the server and only for a server player. timeLeft is never read, so the
			// shot's power does not depend on how long the use was held.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// Fires with power 1 (speed 2), damage 7 and no knockback, and uses the item's
				// random for the sound pitch.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1F, 7d, 0);
				// Costs one durability point; if that breaks the stack, the callback shows the
				// break effect for the shooter's active hand.
				itemstack.func_222118_a(1, entity, player -> player.func_213334_d(entity.func_184600_cs()));
				// The spawned projectile cannot be picked up.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Synced integer that serves as the projectile's age counter. It is registered with 0 in
		 * func_70088_a, which must run before setAttack or getAttack use it.
		 */
		private static final DataParameter<Integer> R_ATTACK = (EntityDataManager.func_187226_a(ArrowCustomEntity.class,
				DataSerializers.field_187192_b));

		/**
		 * Client-side constructor used by the custom client factory; it ignores the packet and
		 * takes its entity type from arrow.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		protected void func_70088_a() {
			super.func_70088_a();
			this.field_70180_af.func_187214_a(R_ATTACK, (Integer) 0);
		}

		public void setAttack(int value) {
			this.field_70180_af.func_187227_b(R_ATTACK, value);
		}

		public int getAttack() {
			return this.field_70180_af.func_187225_a(R_ATTACK);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// When drawn as an item, the projectile shows a stack of ExplosioncubeItem.block.
			return new ItemStack(ExplosioncubeItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// Lowers the hit entity's stuck-arrow count by one after the base hit handling.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// Base movement and collision run first, so the position passed on and the in-ground
			// flag checked below are this tick's values.
			super.func_70071_h_();
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;
			{
				// Inputs reach the procedure as a map keyed by name. There is no side check, so
				// this runs on every side that ticks the entity.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				GreencubeWhileBulletFlyingTickProcedure.executeProcedure($_dependencies);
			}
			// the projectile lives for at most 80 ticks
			setAttack(getAttack() + 1);
			// The counter starts at 0 and gains one per tick, so it reaches 80 on the 80th tick
			// and the entity is removed then.
			if (this.getAttack() >= 80) {
				this.func_70106_y();
			}

			// A projectile that has landed in a block is removed at once instead of staying stuck.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage,
			int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		// Launched along the shooter's look vector at speed power * 2 with zero spread.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2f, 0);
		// Made silent and not critical, given the damage and knockback passed in, then added to
		// the world.
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Pitch is 1 / (r * 0.5 + 1) + power / 2, with r in [0, 1). For power 1 it runs from 1.5
		// at r = 0 down to about 1.17 as r nears 1.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")), SoundCategory.PLAYERS,
				1, 1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// The aim point is 1.1 below the target's eye height, measured up from its feet.
		double targetY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Horizontal distance times 0.2 is added to the vertical aim to raise the arc, so a target
		// 3 blocks along x and 4 along z gets 5 * 0.2 = 1.0 extra. Speed is 2 and spread is 12.
		entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_()
				+ (double) MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2f, dz, 2F, 12F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(7d);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")), SoundCategory.PLAYERS,
				1, 1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
