/*
 * Draws RedstoneMonstrosityEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new RedstoneMonstrosityModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.RedstoneMonstrosityModel;
import net.lorbevik.redstonemonstrositymod.entity.RedstoneMonstrosityEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RedstoneMonstrosityRenderer extends GeoEntityRenderer<RedstoneMonstrosityEntity.CustomEntity> {
	public RedstoneMonstrosityRenderer(EntityRendererManager renderManager) {
		super(renderManager, new RedstoneMonstrosityModel());
	}
}
