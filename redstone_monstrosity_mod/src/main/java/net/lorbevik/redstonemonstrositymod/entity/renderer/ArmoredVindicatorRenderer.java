/*
 * Draws ArmoredVindicatorEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new ArmoredVindicatorModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.ArmoredVindicatorModel;
import net.lorbevik.redstonemonstrositymod.entity.ArmoredVindicatorEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ArmoredVindicatorRenderer extends GeoEntityRenderer<ArmoredVindicatorEntity.CustomEntity> {
	public ArmoredVindicatorRenderer(EntityRendererManager renderManager) {
		super(renderManager, new ArmoredVindicatorModel());
	}
}
