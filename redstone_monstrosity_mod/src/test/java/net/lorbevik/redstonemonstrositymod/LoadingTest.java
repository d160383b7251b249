/*
 * Starts the mod once for the whole class, since the registries and the attribute map are shared,
 * and checks what loading left behind. It covers the element list, the counts and names in the
 * entity, item, sound, effect and particle registries, an attribute map for each living type, and
 * a working render factory for each entity type.
 */
package net.lorbevik.redstonemonstrositymod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.Host;

// The elements, the registries, the attribute maps and the client renderers.
class LoadingTest {
	static final String NS = "redstone_monstrosity_mod";
	/**
	 * These are the mobs with a spawn egg named <mob>_spawn_egg. With OTHER_MOBS and PROJECTILES
	 * they make the 17 entity types, and their 9 eggs with ITEMS make the 13 items.
	 */
	static final String[] EGG_MOBS = {"redstone_monstrosity", "mooshroom_monstrosity", "obsidian_monstrosity", "namelessone",
			"armored_vindicator", "corrupted_cauldron", "skeleton_vanguard", "mooshroom_agressive", "redstonecube"};
	static final String[] OTHER_MOBS = {"namelessone1", "magmapan", "magmapan_2", "explosioncube_2"};
	static final String[] PROJECTILES = {"entitybulletgreencube", "entitybulletexplosioncube", "entitybulletexplosioncubepurple",
			"entitybulletmushroommissile"};
	static final String[] ITEMS = {"greencube", "explosioncube", "explosioncubepurple", "mushroommissile"};
	static final String[] SOUNDS = {"idle", "r_hurt", "r_death", "monstro_land", "shoot", "namelessidle", "namelesshurt", "namelessdeath",
			"n_telpo", "n_attack", "n_summon", "cauldronidle", "cauldronhurt", "cauldrondeath", "obsi_idle", "obsi_step", "obsi_hurt",
			"obsi_death"};

	@BeforeAll
	static void load() {
		Host.start(RedstoneMonstrosityModMod.class.getName());
	}

	static ResourceLocation id(String name) {
		return new ResourceLocation(NS, name);
	}

	static EntityType<?> type(String name) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id(name));
		assertNotNull(type, "entity type " + name);
		return type;
	}

	/**
	 * Counts only keys in this mod's namespace, so vanilla entries don't affect the totals; adding
	 * or removing a registration changes these exact counts.
	 */
	static long ours(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(key -> key.getNamespace().equals(NS)).count();
	}

	@Test
	void everyElementFoundAndSorted() {
		List<RedstoneMonstrosityModModElements.ModElement> elements = ((RedstoneMonstrosityModMod) Host.mod()).elements.getElements();
		// The strict < means no two elements may share a sortid, and the class set catches one
		// class added twice.
		assertEquals(19, elements.size(), "elements");
		Set<Class<?>> classes = new HashSet<>();
		for (int i = 0; i < elements.size(); i++) {
			classes.add(elements.get(i).getClass());
			if (i > 0)
				assertTrue(elements.get(i - 1).sortid < elements.get(i).sortid, "sorted at " + i);
		}
		assertEquals(19, classes.size(), "distinct elements");
	}

	@Test
	void everythingRegistered() {
		assertEquals(17, ours(ForgeRegistries.ENTITIES), "entity types");
		for (String name : OTHER_MOBS)
			type(name);
		for (String name : PROJECTILES)
			type(name);
		assertEquals(13, ours(ForgeRegistries.ITEMS), "items");
		for (String name : EGG_MOBS) {
			Object egg = ForgeRegistries.ITEMS.getValue(id(name + "_spawn_egg"));
			assertTrue(egg instanceof SpawnEggItem, "spawn egg " + name);
			// The egg must report the very type registered under the same name.
			assertSame(type(name), ((SpawnEggItem) egg).func_208076_b(), "egg type " + name);
		}
		for (String name : ITEMS)
			assertNotNull(ForgeRegistries.ITEMS.getValue(id(name)), "item " + name);
		// The 18 names in SOUNDS must be all of the mod's sound events.
		assertEquals(18, ours(ForgeRegistries.SOUND_EVENTS), "sound events");
		for (String name : SOUNDS)
			assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(id(name)), "sound " + name);
		assertNotNull(ForgeRegistries.POTIONS.getValue(id("jump")), "effect jump");
		assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id("nsmoke")), "particle nsmoke");
	}

	@Test
	void attributesForEveryLivingType() {
		// Projectiles are left out; only the living types need attributes.
		for (String[] names : new String[][]{EGG_MOBS, OTHER_MOBS})
			for (String name : names)
				assertTrue(GlobalEntityTypeAttributes.MAP.containsKey(type(name)), "attributes " + name);
	}

	@Test
	void rendererForEveryType() {
		// Every entity type in the namespace, projectiles included, needs a factory that returns a
		// renderer for a fresh EntityRendererManager.
		for (ResourceLocation key : ForgeRegistries.ENTITIES.getKeys()) {
			if (!key.getNamespace().equals(NS))
				continue;
			IRenderFactory<?> factory = RenderingRegistry.getRenderFactory(ForgeRegistries.ENTITIES.getValue(key));
			assertNotNull(factory, "renderer for " + key);
			assertNotNull(factory.createRenderFor(new EntityRendererManager()), "renderer built for " + key);
		}
	}
}
