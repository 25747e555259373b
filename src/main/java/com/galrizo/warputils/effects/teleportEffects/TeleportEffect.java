/*
 * Base for tick-driven effects: onTick counts ticks, calls run every getIterationDelay() ticks
 * with progress from 0 to 1, and returns true once all iterations are done.
 */
package com.galrizo.warputils.effects.teleportEffects;

import net.minecraft.class_243;
import net.minecraft.class_3218;

public abstract class TeleportEffect {
	private int ticks;
	private int iteration = 0;

	protected final class_243 pos;
	protected final class_3218 world;

	public TeleportEffect(class_243 pos, class_3218 world) {
		this.pos = pos;
		this.world = world;
		// Starting at the delay makes the very first onTick run an iteration at once.
		this.ticks = getIterationDelay();
	}

	protected abstract int getIterationDelay();
	protected abstract int getIterations();

	public boolean onTick() {
		if (iteration >= getIterations())
			return true;

		if (++ticks < getIterationDelay())
			return false;

		ticks = 0;
		// A single iteration gets progress 1 to avoid dividing by zero; ten iterations give 0,
		// 1/9, up to 1.
		double progress = getIterations() - 1 == 0
				? 1
				: ((double) iteration) / (getIterations() - 1);
		run(progress);
		iteration++;

		return false;
	}

	// progress runs from 0 to 1 over the iterations
	public abstract void run(double progress);
}
