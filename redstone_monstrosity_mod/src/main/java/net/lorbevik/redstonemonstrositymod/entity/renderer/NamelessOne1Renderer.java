/*
 * Draws NamelessOne1Entity.CustomEntity through GeckoLib's GeoEntityRenderer, and each renderer
 * instance gets its own new Namelessone1Model when constructed.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.lorbevik.redstonemonstrositymod.Namelessone1Model;
import net.lorbevik.redstonemonstrositymod.entity.NamelessOne1Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class NamelessOne1Renderer extends GeoEntityRenderer<NamelessOne1Entity.CustomEntity> {
	public NamelessOne1Renderer(EntityRendererManager renderManager) {
		super(renderManager, new Namelessone1Model());
	}
}
