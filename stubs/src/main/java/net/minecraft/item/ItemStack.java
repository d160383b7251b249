// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(Item item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	public Item func_77973_b() {
		return item;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public int func_77952_i() {
		return damage;
	}

	/** Wears the stack by amount (not for creative players); when it breaks, onBroken runs and the stack is used up. */
	public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
		if (entity.field_70170_p.func_201670_d() || entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_() || item.func_77612_l() <= 0)
			return;
		// No Unbreaking roll here; the real stack may skip wear by enchantment.
		damage += amount;
		if (damage >= item.func_77612_l()) {
			onBroken.accept(entity);
			count--;
			damage = 0;
		}
	}

	@Override
	public String toString() {
		return func_190926_b() ? "empty" : item.getRegistryName() + " (damage " + damage + "/" + item.func_77612_l() + ")";
	}
}
