/*
 * Draws NamelessoneEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each renderer
 * instance gets its own new NamelessoneModel when constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.NamelessoneModel;
import net.lorbevik.redstonemonstrositymod.entity.NamelessoneEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class NamelessoneRenderer extends GeoEntityRenderer<NamelessoneEntity.CustomEntity> {
	public NamelessoneRenderer(EntityRendererManager renderManager) {
		super(renderManager, new NamelessoneModel());
	}
}
