// Stand-in for the host's class, written from the mod's callers: only what the mod calls; it draws nothing.
package net.minecraft.client.renderer.entity;

/**
 * Empty here; Minecraft's manager maps entity types to their renderers.
 */
public class EntityRendererManager {
}
