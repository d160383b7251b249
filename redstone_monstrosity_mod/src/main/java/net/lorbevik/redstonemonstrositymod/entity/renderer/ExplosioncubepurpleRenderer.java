/*
 * Client-only: ModelRegisterHandler, which ExplosioncubepurpleItem's constructor puts on the mod
 * bus, maps the purple projectile type to a SpriteRenderer when the model registry event arrives.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.lorbevik.redstonemonstrositymod.item.ExplosioncubepurpleItem;

/**
 * The projectile is drawn as the item it carries.
 */
@OnlyIn(Dist.CLIENT)
public class ExplosioncubepurpleRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda defers Minecraft.getInstance() until renderers are actually built, and
			// each build gets a new SpriteRenderer.
			RenderingRegistry.registerEntityRenderingHandler(ExplosioncubepurpleItem.arrow,
					renderManager -> new SpriteRenderer<>(renderManager, Minecraft.getInstance().func_175599_af()));
		}
	}
}
