/*
 * Client-only: when the model registry event reaches ModelRegisterHandler, it registers for
 * Magmapan2Entity a factory whose MobRenderer uses a new MagmapanRenderer.Modelmagmapan and a
 * shadow radius of 0.3.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.lorbevik.redstonemonstrositymod.entity.Magmapan2Entity;

/**
 * Same hitbox as the magmapan, so the same placeholder model with its own texture.
 */
@OnlyIn(Dist.CLIENT)
public class Magmapan2Renderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(Magmapan2Entity.entity, renderManager -> {
				return new MobRenderer(renderManager, new MagmapanRenderer.Modelmagmapan(), 0.3f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Only this texture path differs from MagmapanRenderer, so both entities
						// draw the same shape with different skins.
						return new ResourceLocation("redstone_monstrosity_mod:textures/magmapan_2.png");
					}
				};
			});
		}
	}

}
