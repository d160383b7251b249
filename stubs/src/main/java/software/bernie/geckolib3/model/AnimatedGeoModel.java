// Stand-in for GeckoLib 3's class, written from the mod's callers: reads the geo file's bone names and the
// animation file's animation names from the classpath, runs the controllers; it draws nothing.
package software.bernie.geckolib3.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.IBone;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
	private ResourceLocation geoFile;
	private final Map<String, IBone> bones = new LinkedHashMap<>();
	private ResourceLocation animationFile;
	private Set<String> animations;

	public abstract ResourceLocation getModelLocation(T object);

	public abstract ResourceLocation getTextureLocation(T object);

	public abstract ResourceLocation getAnimationFileLocation(T animatable);

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
		ResourceLocation geo = getModelLocation(entity);
		if (!geo.equals(geoFile)) {
			bones.clear();
			for (JsonElement geometry : read(geo).getAsJsonArray("minecraft:geometry"))
				for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
					String name = bone.getAsJsonObject().get("name").getAsString();
					bones.put(name, new Bone(name));
				}
			geoFile = geo;
		}
		ResourceLocation animationLocation = getAnimationFileLocation(entity);
		if (!animationLocation.equals(animationFile)) {
			animations = read(animationLocation).getAsJsonObject("animations").keySet();
			animationFile = animationLocation;
		}
		// Each frame starts every bone at zero rotation, and no keyframe is ever applied; GeckoLib
		// resets bones to the geo file's rotation and then animates them.
		for (IBone bone : bones.values()) {
			bone.setRotationX(0);
			bone.setRotationY(0);
			bone.setRotationZ(0);
		}
		AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
		for (AnimationController controller : data.getAnimationControllers()) {
			controller.process(customPredicate);
			String animation = controller.getCurrentAnimationName();
			if (animation != null && !animations.contains(animation))
				throw new IllegalStateException("animation " + animation + " is not in " + animationFile);
		}
	}

	public IBone getBone(String name) {
		IBone bone = bones.get(name);
		if (bone == null)
			throw new IllegalArgumentException("no bone " + name + " in " + geoFile);
		return bone;
	}

	// Host side: every bone of the geo file, in file order.
	public List<IBone> getBones() {
		return new ArrayList<>(bones.values());
	}

	/**
	 * Files come straight from the classpath under assets/<namespace>/, not from the game's
	 * resource manager, so resource packs cannot replace them.
	 */
	private JsonObject read(ResourceLocation location) {
		String path = "assets/" + location.getNamespace() + "/" + location.getPath();
		InputStream stream = getClass().getClassLoader().getResourceAsStream(path);
		if (stream == null)
			throw new IllegalStateException("missing resource " + path);
		try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + path, e);
		}
	}

	private static final class Bone implements IBone {
		private final String name;
		private float rotationX;
		private float rotationY;
		private float rotationZ;

		Bone(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public float getRotationX() {
			return rotationX;
		}

		@Override
		public float getRotationY() {
			return rotationY;
		}

		@Override
		public float getRotationZ() {
			return rotationZ;
		}

		@Override
		public void setRotationX(float value) {
			rotationX = value;
		}

		@Override
		public void setRotationY(float value) {
			rotationY = value;
		}

		@Override
		public void setRotationZ(float value) {
			rotationZ = value;
		}
	}
}
