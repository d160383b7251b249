/*
 * Draws MooshroomAgressiveEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new MooshroomAgressivModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.MooshroomAgressivModel;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomAgressiveEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MooshroomAgressiveRenderer extends GeoEntityRenderer<MooshroomAgressiveEntity.CustomEntity> {
	public MooshroomAgressiveRenderer(EntityRendererManager renderManager) {
		super(renderManager, new MooshroomAgressivModel());
	}
}
