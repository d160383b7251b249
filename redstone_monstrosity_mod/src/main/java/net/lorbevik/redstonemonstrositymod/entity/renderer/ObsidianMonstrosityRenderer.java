/*
 * Draws ObsidianMonstrosityEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new ObisidianMonstrosityModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.ObisidianMonstrosityModel;
import net.lorbevik.redstonemonstrositymod.entity.ObsidianMonstrosityEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ObsidianMonstrosityRenderer extends GeoEntityRenderer<ObsidianMonstrosityEntity.CustomEntity> {
	public ObsidianMonstrosityRenderer(EntityRendererManager renderManager) {
		super(renderManager, new ObisidianMonstrosityModel());
	}
}
