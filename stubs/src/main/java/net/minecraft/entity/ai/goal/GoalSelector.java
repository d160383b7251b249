// Stand-in for the host's class, written from the mod's callers: only what the mod calls.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Each tick: running goals that should not continue are reset; then, in priority order, a goal
 * starts if it should and each of its flags is free or held by a goal of a larger priority number
 * (which is reset); then every running goal ticks.
 */
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<Goal.Flag, Entry> flagGoals = new EnumMap<>(Goal.Flag.class);

	private static class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		void reset() {
			if (running) {
				running = false;
				goal.func_75251_c();
			}
		}
	}

	public void func_75776_a(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
	}

	public void tick() {
		for (Entry entry : goals) {
			if (entry.running && !entry.goal.func_75253_b())
				entry.reset();
		}
		flagGoals.values().removeIf(entry -> !entry.running);
		for (Entry entry : goals) {
			if (entry.running || !free(entry) || !entry.goal.func_75250_a())
				continue;
			for (Goal.Flag flag : entry.goal.func_220683_h()) {
				Entry old = flagGoals.put(flag, entry);
				if (old != null && old != entry)
					old.reset();
			}
			entry.running = true;
			entry.goal.func_75249_e();
		}
		for (Entry entry : goals) {
			if (entry.running)
				entry.goal.func_75246_d();
		}
	}

	private boolean free(Entry entry) {
		for (Goal.Flag flag : entry.goal.func_220683_h()) {
			Entry holder = flagGoals.get(flag);
			if (holder != null && holder.running && (!holder.goal.func_220685_C_() || holder.priority <= entry.priority))
				return false;
		}
		return true;
	}

	/** The goals running now, for the host. */
	public List<Goal> running() {
		List<Goal> running = new ArrayList<>();
		for (Entry entry : goals)
			if (entry.running)
				running.add(entry.goal);
		return running;
	}
}
