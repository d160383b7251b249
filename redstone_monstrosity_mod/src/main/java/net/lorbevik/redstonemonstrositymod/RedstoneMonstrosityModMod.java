/*
 * Builds the element set once, when the mod object is constructed, and then answers mod-bus events
 * from it. Common setup is passed to each element's init, and the item, entity-type and sound
 * registration events are filled from the elements' lists and the shared sound map.
 */
package net.lorbevik.redstonemonstrositymod;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs. Its elements' items, entity types and sounds go into their
 * registries, and the common setup reaches every element.
 */
@Mod("redstone_monstrosity_mod")
public class RedstoneMonstrosityModMod {
	public RedstoneMonstrosityModModElements elements;

	public RedstoneMonstrosityModMod() {
		// Built before the bus registration, so no handler can run while elements is still null.
		elements = new RedstoneMonstrosityModModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called once here; the item suppliers build a new Item on every call, so
		// items come into being at registration time.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.getEntities().stream().map(Supplier::get).toArray(EntityType[]::new));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		elements.registerSounds(event);
	}
}
