/*
 * Supplies the client renderer for the redstone cube mob. On the model registry event,
 * ModelRegisterHandler binds RedstonecubeEntity.entity to an anonymous MobRenderer. That renderer
 * draws Modelredstone_cube with a shadow radius of 0.5 and the redstone cube texture. The model is
 * one box whose X rotation follows the first animation argument.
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
import net.lorbevik.redstonemonstrositymod.entity.RedstonecubeEntity;

@OnlyIn(Dist.CLIENT)
public class RedstonecubeRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(RedstonecubeEntity.entity, renderManager -> {
				return new MobRenderer(renderManager, new Modelredstone_cube(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// The base renderer asks for this texture whenever it draws the entity,
						// and a new location object is built on each call.
						return new ResourceLocation("redstone_monstrosity_mod:textures/redstone_cube.png");
					}
				};
			});
		}
	}

	public static class Modelredstone_cube extends EntityModel<Entity> {
		private final ModelRenderer bone;

		public Modelredstone_cube() {
			field_78090_t = 64;
			field_78089_u = 64;

			bone = new ModelRenderer(this);
			bone.func_78793_a(0.0F, 16.5F, 0.0F);
			// The pivot is at y 16.5 and the box spans -7.5 to +7.5 around it, so the box runs
			// from y 9 to y 24; its 16 by 15 by 16 size starts at texture offset (0, 0) on the 64
			// by 64 sheet.
			bone.func_78784_a(0, 0).func_228303_a_(-8.0F, -7.5F, -8.0F, 16.0F, 15.0F, 16.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
			// The first argument is scaled by 0.6 and used as the X rotation in radians, so a
			// value of 1.0 tilts the cube by 0.6 radians; Y and Z stay as they were.
			this.bone.field_78795_f = f * 0.6f;
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Color arguments are not forwarded; the part is drawn with only the matrix, buffer,
			// light and overlay.
			bone.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

}
