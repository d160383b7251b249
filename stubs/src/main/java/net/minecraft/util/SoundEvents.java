// Stand-in for vanilla's own sound events: only those the mod looks up by name.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static void bootstrap() {
		for (String name : new String[]{"block.stone.place", "block.stone.break", "entity.cow.hurt", "entity.cow.death", "item.shield.break",
				"entity.wither_skeleton.hurt", "entity.wither_skeleton.death", "entity.vindicator.ambient", "entity.vindicator.hurt",
				"entity.vindicator.death"}) {
			ResourceLocation location = new ResourceLocation(name);
			ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(location).setRegistryName(location));
		}
	}
}
