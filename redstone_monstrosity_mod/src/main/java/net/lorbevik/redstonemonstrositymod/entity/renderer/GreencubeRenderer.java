/*
 * Draws the green cube projectile on the client. ModelRegisterHandler, once placed on the mod
 * event bus, answers the model registry event by binding the arrow entity type from GreencubeItem
 * to a factory that builds CustomRender. Each frame, CustomRender turns the matrix by the entity's
 * interpolated yaw and pitch, draws a newly built ModelGreen_cube with the fixed cube texture, and
 * then restores the matrix before handing off to the base renderer. The model is a single static
 * box with no animation.
 */
package net.lorbevik.redstonemonstrositymod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.lorbevik.redstonemonstrositymod.item.GreencubeItem;

@OnlyIn(Dist.CLIENT)
public class GreencubeRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(GreencubeItem.arrow, renderManager -> {
				return new CustomRender(renderManager);
			});
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class CustomRender extends EntityRenderer<GreencubeItem.ArrowCustomEntity> {
		private static final ResourceLocation texture = new ResourceLocation(
				"redstone_monstrosity_mod:textures/green_cube.png");

		public CustomRender(EntityRendererManager renderManager) {
			super(renderManager);
		}

		@Override
		public void func_225623_a_(GreencubeItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks,
				MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			// The render type is built from the texture that func_110775_a returns, so changing
			// that texture changes what gets bound here.
			IVertexBuilder vb = bufferIn.getBuffer(RenderType.func_228638_b_(func_110775_a(entityIn)));
			// Saves the matrix so the two rotations below apply only to this cube; the matching
			// call before super restores it.
			matrixStackIn.func_227860_a_();
			// Yaw is interpolated between its previous and current value by partialTicks and
			// offset by -90 degrees about the vertical axis; with previous 10, current 20 and
			// partialTicks 0.5 the turn is 15 - 90 = -75 degrees.
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
					MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 90));
			// Pitch is interpolated the same way, with 90 degrees added, and applied about the Z
			// axis.
			matrixStackIn.func_227863_a_(Vector3f.field_229183_f_
					.func_229187_a_(90 + MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
			EntityModel model = new ModelGreen_cube();
			// The last four arguments fill the red, green, blue and alpha slots, but the model's
			// render passes its part only the matrix, buffer, light and overlay, so they have no
			// visible effect.
			model.func_225598_a_(matrixStackIn, vb, packedLightIn, OverlayTexture.field_229196_a_, 1, 1, 1, 0.0625f);
			matrixStackIn.func_227865_b_();
			super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
		}

		@Override
		public ResourceLocation func_110775_a(GreencubeItem.ArrowCustomEntity entity) {
			return texture;
		}
	}

	public static class ModelGreen_cube extends EntityModel<Entity> {
		private final ModelRenderer bb_main;

		public ModelGreen_cube() {
			field_78090_t = 16;
			field_78089_u = 16;

			bb_main = new ModelRenderer(this);
			bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
			// Box corner is (-2, -5, -2) with size 4 each way, grown by 1.0 on every side; the
			// drawn cube is 6 units wide, from x -3 to 3, relative to the pivot at y 24.
			bb_main.func_78784_a(0, 0).func_228303_a_(-2.0F, -5.0F, -2.0F, 4.0F, 4.0F, 4.0F, 1.0F, false);
		}

		/**
		 * Left empty because the cube has no pose that depends on the entity or its motion.
		 */
		@Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			bb_main.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Sets the part's X, Y and Z rotation angles directly, in that order.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

}
