/*
 * Binds a renderer to each of nine GeckoLib-animated entity types when Forge fires client setup on
 * the mod event bus. The subscriber annotation hooks up the class's static handler, and
 * @OnlyIn(Dist.CLIENT) keeps the method only in the client distribution. Each call pairs an entity
 * type, read from that entity class's static entity field, with a renderer constructor reference.
 * The registry uses that reference to build the renderer.
 */
package net.lorbevik.redstonemonstrositymod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.lorbevik.redstonemonstrositymod.entity.ArmoredVindicatorEntity;
import net.lorbevik.redstonemonstrositymod.entity.CorruptedCauldronEntity;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomAgressiveEntity;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;
import net.lorbevik.redstonemonstrositymod.entity.ObsidianMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.SkeletonVanguardEntity;
import net.lorbevik.redstonemonstrositymod.entity.renderer.ArmoredVindicatorRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.CorruptedCauldronRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.MooshroomAgressiveRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.MooshroomMonstrosityRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.NamelessOne1Renderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.NamelessoneRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.ObsidianMonstrosityRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.RedstoneMonstrosityRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.SkeletonVanguardRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Geckolibclient {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderers(FMLClientSetupEvent event) {
		// Passing RedstoneMonstrosityRenderer::new hands over a factory rather than a renderer.
		// The constructor runs only when the registry invokes that factory, not during this call.
		// The same holds for the eight calls below.
		RenderingRegistry.registerEntityRenderingHandler(RedstoneMonstrosityEntity.entity, RedstoneMonstrosityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(NamelessoneEntity.entity, NamelessoneRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(NamelessOne1Entity.entity, NamelessOne1Renderer::new);
		RenderingRegistry.registerEntityRenderingHandler(SkeletonVanguardEntity.entity, SkeletonVanguardRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(MooshroomMonstrosityEntity.entity, MooshroomMonstrosityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(MooshroomAgressiveEntity.entity, MooshroomAgressiveRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ObsidianMonstrosityEntity.entity, ObsidianMonstrosityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ArmoredVindicatorEntity.entity, ArmoredVindicatorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(CorruptedCauldronEntity.entity, CorruptedCauldronRenderer::new);
	}
}
