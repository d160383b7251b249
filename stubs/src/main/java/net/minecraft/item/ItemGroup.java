// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.item;

public class ItemGroup {
	public static final ItemGroup field_78026_f = new ItemGroup();
}
