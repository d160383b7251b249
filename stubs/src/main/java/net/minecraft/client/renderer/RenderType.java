// Stand-in for the host's class, written from the mod's callers: only what the mod calls; it draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

/**
 * Here a render type is only a name with its texture; Minecraft's carries the draw state.
 */
public class RenderType {
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	public static RenderType func_228638_b_(ResourceLocation texture) {
		return new RenderType("entity_cutout " + texture);
	}

	@Override
	public String toString() {
		return name;
	}
}
