package net.lorbevik.redstonemonstrositymod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomAgressiveEntity;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;
import net.lorbevik.redstonemonstrositymod.entity.SkeletonVanguardEntity;
import net.lorbevik.redstonemonstrositymod.entity.renderer.MooshroomAgressiveRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.MooshroomMonstrosityRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.NamelessOne1Renderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.NamelessoneRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.RedstoneMonstrosityRenderer;
import net.lorbevik.redstonemonstrositymod.entity.renderer.SkeletonVanguardRenderer;

/**
 * Subscribed on the mod event bus, where the client setup event is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Geckolibclient{

	/**
	 * Client-only because renderers exist only on the client; each entity type must be registered
	 * here or it has no renderer.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerRenderers(FMLClientSetupEvent event){

		// The renderer factory is bound to the entity type held in the entity class's static
		// field, so that field must be set before this event fires.
		RenderingRegistry.registerEntityRenderingHandler(RedstoneMonstrosityEntity.entity, RedstoneMonstrosityRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(NamelessoneEntity.entity, NamelessoneRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(NamelessOne1Entity.entity, NamelessOne1Renderer::new);

		RenderingRegistry.registerEntityRenderingHandler(SkeletonVanguardEntity.entity, SkeletonVanguardRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(MooshroomMonstrosityEntity.entity, MooshroomMonstrosityRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(MooshroomAgressiveEntity.entity, MooshroomAgressiveRenderer::new);

	}

}
