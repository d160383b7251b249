/*
 * Creates one BasicParticleType when the class loads. The constructor hooks a listener onto the
 * mod event bus, and that listener registers this same instance under the name nsmoke when Forge
 * fires the particle type registry event.
 */
package net.lorbevik.redstonemonstrositymod.particle;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModModElements;

/**
 * Registers the smoke the Nameless One gives off while summoning and after death.
 */
@RedstoneMonstrosityModModElements.ModElement.Tag
public class NsmokeParticle extends RedstoneMonstrosityModModElements.ModElement {
	public static final BasicParticleType particle = new BasicParticleType(false);

	public NsmokeParticle(RedstoneMonstrosityModModElements instance) {
		super(instance, 19);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ParticleRegisterHandler());
	}

	private static class ParticleRegisterHandler {
		@SubscribeEvent
		public void registerParticleType(RegistryEvent.Register<ParticleType<?>> event) {
			// The name has no namespace, so Forge files it under the active mod's id; LoadingTest
			// looks it up as redstone_monstrosity_mod:nsmoke.
			event.getRegistry().register(particle.setRegistryName("nsmoke"));
		}
	}
}
