/*
 * Base for phase particle effects: effect binds a position and level into a Consumer, so its
 * caller supplies only progress to run; subclasses report their timing through duration,
 * continuous and steps.
 */
package com.galrizo.warputils.common.effects.phase;

import com.galrizo.warputils.common.data.Vector3d;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;

public abstract class PhaseEffect {

	public abstract int duration();
	public abstract boolean continuous();
	public abstract int steps();

	public Consumer<Double> effect(Vector3d pos, ServerLevel level) {
		return (progress) -> run(progress, pos, level);
	}

	protected abstract void run(double progress, Vector3d pos, ServerLevel level);
}
