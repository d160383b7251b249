// Stand-in host: draws one client frame of an entity with the renderer registered for its type and says what it drew.
package standin;

import java.util.Locale;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public final class Frame {
	private static final IVertexBuilder NO_VERTICES = new IVertexBuilder() {
	};

	private Frame() {
	}

	// One line: renderer=<name> texture=<location>, then for GeckoLib renderers <controller>=<animation>
	// for each controller and "bone <name>=<rotX>,<rotY>" for each turned bone.
	@SuppressWarnings("unchecked")
	public static String draw(Entity entity) {
		EntityType<?> type = entity.func_200600_R();
		IRenderFactory<?> factory = RenderingRegistry.getRenderFactory(type);
		if (factory == null)
			throw new IllegalStateException("no renderer for " + type.getRegistryName());
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) factory.createRenderFor(new EntityRendererManager());
		IRenderTypeBuffer buffer = renderType -> NO_VERTICES;
		renderer.func_225623_a_(entity, entity.field_70177_z, 1.0F, new MatrixStack(), buffer, 15728880);
		StringBuilder line = new StringBuilder("renderer=").append(name(renderer.getClass()))
				.append(" texture=").append(renderer.func_110775_a(entity));
		if (renderer instanceof GeoEntityRenderer) {
			for (AnimationController<?> controller : ((IAnimatable) entity).getFactory()
					.getOrCreateAnimationData(entity.func_145782_y()).getAnimationControllers())
				line.append(' ').append(controller.getName()).append('=').append(controller.getCurrentAnimationName());
			for (IBone bone : ((GeoEntityRenderer<?>) renderer).getGeoModelProvider().getBones())
				if (bone.getRotationX() != 0 || bone.getRotationY() != 0 || bone.getRotationZ() != 0)
					line.append(String.format(Locale.ROOT, " bone %s=%.2f,%.2f", bone.getName(), bone.getRotationX(),
							bone.getRotationY()));
		}
		return line.toString();
	}

	// Anonymous and nested renderers are named by the top-level class that holds them.
	private static String name(Class<?> type) {
		while (type.getEnclosingClass() != null)
			type = type.getEnclosingClass();
		return type.getSimpleName();
	}
}
