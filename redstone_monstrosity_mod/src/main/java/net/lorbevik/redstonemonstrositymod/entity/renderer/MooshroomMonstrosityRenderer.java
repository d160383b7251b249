/*
 * Draws MooshroomMonstrosityEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new MooshroomMonstrosityModel when it is constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.MooshroomMonstrosityModel;
import net.lorbevik.redstonemonstrositymod.entity.MooshroomMonstrosityEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MooshroomMonstrosityRenderer extends GeoEntityRenderer<MooshroomMonstrosityEntity.CustomEntity> {
	public MooshroomMonstrosityRenderer(EntityRendererManager renderManager) {
		super(renderManager, new MooshroomMonstrosityModel());
	}
}
