/*
 * Client-only drawing for Explosioncube2Entity. When ModelRegisterHandler receives the model
 * registry event, it registers a factory that builds a MobRenderer around a fresh
 * Modelexplosioncube_2 with a fixed texture, and that model is one static cube.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.lorbevik.redstonemonstrositymod.entity.Explosioncube2Entity;

@OnlyIn(Dist.CLIENT)
public class Explosioncube2Renderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(Explosioncube2Entity.entity, renderManager -> {
				// Shadow radius 0.5; the anonymous subclass only overrides func_110775_a, to
				// return the same texture for every entity.
				return new MobRenderer(renderManager, new Modelexplosioncube_2(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("redstone_monstrosity_mod:textures/explosioncube_2.png");
					}
				};
			});
		}
	}

	/**
	 * Placeholder: one 16x16x16 box, the size of the 1 x 1 hitbox, standing on the ground (y=24).
	 */
	public static class Modelexplosioncube_2 extends EntityModel<Entity> {
		private final ModelRenderer bone;

		public Modelexplosioncube_2() {
			// The texture sheet is 64 by 64, and the box's UV starts at 0,0.
			field_78090_t = 64;
			field_78089_u = 64;

			bone = new ModelRenderer(this);
			// Pivot at y 16 with the box running from -8 to +8 on every axis, so it spans y 8 to
			// 24, one block of 16 units per side.
			bone.func_78793_a(0.0F, 16.0F, 0.0F);
			bone.func_78784_a(0, 0).func_228303_a_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, 0.0F, false);
		}

		/**
		 * Left empty, so no motion input reaches the box and it never animates.
		 */
		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// The red, green, blue and alpha arguments are not passed on to the box.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

}
