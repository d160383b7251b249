/*
 * Defines a neutral Effect whose per-tick action sets the entity's upward motion. A new instance
 * is registered on the mod bus's Effect registry event, and Forge then fills the potion field with
 * the registered object.
 */
package net.lorbevik.redstonemonstrositymod.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;

/**
 * Registers the jump effect that the monstrosities' slams give to everything they throw.
 */
@RedstoneMonstrosityModModElements.ModElement.Tag
public class JumpPotionEffect extends RedstoneMonstrosityModModElements.ModElement {
	/**
	 * The field is written as null and filled by Forge after registration, which needs this string
	 * to match the namespace and the name set in EffectCustom.
	 */
	@ObjectHolder("redstone_monstrosity_mod:jump")
	public static final Effect potion = null;

	public JumpPotionEffect(RedstoneMonstrosityModModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EffectRegisterHandler());
	}

	private static class EffectRegisterHandler {
		@SubscribeEvent
		public void registerEffect(RegistryEvent.Register<Effect> event) {
			event.getRegistry().register(new EffectCustom());
		}
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -6750208);
			setRegistryName("jump");
		}

		/**
		 * Only the middle motion component is replaced and the other two are copied from the
		 * current motion; since it is set rather than added, amplifier 0 holds it at 0.25 every
		 * tick instead of building up.
		 */
		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			// Lifts the entity on every tick of the effect; amplifier 1 gives 0.5 upward motion.
			entity.func_213293_j(entity.func_213322_ci().field_72450_a, 0.25 * (amplifier + 1), entity.func_213322_ci().field_72449_c);
		}

		/**
		 * Returning true for every duration and amplifier makes Minecraft call func_76394_a on
		 * each tick the effect is active.
		 */
		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}
	}
}
