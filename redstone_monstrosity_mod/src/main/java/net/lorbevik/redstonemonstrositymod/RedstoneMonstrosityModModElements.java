/*
 * Fills the static sound map from a fixed list of names, then scans the mod file's annotation data
 * for ModElement.Tag and builds each tagged direct subclass of ModElement through a constructor
 * that takes this object. After sorting, each element's initElements adds suppliers to items and
 * entities, which the mod class later registers. registerSounds hands every mapped sound to the
 * sound registry, and ModElement supplies the ordering and empty hooks for subclasses to override.
 */
package net.lorbevik.redstonemonstrositymod;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged ModElement.Tag in the mod file, builds each with this instance, sorts
 * them by sort id and lets each add its items and entity types.
 */
public class RedstoneMonstrosityModModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static, so it is shared by all instances; a put on an existing key replaces the entry, so a
	 * second construction still leaves the same 18 keys.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public RedstoneMonstrosityModModElements() {
		for (String sound : new String[]{"idle", "r_hurt", "r_death", "monstro_land", "shoot", "namelessidle", "namelesshurt", "namelessdeath",
				"n_telpo", "n_attack", "n_summon", "cauldronidle", "cauldronhurt", "cauldrondeath", "obsi_idle", "obsi_step", "obsi_hurt",
				"obsi_death"}) {
			// The map key and the event's own location are equal, so registerSounds can set each
			// registry name from its key.
			sounds.put(new ResourceLocation("redstone_monstrosity_mod", sound), new SoundEvent(new ResourceLocation("redstone_monstrosity_mod", sound)));
		}
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("redstone_monstrosity_mod").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses qualify; a class that extends another element
					// subclass is skipped.
					if (clazz.getSuperclass() == RedstoneMonstrosityModModElements.ModElement.class)
						elements.add((RedstoneMonstrosityModModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure, such as a class without that constructor, ends the scan at that point;
			// elements built so far are kept and construction goes on.
			e.printStackTrace();
		}
		// Ascending sortid: the elements with 3, 31 and 42 run initElements, and so add their
		// entries, in that order.
		Collections.sort(elements);
		elements.forEach(RedstoneMonstrosityModModElements.ModElement::initElements);
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final RedstoneMonstrosityModModElements elements;
		protected final int sortid;

		public ModElement(RedstoneMonstrosityModModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Negative when this element sorts first: 3 against 31 gives -28.
			return this.sortid - other.sortid;
		}
	}
}
