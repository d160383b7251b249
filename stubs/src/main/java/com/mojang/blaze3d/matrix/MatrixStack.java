// Stand-in for the host's class, written from the mod's callers: a stack of rotations that draws nothing.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Quaternion;

/**
 * Only rotations are kept, unlike Minecraft's stack, which holds full position and normal
 * matrices.
 */
public class MatrixStack {
	private final Deque<Quaternion> stack = new ArrayDeque<>();

	public MatrixStack() {
		stack.push(new Quaternion(0.0F, 0.0F, 0.0F, 1.0F));
	}

	public void func_227860_a_() {
		stack.push(new Quaternion(stack.peek()));
	}

	public void func_227865_b_() {
		if (stack.size() == 1)
			throw new IllegalStateException("pop without push");
		stack.pop();
	}

	public void func_227863_a_(Quaternion rotation) {
		stack.peek().multiply(rotation);
	}
}
