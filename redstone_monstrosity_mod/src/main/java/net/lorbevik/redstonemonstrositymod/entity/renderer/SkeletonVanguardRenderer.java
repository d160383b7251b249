/*
 * Draws SkeletonVanguardEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new SkeletonvanguardModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.SkeletonvanguardModel;
import net.lorbevik.redstonemonstrositymod.entity.SkeletonVanguardEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SkeletonVanguardRenderer extends GeoEntityRenderer<SkeletonVanguardEntity.CustomEntity> {
	public SkeletonVanguardRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SkeletonvanguardModel());
	}
}
