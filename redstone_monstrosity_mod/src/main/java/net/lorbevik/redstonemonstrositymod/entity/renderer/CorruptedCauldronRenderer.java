/*
 * Draws CorruptedCauldronEntity.CustomEntity through GeckoLib's GeoEntityRenderer, and each
 * renderer instance gets its own new CauldronModel when constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.CauldronModel;
import net.lorbevik.redstonemonstrositymod.entity.CorruptedCauldronEntity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CorruptedCauldronRenderer extends GeoEntityRenderer<CorruptedCauldronEntity.CustomEntity> {
	public CorruptedCauldronRenderer(EntityRendererManager renderManager) {
		super(renderManager, new CauldronModel());
	}
}
