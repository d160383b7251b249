// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.block;

/**
 * Empty here; Minecraft's block state carries the block and its properties.
 */
public class BlockState {
}
